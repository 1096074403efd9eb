package studio.zenroro.sweet.coolcaptionsandstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent withData(Class<?> screen, String key, Bundle data) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, data);
    }

    @Test
    public void secondCategoryTapShowsInterstitialThenOpensThatCategory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertNotNull(main.interstitialAd);
        Taps.tapItem(main.recyclerView, 0);
        assertEquals(SecondActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Taps.tapItem(main.recyclerView, 1);
        assertNull(shadowOf(main).getNextStartedActivity());
        idle();
        Bundle opened = shadowOf(main).getNextStartedActivity().getBundleExtra("data_main");
        assertEquals(main.categories.get(1).id, opened.getInt("category_id"));
        assertNotNull(main.interstitialAd); // the next one is loaded
    }

    @Test
    public void backShowsHeldInterstitialThenScreenCloses() {
        Bundle category = new Bundle();
        category.putInt("category_id", 1);
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class,
                withData(SecondActivity.class, "data_main", category)).setup().get();
        Taps.tapItem(second.recyclerView, 0);
        Intent toReader = shadowOf(second).getNextStartedActivity();
        Bundle picture = new Bundle();
        picture.putInt("img_position", 2);
        Activity[] screens = {
                Robolectric.buildActivity(ThirdActivity.class, toReader).setup().get(),
                Robolectric.buildActivity(PagerImageActivity.class,
                        withData(PagerImageActivity.class, "data", picture)).setup().get(),
                Robolectric.buildActivity(DrawerActivity.class).setup().get()};
        for (Activity screen : screens) {
            idle();
            screen.onBackPressed();
            assertFalse(screen.isFinishing());
            idle();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void interstitialThatFailsToShowIsDroppedSoBackCloses() {
        PagerImageActivity screen = Robolectric.buildActivity(PagerImageActivity.class,
                withData(PagerImageActivity.class, "data", new Bundle())).setup().get();
        idle();
        screen.interstitialAd.callback.onAdFailedToShowFullScreenContent(new AdError("not ready"));
        assertNull(screen.interstitialAd);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bannerContainersAppearOnceTheBannerLoads() {
        Bundle category = new Bundle();
        category.putInt("category_id", 1);
        ActivityController<?>[] screens = {
                Robolectric.buildActivity(SecondActivity.class,
                        withData(SecondActivity.class, "data_main", category)),
                Robolectric.buildActivity(FavoriteActivity.class)};
        for (ActivityController<?> screen : screens) {
            ViewGroup container = screen.setup().get().findViewById(R.id.ad_view_container);
            idle();
            assertEquals(View.VISIBLE, container.getVisibility());
            ViewGroup banner = (ViewGroup) container.getChildAt(0);
            assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void appOpenAdLoadsOnFirstForegroundAndShowsOnReturnThenReloads() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        AppOpenAd first = app.appOpenManager.appOpenAd;
        assertNotNull(first);
        assertNull(first.callback);

        main.pause().stop();
        idle();
        main.start().resume();
        idle();
        assertTrue(first.callback instanceof AppOpenShowCallback);
        assertFalse(app.appOpenManager.isShowingAd);
        assertNotNull(app.appOpenManager.appOpenAd);
        assertNotSame(first, app.appOpenManager.appOpenAd);
    }

    @Test
    public void appOpenAdIsAvailableForFourHoursAfterLoading() {
        MyApplication.AppOpenAdManager manager = ((MyApplication) RuntimeEnvironment.getApplication()).appOpenManager;
        assertFalse(manager.isAdAvailable());
        manager.appOpenAd = new AppOpenAd();
        manager.loadTime = System.currentTimeMillis() - 4 * 3600_000L + 60_000;
        assertTrue(manager.isAdAvailable());
        manager.loadTime -= 120_000;
        assertFalse(manager.isAdAvailable());
    }
}
