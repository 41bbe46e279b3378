/*
 * Static helper over the mobile ads SDK. initAds creates and loads one interstitial for app start,
 * and notifies the registered AdLoadCallback when it loads or fails, so a waiting caller moves on
 * either way. showStartFrontAd shows it only after a successful load. Banner and rectangle ads are
 * created on demand and added to the container passed in.
 */
package com.taltefen.india.gaane.util;

import android.content.Context;
import android.support.constraint.ConstraintLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.taltefen.india.gaane.BuildConfig;

public class AdUtil {
    private static InterstitialAd sStartFrontAd;
    private static AdLoadCallback sAdLoadCallback;

    /**
     * Kept statically until replaced. Whichever callback is set when loading ends is the one
     * called, and null means no notice.
     */
    public static void setAdLoadCallback(AdLoadCallback callback) {
        sAdLoadCallback = callback;
    }

    public static void initAds(Context context) {
        MobileAds.initialize(context, BuildConfig.admobAppId);
        // The ad that the splash loaded stays for MainActivity to show.
        if (sStartFrontAd != null) {
            return;
        }
        // Built with the context from the first initAds call and kept for the life of the process.
        sStartFrontAd = new InterstitialAd(context);
        sStartFrontAd.setAdUnitId(BuildConfig.startFrontAd);
        sStartFrontAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                onStartFrontAdLoadFinish();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                onStartFrontAdLoadFinish();
            }
        });
        sStartFrontAd.loadAd(new AdRequest.Builder().build());
    }

    private static void onStartFrontAdLoadFinish() {
        if (sAdLoadCallback != null) {
            sAdLoadCallback.onLoadFinish();
        }
    }

    public static void showStartFrontAd() {
        // Does nothing until a load has succeeded. initAds must have created the ad before this is
        // called.
        if (sStartFrontAd.isLoaded()) {
            sStartFrontAd.show();
        }
    }

    public static void loadBannerAd(ConstraintLayout container) {
        loadAdView(container, AdSize.BANNER, BuildConfig.listBannerAd);
    }

    public static void loadDialogAd(ConstraintLayout container) {
        loadAdView(container, AdSize.MEDIUM_RECTANGLE, BuildConfig.finishDialogAd);
    }

    private static void loadAdView(ConstraintLayout container, AdSize adSize, String adUnitId) {
        AdView adView = new AdView(container.getContext());
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
        // The view is added before loading, so the ad fills in place when it arrives. Each call
        // adds another view to the container.
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public interface AdLoadCallback {
        void onLoadFinish();
    }
}
