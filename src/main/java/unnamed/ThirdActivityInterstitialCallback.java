package unnamed;

import studio.zenroro.sweet.coolcaptionsandstatus.ThirdActivity;

/**
 * Keeps ThirdActivity's loaded interstitial in interstitialAd, so leaving the screen shows
 * it; a failed load leaves it null.
 */
public final class ThirdActivityInterstitialCallback extends u20 {
    public final ThirdActivity activity;

    public ThirdActivityInterstitialCallback(ThirdActivity activity) {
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
