package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

// Stand-in for the ad service's banner view class used in code and layouts.
public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
