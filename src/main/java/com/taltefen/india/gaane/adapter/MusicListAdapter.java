/*
 * Shows songs as RecyclerView rows, each with a title and a favourite check box, and hands row and
 * check-box clicks to the listener given at construction. setMusicList replaces the whole list and
 * redraws every row. Each row reads its favourite state from FavoriteList when it is bound, so a
 * change in storage shows only after the list is set again or the row is rebound.
 */
package com.taltefen.india.gaane.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taltefen.india.gaane.R;
import com.taltefen.india.gaane.base.BaseRecyclerAdapter;
import com.taltefen.india.gaane.base.BaseViewHolder;
import com.taltefen.india.gaane.model.Music;
import com.taltefen.india.gaane.util.FavoriteList;

import java.util.ArrayList;
import java.util.List;

public class MusicListAdapter extends BaseRecyclerAdapter {

    /**
     * Starts empty, so getItemCount is zero until setMusicList runs. The list passed in is kept as
     * is, not copied.
     */
    private List<Music> mMusicList = new ArrayList<>();
    private final OnMusicItemClick mOnMusicItemClick;

    public MusicListAdapter(OnMusicItemClick onMusicItemClick) {
        mOnMusicItemClick = onMusicItemClick;
    }

    public void setMusicList(List<Music> musicList) {
        mMusicList = musicList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MusicItemViewHolder(inflate(parent, R.layout.rv_music_item));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ((MusicItemViewHolder) holder).bind(mMusicList.get(position));
    }

    @Override
    public int getItemCount() {
        return mMusicList.size();
    }

    public interface OnMusicItemClick {
        void onMusicItemClick(Music music);

        void onFavoriteClick(Music music);
    }

    public class MusicItemViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_music_title)
        TextView tv_music_title;
        @BindView(R.id.cb_favorite)
        CheckBox cb_favorite;

        public MusicItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @OnClick(R.id.ly_music)
        public void onClickItem() {
            // getAdapterPosition maps the clicked holder to its current index in mMusicList, which
            // can differ from the position it was bound at.
            mOnMusicItemClick.onMusicItemClick(mMusicList.get(getAdapterPosition()));
        }

        @OnClick(R.id.cb_favorite)
        public void onClickFavorite() {
            // The CheckBox flips its own tick on click. MainListFragment then toggles the stored
            // id and refreshes, which rebinds the row from storage.
            mOnMusicItemClick.onFavoriteClick(mMusicList.get(getAdapterPosition()));
        }

        void bind(Music data) {
            tv_music_title.setText(data.getTitle());
            // Holders are reused, so the tick is set from stored ids on every bind. Without this,
            // a recycled row would keep the previous song's tick.
            cb_favorite.setChecked(FavoriteList.getInstance(itemView.getContext()).contains(data.getId()));
        }
    }
}
