package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback for an interstitial shown when leaving a screen. Shown or failed drops the
 * held ad (dropAd); dismissal, or a failure to show, finishes the screen.
 */
public final class FinishOnDismissCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final Runnable dropAd;

    public FinishOnDismissCallback(Activity activity, Runnable dropAd) {
        this.activity = activity;
        this.dropAd = dropAd;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        dropAd.run();
        activity.finish();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        dropAd.run();
    }
}
