package studio.zenroro.sweet.coolcaptionsandstatus;

import android.util.Log;

import java.util.Date;

import unnamed.o5;
import unnamed.z50;

/**
 * Load result handler. Failure clears isLoading; success stores the ad, clears isLoading and
 * stamps loadTime.
 */
public final class AppOpenLoadCallback
    extends o5.a {
    public final MyApplication.AppOpenAdManager manager;

    public AppOpenLoadCallback(MyApplication.AppOpenAdManager manager) {
      this.manager = manager;
    }

    @Override
    public void f(z50 loadAdError) {
      this.manager.isLoading = false;
      Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.b);
    }

    @Override
    public void g(Object obj) {
      o5 ad = (o5) obj;
      MyApplication.AppOpenAdManager adManager = this.manager;
      adManager.appOpenAd = ad;
      adManager.isLoading = false;
      // Stored as milliseconds since the epoch, taken when the ad arrived.
      adManager.loadTime = new Date().getTime();
      Log.d("AppOpenAdManager", "onAdLoaded.");
    }
  }
