/*
 * Shows a fixed list of seven settings rows in a RecyclerView and forwards taps on a row or its
 * switch to one registered listener. Row contents are set once in the constructor, and only the
 * first row shows a switch, seeded from the stored Wi-Fi-only flag. Every switch change is written
 * straight back to that flag.
 */
package com.taltefen.india.gaane.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taltefen.india.gaane.R;
import com.taltefen.india.gaane.base.BaseRecyclerAdapter;
import com.taltefen.india.gaane.base.BaseViewHolder;
import com.taltefen.india.gaane.model.SettingItem;
import com.taltefen.india.gaane.util.ConfigUtil;

public class SettingAdapter extends BaseRecyclerAdapter {

    /**
     * Seven placeholders, filled by index in the constructor; the array length is the item count,
     * so adding a row needs both an entry here and its setup there.
     */
    private SettingItem[] mSettingList = {
            new SettingItem(),
            new SettingItem(),
            new SettingItem(),
            new SettingItem(),
            new SettingItem(),
            new SettingItem(),
            new SettingItem(),

    };

    private OnSettingItemClick mOnSettingItemClick;


    public SettingAdapter() {
        mSettingList[0].setSettingName(R.string.isWifi);
        mSettingList[0].setSwitchVisible(true);
        // Only this row gets a switch state; the others are left as constructed.
        mSettingList[0].setSelectSwitch(ConfigUtil.getInstance().getWifiOnly());
        mSettingList[1].setSettingName(R.string.isPIP);
        mSettingList[1].setSwitchVisible(false);
        mSettingList[2].setSettingName(R.string.privacyPolicy);
        mSettingList[2].setSwitchVisible(false);
        mSettingList[3].setSettingName(R.string.youtubePolicy);
        mSettingList[3].setSwitchVisible(false);
        mSettingList[4].setSettingName(R.string.applicationShare);
        mSettingList[4].setSwitchVisible(false);
        mSettingList[5].setSettingName(R.string.applicationRating);
        mSettingList[5].setSwitchVisible(false);
        mSettingList[6].setSettingName(R.string.applicationVersionInfo);
        mSettingList[6].setSwitchVisible(false);


    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SettingItemViewHolder holder = new SettingItemViewHolder(inflate(parent, R.layout.rv_setting_item));
        // Attached once per holder, not per bind, and it writes the flag whatever row the holder
        // shows. setChecked in bind also fires it, so binding the first row writes its stored
        // value back.
        holder.sw_setting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ConfigUtil.getInstance().setWifiOnly(isChecked);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ((SettingItemViewHolder) holder).bind(getItemData(position));
    }

    @Override
    public int getItemCount() {
        return mSettingList.length;
    }

    private SettingItem getItemData(int position) {
        return mSettingList[position];
    }

    public void onSettingItemClickListener(OnSettingItemClick onSettingItemClick) {
        this.mOnSettingItemClick = onSettingItemClick;
    }

    /**
     * With no listener registered, taps are ignored.
     */
    private void onSettingItemClick(SettingItem data, int position) {
        if (mOnSettingItemClick != null) {
            mOnSettingItemClick.onSettingItemClick(data, position);
        }
    }
    private void onSettingItemSwitchClick(SettingItem data, int position) {
        if (mOnSettingItemClick != null) {
            mOnSettingItemClick.onSettingItemSwitchClick(data, position);
        }
    }

    public interface OnSettingItemClick {

        void onSettingItemClick(SettingItem data, int position);
        void onSettingItemSwitchClick(SettingItem data, int position);

    }

    public class SettingItemViewHolder extends BaseViewHolder {


        @BindView(R.id.sw_setting)
        SwitchCompat sw_setting;

        @BindView(R.id.tv_setting_name)
        TextView tv_setting_name;
        @BindView(R.id.tv_version)
        TextView tv_version;

        public SettingItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }


        @OnClick(R.id.fl_article)
        public void onClickItem() {
            // The position is read at click time because a recycled holder may show a different
            // row than when it was created.
            int position = getAdapterPosition();
            SettingAdapter.this.onSettingItemClick(SettingAdapter.this.getItemData(position), position);
        }

        @OnClick(R.id.sw_setting)
        public void onClickSwitchItem() {
            int position = getAdapterPosition();
            // A switch tap reaches the listener here and also changes the Wi-Fi-only flag through
            // the checked-change listener set in onCreateViewHolder.
            SettingAdapter.this.onSettingItemSwitchClick(SettingAdapter.this.getItemData(position), position);
        }


        void bind(SettingItem data) {
            tv_setting_name.setText(data.getSettingName());
            // Matches on the string resource id rather than the position, so only the version row
            // shows the fixed version text. The other rows clear it because holders are reused.
            if (R.string.applicationVersionInfo == data.getSettingName()) {
                tv_version.setText("1.0.4");
            } else {
                tv_version.setText("");
            }
            // INVISIBLE rather than GONE keeps the switch's layout space on rows without a switch.
            sw_setting.setVisibility(data.isSwitchVisible() ? View.VISIBLE : View.INVISIBLE);
            // A null value leaves the switch's checked state as it was, which on a reused holder
            // is whatever the previous row set.
            if (data.getSelectSwitch() != null) {
                sw_setting.setChecked(data.getSelectSwitch());
            }

        }


    }
}
