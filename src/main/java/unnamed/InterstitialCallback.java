package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import studio.zenroro.sweet.coolcaptionsandstatus.DrawerActivity;

/**
 * Keeps DrawerActivity's loaded interstitial in interstitialAd, so leaving the screen shows
 * it; a failed load leaves it null.
 */
public final class InterstitialCallback extends InterstitialAdLoadCallback {
    public final DrawerActivity activity;

    public InterstitialCallback(DrawerActivity activity) {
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
