/*
 * Shows a settings list in a RecyclerView and runs an action when a row is tapped, chosen by the
 * row's position. Position 1 asks for the overlay permission through the shared PermissionUtil; 2
 * and 3 open web pages; 4 shares the app's store link; and 5 opens the store page. Positions
 * outside 1 to 5, including 0, do nothing. Activity results go to PermissionUtil first, so it can
 * report the overlay result to overlayPermissionListener, which stops the music service when
 * permission fails.
 */
package com.taltefen.india.gaane.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.taltefen.india.gaane.BuildConfig;
import com.taltefen.india.gaane.R;
import com.taltefen.india.gaane.adapter.SettingAdapter;
import com.taltefen.india.gaane.base.BaseActivity;
import com.taltefen.india.gaane.controller.MusicController;
import com.taltefen.india.gaane.model.SettingItem;
import com.taltefen.india.gaane.util.JUtil;
import com.taltefen.india.gaane.util.PermissionUtil;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.rv_setting)
    RecyclerView rv_setting;

    /**
     * Stored so the anonymous click listener can hand this activity to PermissionUtil.
     */
    private SettingActivity mActivity = this;
    private LinearLayoutManager mLayoutManager;
    private SettingAdapter mSettingAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitVariable() {
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSettingAdapter = new SettingAdapter();
        // The click listener must be attached before the adapter is set on the list in
        // onInitViews, so taps are handled from the first frame.
        mSettingAdapter.onSettingItemClickListener(mOnSettingItemClick);
    }

    @Override
    protected void onInitViews() {
        super.onInitViews();

        rv_setting.setLayoutManager(mLayoutManager);
        rv_setting.setAdapter(mSettingAdapter);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_setting;
    }


    private SettingAdapter.OnSettingItemClick mOnSettingItemClick = new SettingAdapter.OnSettingItemClick() {
        @Override
        public void onSettingItemClick(SettingItem settingItem, int position) {
            switch (position) {
                case 1:
                    //float window
                    PermissionUtil.getInstance().setOnCallbackOverlayPermission(overlayPermissionListener);
                    PermissionUtil.getInstance().setActivity(mActivity);
                    PermissionUtil.getInstance().permissionOverlay();
                    break;
                case 2:
                    //apply privacy policy
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(BuildConfig.privacyPolicy));
                    startActivity(intent);
                    break;
                case 3:
                    //terms
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/t/terms"));
                    startActivity(intent2);
                    break;
                case 4:
                    //share with friends
                    String text = "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID;

                    Intent sendintent = new Intent(Intent.ACTION_SEND);
                    sendintent.setType("text/plain");
                    sendintent.putExtra(Intent.EXTRA_TEXT, text);
                    // Wraps the send intent in a chooser, so the user always picks the target app.
                    Intent shareIntent = Intent.createChooser(sendintent, "친구에게 공유하기");
                    startActivity(shareIntent);
                    break;
                case 5:
                    //update check
                    JUtil.runPlayStore(SettingActivity.this, BuildConfig.APPLICATION_ID);
                    break;
            }
        }

        @Override
        public void onSettingItemSwitchClick(SettingItem settingItem, int position) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // PermissionUtil sees the result before the superclass, so its callback runs no matter how
        // the base class handles the result.
        PermissionUtil.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    private PermissionUtil.onCallbackOverlayPermission overlayPermissionListener = new PermissionUtil.onCallbackOverlayPermission() {
        @Override
        public void onOverlayPermissionOK() {

        }

        @Override
        public void onOverlayPermissionFail() {
            // Failing to get overlay permission stops the music service; the OK and success
            // callbacks do nothing.
            MusicController.getInstance().stopService();
        }

        @Override
        public void onOverlayPermissionSuccess() {

        }
    };
}
