package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import studio.zenroro.sweet.coolcaptionsandstatus.PagerImageActivity;

/**
 * Keeps PagerImageActivity's loaded interstitial in interstitialAd, so leaving the screen shows
 * it; a failed load leaves it null.
 */
public final class PagerAdLoadCallback extends InterstitialAdLoadCallback {
    public final PagerImageActivity activity;

    public PagerAdLoadCallback(PagerImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
        activity.interstitialAd.setFullScreenContentCallback(new FinishOnDismissCallback(activity,
                () -> activity.interstitialAd = null));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
    }
}
