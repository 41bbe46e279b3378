/*
 * Network checks and the overlay-permission flow. permissionOverlay either reports at once that
 * drawing over other apps is allowed, or sends the user to the system setting from the activity
 * given by setActivity. The host forwards its activity results to onActivityResult, which re-reads
 * the permission and reports success or failure to the callback. setActivity and
 * setOnCallbackOverlayPermission need to be called before permissionOverlay.
 */
package com.taltefen.india.gaane.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;

public class PermissionUtil {
    /**
     * Lets onActivityResult tell the overlay request apart from other results.
     */
    private static final int REQUEST_OVERLAY = 1001;
    private static PermissionUtil sInstance;
    private final Context mContext;
    private Activity mActivity;
    private onCallbackOverlayPermission mOnCallbackOverlayPermission;

    private PermissionUtil(Context context) {
        mContext = context;
    }

    public static PermissionUtil init(Context context) {
        sInstance = new PermissionUtil(context.getApplicationContext());
        return sInstance;
    }

    public static PermissionUtil getInstance() {
        return sInstance;
    }

    public boolean getNetworkInfo() {
        NetworkInfo info = getActiveNetwork();
        // No active network means offline.
        return info != null && info.isConnected();
    }

    public boolean isWifi() {
        NetworkInfo info = getActiveNetwork();
        // With no active network, the answer is not Wi-Fi.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private NetworkInfo getActiveNetwork() {
        return ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setOnCallbackOverlayPermission(onCallbackOverlayPermission callback) {
        mOnCallbackOverlayPermission = callback;
    }

    public void permissionOverlay() {
        if (Settings.canDrawOverlays(mContext)) {
            mOnCallbackOverlayPermission.onOverlayPermissionOK();
        } else {
            // The package: URI opens the setting page for this app directly.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + mContext.getPackageName()));
            mActivity.startActivityForResult(intent, REQUEST_OVERLAY);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_OVERLAY) {
            return;
        }
        // Decides on the current permission, not on resultCode. A cancelled result still counts as
        // success if the user switched the permission on.
        if (Settings.canDrawOverlays(mContext)) {
            mOnCallbackOverlayPermission.onOverlayPermissionSuccess();
        } else {
            mOnCallbackOverlayPermission.onOverlayPermissionFail();
        }
    }

    public interface onCallbackOverlayPermission {
        void onOverlayPermissionOK();

        void onOverlayPermissionFail();

        void onOverlayPermissionSuccess();
    }
}
