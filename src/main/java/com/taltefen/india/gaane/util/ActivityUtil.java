/*
 * Static helpers that start the main, settings and player screens from a given activity. The
 * splash variant also finishes the splash, so back does not return to it.
 */
package com.taltefen.india.gaane.util;

import android.app.Activity;
import android.content.Intent;

import com.taltefen.india.gaane.activities.MainActivity;
import com.taltefen.india.gaane.activities.PlayerActivity;
import com.taltefen.india.gaane.activities.SettingActivity;
import com.taltefen.india.gaane.activities.SplashActivity;

public class ActivityUtil {

    public static void finishSplashActivity(SplashActivity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    public static void startSettingActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    public static void startPlayerActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PlayerActivity.class));
    }
}
