package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads, not served here: no ad ever loads. */
public enum AdSize {
    BANNER, MEDIUM_RECTANGLE
}
