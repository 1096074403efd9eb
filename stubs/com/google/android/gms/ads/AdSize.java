package com.google.android.gms.ads;

import android.content.Context;

// Stand-in for the ad service's banner size: an adaptive size for a width in dp.
public class AdSize {
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize();
    }
}
