package unnamed;

import studio.zenroro.sweet.coolcaptionsandstatus.DrawerActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps DrawerActivity's loaded interstitial in interstitialAdManager, so leaving the screen shows
 * it; a failed load leaves it null.
 */
public final class InterstitialCallback extends InterstitialAdLoadCallback {
    public final DrawerActivity activity;

    public InterstitialCallback(DrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAdManager = ad;
        activity.interstitialAdManager.setFullScreenContentCallback(new FinishOnDismissCallback(activity,
                () -> activity.interstitialAdManager = null));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAdManager = null;
    }
}
