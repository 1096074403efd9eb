package unnamed;

import studio.zenroro.sweet.coolcaptionsandstatus.PagerImageActivity;

/**
 * Keeps PagerImageActivity's loaded interstitial in interstitialAd, so leaving the screen shows
 * it; a failed load leaves it null.
 */
public final class PagerAdLoadCallback extends u20 {
    public final PagerImageActivity activity;

    public PagerAdLoadCallback(PagerImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void g(Object ad) {
        activity.interstitialAd = (t20) ad;
        activity.interstitialAd.c(new FinishOnDismissCallback(activity,
                () -> activity.interstitialAd = null));
    }

    @Override
    public void f(z50 loadAdError) {
        activity.interstitialAd = null;
    }
}
