/*
 * Reacts to the full-screen lifecycle of an app-open ad by updating the AppOpenAdManager it was
 * built with. When the ad ends, whether it is dismissed or fails to show, the manager's ad state
 * is reset and a fresh load starts with the stored activity. A successful show only logs.
 */
package studio.zenroro.sweet.coolcaptionsandstatus;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both the dismissed and the failed-to-show callbacks clear the ad and isShowingAd before calling
 * loadAd, so the manager no longer holds the used ad when the next load starts.
 */
public final class AppOpenShowCallback
    extends FullScreenContentCallback {
    public final MyApplication.AppOpenAdManager manager;
    public final MyApplication.AdLifecycleListener listener;
    /**
     * The activity handed to loadAd after the ad ends; the callback holds this reference for as
     * long as it lives.
     */
    public final Activity activity;

    public AppOpenShowCallback(MyApplication.AppOpenAdManager manager, EmptyAdListener listener, Activity activity) {
      this.manager = manager;
      this.listener = listener;
      this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
      MyApplication.AppOpenAdManager adManager = this.manager;
      adManager.appOpenAd = null;
      adManager.isShowingAd = false;
      Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
      adManager.loadAd(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
      MyApplication.AppOpenAdManager adManager = this.manager;
      adManager.appOpenAd = null;
      adManager.isShowingAd = false;
      Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
      adManager.loadAd(activity);
    }

    /**
     * Only logs: isShowingAd is left as it is, so only the two ending callbacks clear it.
     */
    @Override
    public void onAdShowedFullScreenContent() {
      Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
  }
