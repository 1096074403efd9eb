/*
 * Follows a caption from the category list to the reader and favourites. SecondActivity lists one
 * category's captions, and tapping a row opens ThirdActivity on that caption in a pager. The
 * reader shares, jumps to a random caption, copies into DrawerActivity, and toggles favourites,
 * which FavoriteActivity shows once it is resumed again. readFirstCategory loads the first
 * category and its captions from ContentRepository before each test, and the screens are compared
 * against that list. tap builds the next activity from the intent a row tap started and leaves the
 * lifecycle steps to the caller.
 */
package studio.zenroro.sweet.coolcaptionsandstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import unnamed.Category;
import unnamed.ContentRepository;
import unnamed.TextEntry;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    /**
     * The first category the repository returns, reloaded before each test together with its
     * captions.
     */
    private Category category;
    private ArrayList<TextEntry> captions;

    @Before
    public void readFirstCategory() {
        ContentRepository repository = new ContentRepository(RuntimeEnvironment.getApplication());
        category = repository.getCategories().get(0);
        captions = repository.getContentsByCategory(category.id);
        repository.close();
    }

    /** The category screen as MainActivity opens it. */
    private SecondActivity second() {
        Bundle bundle = new Bundle();
        bundle.putInt("category_id", category.id);
        bundle.putString("category_title", category.title);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondActivity.class);
        // Uses the same bundle keys under extra "data_main" as MainActivity's category tap.
        return Robolectric.buildActivity(SecondActivity.class, intent.putExtra("data_main", bundle)).setup().get();
    }

    /** Taps row position of the list on from and follows the intent it starts to the reader. */
    private static ActivityController<ThirdActivity> tap(Activity from, int position) {
        Taps.tapItem((RecyclerView) from.findViewById(R.id.second_recycler), position);
        // Returns a controller that has not started, so a test can run full setup or stop before
        // posted looper work runs.
        return Robolectric.buildActivity(ThirdActivity.class, shadowOf(from).getNextStartedActivity());
    }

    private static View page(ThirdActivity third) {
        return ((ViewPager) third.findViewById(R.id.view_pager)).getChildAt(0);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Counts laid-out rows, which equals the number of favourites while they all fit on screen.
     */
    private static int rows(FavoriteActivity favorites) {
        return ((RecyclerView) favorites.findViewById(R.id.second_recycler)).getChildCount();
    }

    @Test
    public void categoryListsItsCaptionsAndOpensTheTappedOne() {
        SecondActivity second = second();
        RecyclerView list = second.findViewById(R.id.second_recycler);
        // Every caption is laid out as a row, in the repository's order.
        assertEquals(captions.size(), list.getChildCount());
        assertEquals(captions.get(2).content, ((TextView) list.findViewHolderForAdapterPosition(2).itemView).getText().toString());

        ThirdActivity third = tap(second, 2).setup().get();
        assertEquals(category.title, text(third.findViewById(R.id.toolbar_third), R.id.title_third));
        assertEquals(captions.get(2).content, text(page(third), R.id.page_text));
    }

    @Test
    public void readerSharesCopiesAndJumps() {
        ThirdActivity third = tap(second(), 1).setup().get();
        // Share and copy send the trimmed caption, so the expected text is trimmed too.
        String shown = captions.get(1).content.trim();

        third.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(third).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(shown, send.getStringExtra(Intent.EXTRA_TEXT));

        third.findViewById(R.id.random).performClick();
        ViewPager pager = third.findViewById(R.id.view_pager);
        int page = pager.getCurrentItem();
        // The random jump can land on any page, so the test checks only that the visible page
        // shows that position's caption.
        assertTrue(page >= 0 && page < captions.size());
        assertEquals(captions.get(page).content, text(page(third), R.id.page_text));

        // Going back to page 1 makes copy send the same caption that share did.
        pager.setCurrentItem(1, false);
        third.findViewById(R.id.copy).performClick();
        Intent copy = shadowOf(third).getNextStartedActivity();
        assertEquals(DrawerActivity.class.getName(), copy.getComponent().getClassName());
        assertEquals(shown, copy.getBundleExtra("data").getString("tv_content_quotes"));
        // Back from the caption maker, up leaves even with an interstitial held.
        assertNotNull(third.interstitialAd);
        ((Toolbar) third.findViewById(R.id.toolbar_third)).getNavigationView().performClick();
        assertTrue(third.isFinishing());
    }

    @Test
    public void upLeavesWhenNoInterstitialIsHeld() {
        // The interstitial's load is still queued on the main looper.
        ThirdActivity third = tap(second(), 0).create().start().resume().get();
        assertNull(third.interstitialAd);
        ((Toolbar) third.findViewById(R.id.toolbar_third)).getNavigationView().performClick();
        assertTrue(third.isFinishing());
    }

    @Test
    public void favouritesFollowTheReader() {
        // The favourites screen is opened empty and then stopped, so the reader's changes must
        // appear when it comes back.
        ActivityController<FavoriteActivity> favorites = Robolectric.buildActivity(FavoriteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FavoriteActivity.class)).setup();
        assertEquals(0, rows(favorites.get()));
        favorites.pause().stop();

        ThirdActivity third = tap(second(), 1).setup().get();
        // Favouriting caption 1 and then caption 3 switches each page's button label to
        // Unfavorite.
        page(third).findViewById(R.id.page_favorite).performClick();
        assertEquals("Unfavorite", text(page(third), R.id.page_favorite));
        ((ViewPager) third.findViewById(R.id.view_pager)).setCurrentItem(3, false);
        page(third).findViewById(R.id.page_favorite).performClick();

        favorites.restart().start().resume();
        RecyclerView list = favorites.get().findViewById(R.id.second_recycler);
        // After restart there are two rows, caption 1 then caption 3.
        assertEquals(2, rows(favorites.get()));
        assertEquals(captions.get(3).content, ((TextView) list.findViewHolderForAdapterPosition(1).itemView).getText().toString());

        favorites.pause().stop();
        // Row 1 of favourites opens the reader on caption 3. Unfavouriting it there leaves only
        // caption 1.
        ThirdActivity favorite = tap(favorites.get(), 1).setup().get();
        assertEquals(captions.get(3).content, text(page(favorite), R.id.page_text));
        page(favorite).findViewById(R.id.page_favorite).performClick();
        assertEquals("Favorite", text(page(favorite), R.id.page_favorite));

        favorites.restart().start().resume();
        assertEquals(1, rows(favorites.get()));
        assertEquals(captions.get(1).content, ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
    }

    @Test
    public void getAppOpensTheStorePage() {
        // The category list, the reader and favourites all carry the caption_app item. Its
        // dialog's Get App button, delivered via the main looper, closes the dialog and opens a
        // store details page.
        Activity[] screens = {second(), tap(second(), 0).setup().get(),
                Robolectric.buildActivity(FavoriteActivity.class).setup().get()};
        for (Activity screen : screens) {
            assertTrue(shadowOf(screen).clickMenuItem(R.id.caption_app));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Get App", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            Intent store = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString().contains("play.google.com/store/apps/details"));
        }
    }
}
