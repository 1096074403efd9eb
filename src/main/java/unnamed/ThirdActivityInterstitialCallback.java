package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import studio.zenroro.sweet.coolcaptionsandstatus.ThirdActivity;

/**
 * Keeps ThirdActivity's loaded interstitial in interstitialAd, so leaving the screen shows
 * it; a failed load leaves it null.
 */
public final class ThirdActivityInterstitialCallback extends InterstitialAdLoadCallback {
    public final ThirdActivity activity;

    public ThirdActivityInterstitialCallback(ThirdActivity activity) {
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
