/*
 * Marks the controller as running on create, and loads the controller's current song into a
 * WebView on each start command. It runs in the foreground with a notification while active, and
 * clears the controller's state on destroy. The WebView is attached to the window manager only
 * when overlay drawing is allowed; otherwise it is never added to a window. A finished page load
 * is reported to the controller as playing.
 */
package com.taltefen.india.gaane.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taltefen.india.gaane.R;
import com.taltefen.india.gaane.activities.MainActivity;
import com.taltefen.india.gaane.controller.MusicController;
import com.taltefen.india.gaane.model.Music;

/** Plays the song's YouTube embed page in a WebView, floating over other apps when allowed. */
public class MusicService extends Service {
    private static final String CHANNEL_ID = "music";
    private static final int NOTIFICATION_ID = 1;
    private WindowManager mWindowManager;
    private WebView mWebView;

    @Override
    public void onCreate() {
        super.onCreate();
        MusicController.getInstance().setServiceRunning(true);
        // The channel must exist before startForeground uses CHANNEL_ID. Creating a channel that
        // already exists again does not add a second one.
        getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Lets the autoplay=1 parameter start sound without a user tap.
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Reports playing as soon as the embed page has loaded.
                MusicController.getInstance().setPlayState(false, true);
            }
        });
        if (Settings.canDrawOverlays(this)) {
            // The window is half the screen width at a 16:9 ratio, placed in the bottom-end
            // corner. For example, 1080 px wide gives 540 by 303 px, since 540*9/16 is truncated.
            int width = getResources().getDisplayMetrics().widthPixels / 2;
            // FLAG_NOT_FOCUSABLE keeps key input going to whatever app is underneath.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, width * 9 / 16, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.BOTTOM | Gravity.END;
            mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            mWindowManager.addView(mWebView, params);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Music music = MusicController.getInstance().getPlayingMusic();
        // Each start command reloads the page, so playing another song reuses this same WebView.
        mWebView.loadUrl("https://www.youtube.com/embed/" + music.getId() + "?autoplay=1");
        Intent mainIntent = new Intent(this, MainActivity.class).putExtra("GOTO_NEXT", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT keeps one PendingIntent whose extras are
        // refreshed. GOTO_NEXT makes MainActivity open the player screen.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(music.getTitle())
                .setContentIntent(pendingIntent)
                .build());
        // After the process is killed, the system does not recreate the service. The song is held
        // only in the controller's memory.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // The view is attached only if overlay was allowed in onCreate, and removing a view that
        // is not attached throws.
        if (mWindowManager != null) {
            mWindowManager.removeView(mWebView);
        }
        mWebView.destroy();
        // Clears the controller's song and flags, so every screen sees playback as stopped.
        MusicController.getInstance().setServiceRunning(false);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
