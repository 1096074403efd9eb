/*
 * Shows an app-open ad when the whole app comes to the foreground. onCreate starts the ads SDK,
 * registers for activity callbacks to track the latest started activity, and observes the process
 * lifecycle. Each process ON_START then does one of three things: nothing while an ad is on
 * screen, a load when no fresh ad is held, or showing the held ad over that activity. No ad is
 * held at launch, so the first foreground event only starts a load.
 */
package studio.zenroro.sweet.coolcaptionsandstatus;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class MyApplication extends Application
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public Activity currentActivity;
    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        MobileAds.initialize(this, new MobileAdsInitListener());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // appOpenManager must exist before the first process ON_START, which arrives after
        // onCreate returns.
        appOpenManager = new AppOpenAdManager();
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        AppOpenAdManager appOpenAdManager = appOpenManager;
        Activity activity = currentActivity;
        EmptyAdListener completeListener = new EmptyAdListener();
        if (appOpenAdManager.isShowingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
        } else if (!appOpenAdManager.isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            // With no fresh ad, this starts a load on the current activity, and nothing is shown
            // on this event.
            appOpenAdManager.loadAd(activity);
        } else {
            Log.d("AppOpenAdManager", "Will show ad.");
            appOpenAdManager.appOpenAd.setFullScreenContentCallback(new AppOpenShowCallback(appOpenAdManager, completeListener, activity));
            // Marked before show(activity) so a foreground event during showing cannot show a
            // second ad.
            appOpenAdManager.isShowingAd = true;
            appOpenAdManager.appOpenAd.show(activity);
        }
    }
    public AppOpenAdManager appOpenManager;
    public final void onActivityStarted(Activity activity) {
        // While an ad is on screen the started activity is not recorded, so currentActivity is not
        // replaced while the ad covers the screen.
        if (!appOpenManager.isShowingAd) {
            currentActivity = activity;
        }
    }
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }
    public final void onActivityResumed(Activity activity) {
    }
    public final void onActivityStopped(Activity activity) {
    }
    public final void onActivityPaused(Activity activity) {
    }
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
    public final void onActivityDestroyed(Activity activity) {
    }
    public interface AdLifecycleListener {
    }

    public final class AppOpenAdManager {
        public AppOpenAd appOpenAd = null;
        public boolean isLoading = false;
        public boolean isShowingAd = false;
        /**
         * Milliseconds since the epoch, compared with the current time in isAdAvailable.
         */
        public long loadTime = 0;
        public AppOpenAdManager() {
        }

        // An ad counts as available for four hours after loading
        public final boolean isAdAvailable() {
            boolean isFresh;
            if (appOpenAd != null) {
                // For example, an ad loaded at 10:00 is still usable at 13:59 but counts as stale
                // at 14:00, so loadAd then requests a new one.
                if (new Date().getTime() - this.loadTime < 14400000) {
                    isFresh = true;
                } else {
                    isFresh = false;
                }
                if (isFresh) {
                    return true;
                }
            }
            return false;
        }

        public final void loadAd(Activity activity) {

            // Returns at once while a load is in flight or a fresh ad is held, so repeated
            // foreground events do not stack requests.
            if (isLoading || isAdAvailable()) {
                return;
            }
            isLoading = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    activity,
                    activity.getResources().getString(R.string.ads_open),
                    request,
                    new AppOpenLoadCallback(this));

        }
    }
}
