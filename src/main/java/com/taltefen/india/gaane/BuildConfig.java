package com.taltefen.india.gaane;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.taltefen.india.gaana.gaanaalkayagnik";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "GaanaAlkaYagnik";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.0.4";
  // Field from the flavor: GaanaAlkaYagnik
  public static final String admobAppId = "YOUR_ADMOB_APP_ID";
  public static final boolean isOverlay = true;
  public static final String endMusicFrontAd = "YOUR_END_MUSIC_FRONT_AD_UNIT_ID";
  public static final String finishDialogAd = "YOUR_FINISH_DIALOG_AD_UNIT_ID";
  public static final String listBannerAd = "YOUR_LIST_BANNER_AD_UNIT_ID";
  public static final String privacyPolicy = "https://policy-host.example/privacy-policy/gaanaalkayagnik.html";
  public static final String startFrontAd = "YOUR_START_FRONT_AD_UNIT_ID";
  public static final boolean wifiOnlyDefault = true;
}
