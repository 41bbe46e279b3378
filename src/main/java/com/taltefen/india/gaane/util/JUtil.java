/*
 * Opens an app's store page. It tries the market: URI first and falls back to the web page when no
 * installed app handles that URI.
 */
package com.taltefen.india.gaane.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class JUtil {

    public static void runPlayStore(Context context, String applicationId) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + applicationId)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + applicationId)));
        }
    }
}
