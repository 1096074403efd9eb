/*
 * Covers MainActivity. A category tap opens SecondActivity with the category's id and title. The
 * options menu opens the favourites and drawer screens and an about dialog whose buttons open
 * store pages. Back shows a rating dialog until a rating is given. The first launch schedules a
 * daily reminder whose receiver posts a notification, and the repository's favourite flag decides
 * the favourites list. launch idles the main looper after setup, so work posted during creation
 * has run before a test looks.
 */
package studio.zenroro.sweet.coolcaptionsandstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import studio.zenroro.sweet.coolcaptionsandstatus.Notify.NotifyReciver;
import unnamed.ContentRepository;
import unnamed.TextEntry;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String startedUri(MainActivity activity) {
        // Dialog buttons hand their clicks to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // Asserting ACTION_VIEW here makes any other started intent fail the test before its data
        // is returned.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void tappingCategoryOpensItsCaptions() {
        MainActivity activity = launch();
        // Position 2 is the third row. Here its bundle carries category_id 3 and the title Travel.
        Taps.tapItem(activity.recyclerView, 2);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), intent.getComponent().getClassName());
        Bundle data = intent.getBundleExtra("data_main");
        assertEquals(3, data.getInt("category_id"));
        assertEquals("Travel", data.getString("category_title"));
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class, intent).setup().get();
        // SecondActivity's categories list holds the six stored entries of category 3.
        assertEquals(6, second.categories.size());
    }

    @Test
    public void menuOpensScreensAndAboutButtonsOpenStorePages() {
        MainActivity activity = launch();
        // onCreateOptionsMenu fills a RoboMenu, so items can be selected directly without an
        // action bar.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);

        activity.onOptionsItemSelected(menu.findItem(R.id.action_favorite));
        assertEquals(FavoriteActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onOptionsItemSelected(menu.findItem(R.id.action_draw_images));
        assertEquals(DrawerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.onOptionsItemSelected(menu.findItem(R.id.action_more_infor));
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about.isShowing());
        // The positive button opens the developer page, and the negative one opens the market page
        // for this package.
        about.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Acme+Apps", startedUri(activity));
        activity.onOptionsItemSelected(menu.findItem(R.id.action_more_infor));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), startedUri(activity));
    }

    @Test
    public void backBeforeRatingPromptsAndLaterLeaves() {
        MainActivity activity = launch();
        // Before any rating, back shows the rate dialog instead of finishing. Its later button
        // reads Exit, and it both closes the dialog and finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.rateDialog.isShowing());
        assertFalse(activity.isFinishing());
        TextView later = activity.rateDialog.findViewById(R.id.tv_later);
        assertEquals("Exit", later.getText().toString());

        later.performClick();
        assertFalse(activity.rateDialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratingMarksRatedSoBackLeavesAtOnce() {
        MainActivity activity = launch();
        activity.onBackPressed();
        ((RatingBar) activity.rateDialog.findViewById(R.id.rating_bar)).setRating(4);

        // Setting a rating through the bar's listener stores is_rate true, closes the dialog and
        // opens the market page. After that, back finishes at once without the dialog.
        assertTrue(activity.prefs.getBoolean("is_rate", false));
        assertFalse(activity.rateDialog.isShowing());
        assertEquals("market://details?id=" + activity.getPackageName(), startedUri(activity));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertFalse(activity.rateDialog.isShowing());
    }

    @Test
    public void firstLaunchSchedulesDailyNotificationOnce() {
        launch();
        Context app = RuntimeEnvironment.getApplication();
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = shadowOf(alarmManager);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // Exactly one alarm is set. It repeats every INTERVAL_DAY, first fires at 08:15 local
        // time, and targets NotifyReciver.
        assertEquals(1, scheduled.size());
        ShadowAlarmManager.ScheduledAlarm alarm = scheduled.get(0);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(15, at.get(Calendar.MINUTE));
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(NotifyReciver.class.getName(), fired.getComponent().getClassName());

        // The receiver is called directly with the saved intent. It posts one notification, titled
        // with the app name, that opens MainActivity.
        new NotifyReciver().onReceive(app, fired);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(app.getString(R.string.app_name), posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(MainActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());

        // After the alarm is cancelled, a second launch schedules nothing, so scheduling happens
        // on the first launch only, not whenever the alarm is missing.
        alarmManager.cancel(alarm.operation);
        launch();
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void favoritesHoldOnlyFlaggedEntries() {
        ContentRepository repository = new ContentRepository(RuntimeEnvironment.getApplication());
        // Category 2 is Friendship. No entry starts flagged as a favourite.
        ArrayList<TextEntry> friendship = repository.getContentsByCategory(2);
        assertEquals("Friends make the hard days easy.", friendship.get(0).content);
        assertEquals(0, repository.getFavorites().size());

        // setFavorite takes an entry id and 1 or 0, and getFavorites returns just the entries
        // flagged 1.
        repository.setFavorite(friendship.get(1).id, 1);
        ArrayList<TextEntry> favorites = repository.getFavorites();
        assertEquals(1, favorites.size());
        assertEquals(friendship.get(1).content, favorites.get(0).content);
        repository.setFavorite(friendship.get(1).id, 0);
        assertEquals(0, repository.getFavorites().size());
        repository.close();
    }
}
