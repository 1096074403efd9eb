package unnamed;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import studio.zenroro.sweet.coolcaptionsandstatus.MainActivity;

/**
 * Passed to MobileAds.initialize by MainActivity; once the ad service is ready it starts the first
 * interstitial load.
 */
public final class MainAdsInitListener implements OnInitializationCompleteListener {
    public final MainActivity activity;

    public MainAdsInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete() {
        activity.loadInterstitialAd();
    }
}
