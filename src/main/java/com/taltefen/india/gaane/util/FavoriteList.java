/*
 * Stores favourite song ids as a string set in the "favorite" preferences. contains checks one id,
 * and toggle adds or removes it.
 */
package com.taltefen.india.gaane.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class FavoriteList {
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
        return mPreferences.getStringSet("ids", new HashSet<String>()).contains(id);
    }

    public void toggle(String id) {
        // The set is copied before changing it, because the set returned by getStringSet must not
        // be modified in place.
        Set<String> ids = new HashSet<>(mPreferences.getStringSet("ids", new HashSet<String>()));
        // remove returns false when the id is absent, so one call covers both cases. For example,
        // {a} toggled with a gives {}, and {a} toggled with b gives {a, b}.
        if (!ids.remove(id)) {
            ids.add(id);
        }
        mPreferences.edit().putStringSet("ids", ids).apply();
    }
}
