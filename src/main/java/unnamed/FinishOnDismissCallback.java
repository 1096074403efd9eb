package unnamed;

import android.app.Activity;

/**
 * Full-screen callback for an interstitial shown when leaving a screen. Shown or failed drops the
 * held ad (dropAd); dismissal, or a failure to show, finishes the screen.
 */
public final class FinishOnDismissCallback extends r1 {
    public final Activity activity;
    public final Runnable dropAd;

    public FinishOnDismissCallback(Activity activity, Runnable dropAd) {
        this.activity = activity;
        this.dropAd = dropAd;
    }

    @Override
    public void d() {
        activity.finish();
    }

    @Override
    public void e(v1 adError) {
        dropAd.run();
        activity.finish();
    }

    @Override
    public void f() {
        dropAd.run();
    }
}
