/*
 * Receives the result of an app-open ad load and records it on the shared AppOpenAdManager. A
 * loaded ad is stored with the time it arrived, and either outcome clears isLoading.
 */
package studio.zenroro.sweet.coolcaptionsandstatus;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback
    extends AppOpenAd.AppOpenAdLoadCallback {
    public final MyApplication.AppOpenAdManager manager;

    public AppOpenLoadCallback(MyApplication.AppOpenAdManager manager) {
      this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
      this.manager.isLoading = false;
      Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
      MyApplication.AppOpenAdManager adManager = this.manager;
      adManager.appOpenAd = ad;
      adManager.isLoading = false;
      // The load time is stored in milliseconds since the epoch.
      adManager.loadTime = new Date().getTime();
      Log.d("AppOpenAdManager", "onAdLoaded.");
    }
  }
