package studio.zenroro.sweet.coolcaptionsandstatus;

import unnamed.qf0;

/**
 * Passed to MobileAds.a; the completion callback does nothing.
 */
public final class MobileAdsInitListener implements qf0 {
    @Override
    public final void a() {
    }
}
