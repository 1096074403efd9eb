package com.google.android.gms.ads;

// Stand-in for the ad service's banner listener; onAdLoaded() is called once the banner has loaded.
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
