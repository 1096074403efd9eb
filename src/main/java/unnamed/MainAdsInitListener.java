package unnamed;

import studio.zenroro.sweet.coolcaptionsandstatus.MainActivity;

/**
 * Passed to MobileAds.a by MainActivity; once the ad service is ready it starts the first
 * interstitial load.
 */
public final class MainAdsInitListener implements qf0 {
    public final MainActivity activity;

    public MainAdsInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.loadInterstitialAd();
    }
}
