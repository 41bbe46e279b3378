/*
 * Drives the launch screen: it starts ads and PermissionUtil, then either begins loading music
 * data or, with no network, shows a dialog that closes the app. When MusicController reports that
 * loading has finished, finishLoad waits 5000 ms and then lets ActivityUtil close the splash.
 * loadCount makes sure only the first finish report schedules that step, and onDestroy clears the
 * handler so a pending step cannot fire after the activity is gone.
 */
package com.taltefen.india.gaane.activities;

import android.content.DialogInterface;
import android.os.Handler;
import android.support.v7.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.taltefen.india.gaane.R;
import com.taltefen.india.gaane.base.BaseActivity;
import com.taltefen.india.gaane.controller.MusicController;
import com.taltefen.india.gaane.util.ActivityUtil;
import com.taltefen.india.gaane.util.AdUtil;
import com.taltefen.india.gaane.util.FavoriteList;
import com.taltefen.india.gaane.util.PermissionUtil;

public class SplashActivity extends BaseActivity {

    private FirebaseAnalytics mFirebaseAnalytics;
    private PermissionUtil mPermissionUtil;

    @Override
    protected void onInitVariable() {
        super.onInitVariable();

        // Counter is reset before any load callback can arrive, so the first report counts as 1.
        loadCount = 0;
        AdUtil.setAdLoadCallback(mAdLoadCallback);
        AdUtil.initAds(this);
        mPermissionUtil = PermissionUtil.init(this);

        //network available
        if (mPermissionUtil.getNetworkInfo()) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            FavoriteList.getInstance(this);
            // Initialises the controller with this activity and passes mOnLoadFinishCallback,
            // whose onLoadFinish leads to finishLoad.
            MusicController.init(this).loadYoutubeDatas(this, mOnLoadFinishCallback);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.network_not_found_title);

            builder.setMessage(R.string.network_not_found_content).setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // OK sends the task to the back, finishes this activity and kills the
                            // process, so the app cannot go on without a network.
                            SplashActivity.this.moveTaskToBack(true);
                            SplashActivity.this.finish();
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    private int loadCount = 0;
    private final Handler mHandler = new Handler();

    private void finishLoad() {
        loadCount++;
        // Only the first call schedules the exit; a second or later report only raises the count,
        // so the splash is never closed twice.
        if (loadCount == 1) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityUtil.finishSplashActivity(SplashActivity.this);
                }
            }, 5000);
        }
    }

    /**
     * Registered with AdUtil but empty, so ad loading never affects when the splash closes.
     */
    private AdUtil.AdLoadCallback mAdLoadCallback = new AdUtil.AdLoadCallback() {
        @Override
        public void onLoadFinish() {
        }
    };

    private MusicController.OnLoadFinishCallback mOnLoadFinishCallback = new MusicController.OnLoadFinishCallback() {
        @Override
        public void onLoadFinish() {
            finishLoad();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable on this handler, including the delayed
        // finishSplashActivity call.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_splash;
    }

    private void loadData() {

    }
}
