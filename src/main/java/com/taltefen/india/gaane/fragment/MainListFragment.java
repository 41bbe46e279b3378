/*
 * One page of songs. It shows either every loaded song or, when created with the name
 * FAVORITE_MUSIC_LIST, only the songs whose ids are in FavoriteList. The list is rebuilt from
 * MusicController on view creation, on becoming visible, on focused() and after each favourite
 * toggle. Tapping a song plays it at once. When the build flag isOverlay is set, the tap first
 * goes through PermissionUtil's overlay-permission flow, and the remembered song plays once the
 * permission is present.
 */
package com.taltefen.india.gaane.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taltefen.india.gaane.BuildConfig;
import com.taltefen.india.gaane.R;
import com.taltefen.india.gaane.adapter.MusicListAdapter;
import com.taltefen.india.gaane.base.BaseFragment;
import com.taltefen.india.gaane.controller.MusicController;
import com.taltefen.india.gaane.model.Music;
import com.taltefen.india.gaane.util.FavoriteList;
import com.taltefen.india.gaane.util.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

public class MainListFragment extends BaseFragment implements MusicListAdapter.OnMusicItemClick, PermissionUtil.onCallbackOverlayPermission {
    private static final String ARG_NAME = "name";

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    private MusicListAdapter mAdapter;
    /**
     * Holds the song picked while overlay permission is being checked; the permission callbacks
     * play it.
     */
    private Music mSelectedMusic;

    public static MainListFragment getNewInstance(String name) {
        MainListFragment fragment = new MainListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, view);
        mAdapter = new MusicListAdapter(this);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(mAdapter);
        refresh();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mAdapter is null before onCreateView, and the visibility hint can arrive before that, so
        // the refresh is skipped then.
        if (isVisibleToUser && mAdapter != null) {
            refresh();
        }
    }

    @Override
    public void focused() {
        refresh();
    }

    private void refresh() {
        List<Music> musicList = MusicController.getInstance().getMusicList();
        // Filtering keeps the loaded order. For example, songs A, B, C, D with only B stored as a
        // favourite give the one-row list [B].
        if ("FAVORITE_MUSIC_LIST".equals(getArguments().getString(ARG_NAME))) {
            FavoriteList favoriteList = FavoriteList.getInstance(getContext());
            List<Music> favorites = new ArrayList<>();
            for (Music music : musicList) {
                if (favoriteList.contains(music.getId())) {
                    favorites.add(music);
                }
            }
            musicList = favorites;
        }
        mAdapter.setMusicList(musicList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result. PermissionUtil ignores request codes other than its own overlay
        // request.
        PermissionUtil.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onMusicItemClick(Music music) {
        if (BuildConfig.isOverlay) {
            mSelectedMusic = music;
            // The callback and activity must be set before asking. permissionOverlay either calls
            // back at once or starts the settings screen from that activity.
            PermissionUtil.getInstance().setOnCallbackOverlayPermission(this);
            PermissionUtil.getInstance().setActivity(getActivity());
            PermissionUtil.getInstance().permissionOverlay();
        } else {
            MusicController.getInstance().play(music);
        }
    }

    @Override
    public void onFavoriteClick(Music music) {
        FavoriteList.getInstance(getContext()).toggle(music.getId());
        refresh();
    }

    @Override
    public void onOverlayPermissionOK() {
        MusicController.getInstance().play(mSelectedMusic);
    }

    /**
     * Permission denied: nothing plays, and mSelectedMusic stays set until the next tap replaces
     * it.
     */
    @Override
    public void onOverlayPermissionFail() {
    }

    @Override
    public void onOverlayPermissionSuccess() {
        // Permission granted in settings plays the song the same way as permission that was
        // already present.
        onOverlayPermissionOK();
    }
}
