package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import unnamed.qf0;

// Stand-in for the ad service's entry point: initialisation completes at once, on the main looper.
public class MobileAds {
    public static void a(Context context, qf0 listener) {
        new Handler(Looper.getMainLooper()).post(listener::a);
    }
}
