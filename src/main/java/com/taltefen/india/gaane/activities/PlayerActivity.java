/*
 * Shows the title of the song the controller holds and stops the playback service on request.
 */
package com.taltefen.india.gaane.activities;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taltefen.india.gaane.R;
import com.taltefen.india.gaane.base.BaseActivity;
import com.taltefen.india.gaane.controller.MusicController;
import com.taltefen.india.gaane.model.Music;

public class PlayerActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onInitViews() {
        Music music = MusicController.getInstance().getPlayingMusic();
        // When no song is held, the title keeps its layout text. The service's onDestroy clears
        // the song.
        if (music != null) {
            tv_title.setText(music.getTitle());
        }
    }

    @OnClick(R.id.btn_stop)
    public void onStopClick() {
        // The controller's state is cleared by MusicService.onDestroy after this stop, not by this
        // screen.
        MusicController.getInstance().stopService();
        finish();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_player;
    }
}
