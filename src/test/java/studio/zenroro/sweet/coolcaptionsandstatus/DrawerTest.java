/*
 * Drives DrawerActivity through Robolectric. It covers choosing a bundled or picked background,
 * editing the caption through its dialog, stepping the colour, size, font, position and
 * transparency buttons, and saving or sharing the composed frame. Each test builds a fresh
 * activity with open, either bare as the main menu starts it or with a caption bundle as the
 * reader's copy button passes it. Save and share write through the shadow content resolver, whose
 * inserts get media ids 1, 2, ... in call order. For that reason tests register output streams for
 * those ids before they click.
 */
package studio.zenroro.sweet.coolcaptionsandstatus;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import unnamed.BackgroundImages;
import unnamed.ContentsDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    // started as the main menu (no caption) or the reader's copy does
    private static DrawerActivity open(String caption) {
        // The caption travels in a nested bundle under "data" with key "tv_content_quotes". With a
        // null caption no extra is added, which is the main-menu start.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrawerActivity.class);
        if (caption != null) {
            Bundle b = new Bundle();
            b.putString("tv_content_quotes", caption);
            intent.putExtra("data", b);
        }
        return Robolectric.buildActivity(DrawerActivity.class, intent).setup().get();
    }

    // the test resolver's Uri for the n-th insert
    private static Uri media(int n) {
        // Example: media(2) is the images EXTERNAL_CONTENT_URI with "/2" appended, the Uri that a
        // test's second insert receives.
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + n);
    }

    @Test
    public void tappedOrPickedImageBecomesBackground() {
        DrawerActivity a = open(null);
        // The check compares constant states, which drawables loaded from the same resource share,
        // rather than the drawable objects themselves.
        Taps.tapItem(a.rvImages, 27);
        assertSame(a.getDrawable(BackgroundImages.images[27]).getConstantState(), a.mainImg.getDrawable().getConstantState());

        // Item 28 starts a picker for a result instead of setting a picture. The test answers with
        // a 30x20 PNG registered at media(9), and the 30-pixel width proves the background came
        // from the returned Uri.
        Taps.tapItem(a.rvImages, 28);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(a.getContentResolver()).registerInputStream(media(9), new ByteArrayInputStream(png.toByteArray()));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(media(9)));
        assertEquals(30, ((BitmapDrawable) a.mainImg.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void opensWithCopiedCaptionAndTextDialogEditsIt() {
        DrawerActivity a = open("Copied caption");
        assertEquals("Copied caption", a.tv.getText().toString());
        // The whole contents table is dumped to text up front, so the random caption can be
        // checked as a substring without knowing which row was chosen.
        String captions = DatabaseUtils.dumpCursorToString(
                new ContentsDatabaseHelper(a).getReadableDatabase().query("contents", null, null, null, null, null, null));

        // Long press opens the text dialog. Its random button fills the field from the stored
        // captions, and done copies the field into the caption and closes the dialog.
        a.tv.performLongClick();
        EditText field = a.dialog.findViewById(R.id.dialog_content);
        a.dialog.findViewById(R.id.dialog_random_text).performClick();
        String random = field.getText().toString();
        assertTrue(captions.contains(random));
        a.dialog.findViewById(R.id.dialog_done).performClick();
        assertEquals(random, a.tv.getText().toString());
        assertFalse(a.dialog.isShowing());

        a.tv.performLongClick(); // done on an empty field keeps the text; exit closes the dialog
        a.dialog.findViewById(R.id.dialog_done).performClick();
        assertEquals(random, a.tv.getText().toString());
        a.tv.performLongClick();
        a.dialog.findViewById(R.id.dialog_exit).performClick();
        assertFalse(a.dialog.isShowing());
    }

    @Test
    public void opensWithPromptAndStyleButtonsStep() {
        DrawerActivity a = open(null);
        assertEquals("Press & hold to add text", a.tv.getText().toString());
        // The first press gives black. Ten presses in all bring the colour back to white.
        a.textColorImg.performClick();
        assertEquals(Color.BLACK, a.tv.getCurrentTextColor());
        for (int i = 0; i < 9; i++) a.textColorImg.performClick(); // 8 random, then white
        assertEquals(Color.WHITE, a.tv.getCurrentTextColor());

        // Worked sequence: presses 1 to 12 give 20, 22, ..., 42 (20 + 2*11), and press 13 wraps to
        // 14.
        for (int i = 0; i < 13; i++) a.textSizeImg.performClick(); // 20 … 42, then 14
        assertEquals(14f, a.tv.getTextSize(), 0.01); // mdpi: 1 sp = 1 px

        for (int i = 0; i < 4; i++) a.textFontImg.performClick(); // from the 4th font to the 7th, then the 1st
        // Identity comparison, because the caption must hold the very Typeface object kept in
        // fonts.
        assertTrue(a.fonts[0] == a.tv.getTypeface());

        // The position button moves both the caption's gravity inside the frame and the text's own
        // horizontal gravity, and both are checked.
        for (int i = 0; i < 5; i++) a.changePositionImg.performClick(); // from the centre round to top-left
        assertEquals(Gravity.TOP | Gravity.LEFT, ((FrameLayout.LayoutParams) a.tv.getLayoutParams()).gravity);
        assertEquals(Gravity.LEFT, a.tv.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        // Transparency steps by 0.1 from 0.3 up to 1.0 and then wraps back to 0.3. Each of the
        // nine presses is asserted, and the ninth proves the wrap.
        for (float alpha : new float[] {.3f, .4f, .5f, .6f, .7f, .8f, .9f, 1f, .3f}) {
            a.blurImg.performClick();
            assertEquals(alpha, a.mainImg.getAlpha(), 0.001);
        }
    }

    @Test
    public void saveWritesSquarePictureAndShareOpensChooser() {
        DrawerActivity a = open(null);
        ShadowContentResolver resolver = shadowOf(a.getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Save inserts first and so gets media 1. Share inserts its own row next, media 2, which
        // is the Uri the chooser must carry.
        resolver.registerOutputStream(media(1), saved);
        resolver.registerOutputStream(media(2), new ByteArrayOutputStream());
        shadowOf(a).clickMenuItem(R.id.action_save_drawer);
        // Without the SDK override used below, save inserts into MediaStore with RELATIVE_PATH set
        // to the Pictures directory.
        assertEquals(Environment.DIRECTORY_PICTURES, resolver.getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        Bitmap picture = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        // The written image is as wide as the frame and as tall as it is wide, so the frame is
        // stored as a square of its width.
        assertEquals(a.frameLayout.getWidth(), picture.getWidth());
        assertEquals(picture.getWidth(), picture.getHeight());
        assertEquals("Image is saved on Picture folder", ShadowToast.getTextOfLatestToast());

        shadowOf(a).clickMenuItem(R.id.action_share_drawer);
        // Share wraps its send intent in a chooser. The inner intent's stream extra must be the
        // second insert's Uri.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(media(2), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void belowAndroid11SaveAndShareAskPermissionFirst() {
        // SDK 29 takes the pre-Android 11 path, where save and share first request
        // WRITE_EXTERNAL_STORAGE and act only once onRequestPermissionsResult reports a grant.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29); // Robolectric resets it
        DrawerActivity a = open(null);
        ShadowApplication app = shadowOf(a.getApplication());
        String[] perms = {WRITE_EXTERNAL_STORAGE};
        shadowOf(a).clickMenuItem(R.id.action_save_drawer);
        assertEquals(WRITE_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        app.grantPermissions(perms);
        // Request code 1 with result 0 resumes the pending save. On this path it writes a file
        // into the public Pictures directory instead of MediaStore.
        a.onRequestPermissionsResult(1, perms, new int[1]); // 0: granted
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list().length);

        app.denyPermissions(perms);
        // With the permission denied, the click only requests it again, so the share waits for the
        // result callback.
        shadowOf(a).clickMenuItem(R.id.action_share_drawer);
        ShadowContentResolver resolver = shadowOf(a.getContentResolver());
        assertTrue(resolver.getInsertStatements().isEmpty()); // not shared yet
        resolver.registerOutputStream(media(1), new ByteArrayOutputStream());
        // Clearing started activities drops the permission prompt, so the next started activity
        // checked is the chooser.
        shadowOf(a).clearNextStartedActivities();
        app.grantPermissions(perms);
        a.onRequestPermissionsResult(1, perms, new int[1]);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
    }
}
