package studio.zenroro.sweet.coolcaptionsandstatus;

import android.app.Activity;
import android.util.Log;

import unnamed.r1;
import unnamed.v1;

/**
 * Both d() and e() clear the ad and isShowingAd before calling loadAd, so the manager no longer
 * holds the used ad when the next load starts.
 */
public final class AppOpenShowCallback
    extends r1 {
    public final MyApplication.AppOpenAdManager manager;
    public final MyApplication.AdLifecycleListener listener;
    public final Activity activity;

    public AppOpenShowCallback(MyApplication.AppOpenAdManager manager, EmptyAdListener listener, Activity activity) {
      this.manager = manager;
      this.listener = listener;
      this.activity = activity;
    }

    @Override
    public void d() {
      MyApplication.AppOpenAdManager adManager = this.manager;
      adManager.appOpenAd = null;
      adManager.isShowingAd = false;
      Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
      adManager.loadAd(activity);
    }

    @Override
    public void e(v1 adError) {
      MyApplication.AppOpenAdManager adManager = this.manager;
      adManager.appOpenAd = null;
      adManager.isShowingAd = false;
      Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.b);
      adManager.loadAd(activity);
    }

    @Override
    public void f() {
      // Only logs; isShowingAd is not changed here.
      Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
  }
