package com.google.android.gms.ads.initialization;

// Stand-in for the ad service's "initialisation complete" listener.
public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
