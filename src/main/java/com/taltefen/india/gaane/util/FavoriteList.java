package com.taltefen.india.gaane.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The favourite songs, kept as their video ids.
 */
public class FavoriteList {
    private static final String KEY_IDS = "ids";
    private static FavoriteList sInstance;
    private final Context mContext;
    private final SharedPreferences mPreferences;

    private FavoriteList(Context context) {
        mContext = context;
        mPreferences = context.getSharedPreferences("favorite", Context.MODE_PRIVATE);
    }

    public static FavoriteList getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new FavoriteList(context.getApplicationContext());
        }
        return sInstance;
    }

    public boolean contains(String id) {
        return mPreferences.getStringSet(KEY_IDS, new HashSet<String>()).contains(id);
    }

    /**
     * Adds the id when it is missing, removes it when it is there.
     */
    public void toggle(String id) {
        Set<String> ids = new HashSet<>(mPreferences.getStringSet(KEY_IDS, new HashSet<String>()));
        if (!ids.remove(id)) {
            ids.add(id);
        }
        mPreferences.edit().putStringSet(KEY_IDS, ids).apply();
    }
}
