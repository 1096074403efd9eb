package unnamed;

import studio.zenroro.sweet.coolcaptionsandstatus.DrawerActivity;

/**
 * Keeps DrawerActivity's loaded interstitial in interstitialAdManager, so leaving the screen shows
 * it; a failed load leaves it null.
 */
public final class InterstitialCallback extends u20 {
    public final DrawerActivity activity;

    public InterstitialCallback(DrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void g(Object ad) {
        activity.interstitialAdManager = (t20) ad;
        activity.interstitialAdManager.c(new FinishOnDismissCallback(activity,
                () -> activity.interstitialAdManager = null));
    }

    @Override
    public void f(z50 loadAdError) {
        activity.interstitialAdManager = null;
    }
}
