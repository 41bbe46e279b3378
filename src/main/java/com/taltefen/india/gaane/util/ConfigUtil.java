/*
 * Keeps the wifi-only playback setting in the "config" shared preferences. Until it is set, it
 * falls back to the build's wifiOnlyDefault. Each init call replaces the instance.
 */
package com.taltefen.india.gaane.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltefen.india.gaane.BuildConfig;

public class ConfigUtil {
    private static ConfigUtil sInstance;
    private final SharedPreferences mPreferences;

    private ConfigUtil(Context context) {
        mPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        sInstance = new ConfigUtil(context);
    }

    public static ConfigUtil getInstance() {
        return sInstance;
    }

    public boolean getWifiOnly() {
        return mPreferences.getBoolean("wifiOnly", BuildConfig.wifiOnlyDefault);
    }

    public void setWifiOnly(boolean wifiOnly) {
        // apply writes to disk in the background, but getWifiOnly reads the new value back at
        // once.
        mPreferences.edit().putBoolean("wifiOnly", wifiOnly).apply();
    }
}
