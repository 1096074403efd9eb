package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.b2;
import unnamed.d2;
import unnamed.x1;

// Stand-in for the ad service's banner view: loading shows a plain placeholder marked "Ad" and
// tells the listener, on the main looper. Unit id and size don't change the placeholder.
public class BaseAdView extends FrameLayout {
    public x1 listener;

    public BaseAdView(Context context) {
        super(context);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(b2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            addView(placeholder);
            if (listener != null) {
                listener.d();
            }
        });
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(d2 adSize) {
    }

    public void setAdListener(x1 listener) {
        this.listener = listener;
    }
}
