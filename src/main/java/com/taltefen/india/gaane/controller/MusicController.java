/*
 * Process-wide holder of the song list and playback state. Songs are read from a bundled JSON
 * asset into one shared list. play records the chosen song and starts MusicService. The service
 * reads that song back through getPlayingMusic and reports its lifetime and page-load progress
 * through setServiceRunning and setPlayState. getInstance returns null until init has run.
 */
package com.taltefen.india.gaane.controller;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.taltefen.india.gaane.R;
import com.taltefen.india.gaane.model.Music;
import com.taltefen.india.gaane.service.MusicService;
import com.taltefen.india.gaane.util.ConfigUtil;
import com.taltefen.india.gaane.util.PermissionUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class MusicController {
    private static MusicController sInstance;
    private final Context mContext;
    private final List<Music> mMusicList = new ArrayList<>();
    private Music mPlayingMusic;
    private boolean mServiceRunning;
    private boolean mLoading;
    private boolean mPlaying;

    private MusicController(Context context) {
        mContext = context;
    }

    public static MusicController init(Context context) {
        // A new instance is built only when none exists or the application context differs, so
        // repeat calls keep the loaded list and the play state.
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new MusicController(context.getApplicationContext());
        }
        return sInstance;
    }

    public static MusicController getInstance() {
        return sInstance;
    }

    public void loadYoutubeDatas(Context context, OnLoadFinishCallback callback) {
        // Clearing first makes a reload replace the list. On a read or parse error, songs added
        // before the failure stay, and the callback still runs.
        mMusicList.clear();
        try (InputStream in = context.getAssets().open("musics.json")) {
            // The \\A delimiter makes Scanner return the whole stream as one token.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                mMusicList.add(new Music(item.getString("id"), item.getString("title")));
            }
        } catch (IOException | JSONException e) {
            Log.e("MusicController", "songs not loaded", e);
        }
        callback.onLoadFinish();
    }

    public List<Music> getMusicList() {
        return mMusicList;
    }

    public void play(Music music) {
        // With wifi-only on and the active network not Wi-Fi (or no network at all), only a toast
        // is shown. The state and the service are left untouched.
        if (ConfigUtil.getInstance().getWifiOnly() && !PermissionUtil.getInstance().isWifi()) {
            Toast.makeText(mContext, R.string.wifi_only, Toast.LENGTH_SHORT).show();
            return;
        }
        mPlayingMusic = music;
        // The song must be set before startService, because the service's onStartCommand reads it.
        // The state stays loading until the page finishes.
        mLoading = true;
        mPlaying = false;
        mContext.startService(new Intent(mContext, MusicService.class));
    }

    public Music getPlayingMusic() {
        return mPlayingMusic;
    }

    public boolean isServiceRunning() {
        return mServiceRunning;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void stopService() {
        mContext.stopService(new Intent(mContext, MusicService.class));
    }

    public void setServiceRunning(boolean serviceRunning) {
        mServiceRunning = serviceRunning;
        // Stopping clears the song and both flags, so isLoading and isPlaying report false once
        // the service ends.
        if (!serviceRunning) {
            mPlayingMusic = null;
            setPlayState(false, false);
        }
    }

    public void setPlayState(boolean loading, boolean playing) {
        mLoading = loading;
        mPlaying = playing;
    }

    public interface OnLoadFinishCallback {
        void onLoadFinish();
    }
}
