package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads, not served here: no ad ever loads. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
}
