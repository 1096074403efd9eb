/*
 * Exercises the picture screens against a local HTTP server: the main screen's horizontal strip,
 * and PagerImageActivity's save, share, wallpaper and menu share. Each runs online, offline, and
 * on the storage-permission path below Android 11. serve starts the server once per JVM, points
 * the captions.storage.url property at it and reroutes every https URL to it, so each remote
 * picture resolves to the same 4x4 PNG. Writes to MediaStore image rows 1 to 8 are kept in
 * written, and shared reads them back through the chooser's stream Uri. await drives the main
 * looper while downloads finish on other threads.
 */
package studio.zenroro.sweet.coolcaptionsandstatus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.*;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import androidx.recyclerview.widget.RecyclerView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImagesTest.Wallpaper.class)
public class ImagesTest {
    /**
     * The permission array passed to onRequestPermissionsResult and expected from the activity's
     * request.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The PNG bytes every request returns. It is static so the setup runs only on the first test:
     * a URL stream handler factory can be installed only once per JVM, and a second call would
     * throw.
     */
    static byte[] picture;
    /**
     * Maps each MediaStore row Uri to the bytes the activity wrote there. It is an instance field,
     * so each test starts empty.
     */
    final Map<Uri, ByteArrayOutputStream> written = new HashMap<>();

    /** One server on this machine holds every picture, for the storage setting and the HD host. */
    @Before
    public void serve() throws IOException {
        if (picture == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            picture = out.toByteArray();
            // Port 0 lets the system pick a free port, which is read back below.
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                // HEAD requests get headers only (length -1 means no body). Every other method
                // gets status 200 and the full picture, whatever the path.
                boolean body = !"HEAD".equals(exchange.getRequestMethod());
                exchange.sendResponseHeaders(200, body ? picture.length : -1);
                if (body) exchange.getResponseBody().write(picture);
                exchange.close();
            });
            server.start();
            int port = server.getAddress().getPort();
            System.setProperty("captions.storage.url", "http://127.0.0.1:" + port + "/");
            // Returning null for other protocols keeps their default handlers. An https URL is
            // opened as plain http to this server with the same path, and its host and query are
            // dropped.
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    return new URL("http", "127.0.0.1", port, url.getPath()).openConnection();
                }
            });
        }
        // MediaStore rows get ids 1, 2, ...; keep what is written to them.
        for (int id = 1; id < 9; id++) {
            Uri uri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + id);
            // A supplier instead of a single stream lets a row be opened more than once.
            // computeIfAbsent gives each Uri one buffer, created on first open.
            shadowOf(resolver()).registerOutputStreamSupplier(uri, () -> written.computeIfAbsent(uri, u -> new ByteArrayOutputStream()));
        }
    }

    /** Robolectric's wallpaper shadow needs an Android 16 class; this one keeps the bitmap. */
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        /**
         * Holds the bitmap last passed to setBitmap. It is static because Robolectric creates the
         * shadow instance.
         */
        static Bitmap set;

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect crop, boolean backup, int which) {
            set = bitmap;
            return 1;
        }
    }

    static ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    static void online(boolean on) {
        // Both the mobile and Wi-Fi infos are replaced, so any connectivity check sees both up or
        // both down.
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, on));
        }
    }

    /** Runs the main looper until done, while background threads work. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 2000 times at 10 ms, about 20 seconds in all, and idles the main looper
        // between polls so callbacks posted from background threads run. The final assert fails
        // the test on timeout.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static PagerImageActivity open(int position) {
        Bundle data = new Bundle();
        data.putInt("img_position", position);
        // The position travels in a nested bundle under "data" with key "img_position".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PagerImageActivity.class).putExtra("data", data);
        return Robolectric.buildActivity(PagerImageActivity.class, intent).setup().get();
    }

    /** The shared picture's bytes, from the chooser the activity opened. */
    byte[] shared(PagerImageActivity activity) throws InterruptedException {
        // The chooser starts only after the background download, hence the wait. Only rows 1 to 8
        // are collected, so a share stored beyond the eighth insert would find no buffer.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return written.get((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).toByteArray();
    }

    static void toasted(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void stripShowsPicturesOnlineAndOpensTheTappedOne() throws Exception {
        // setup takes the activity to resumed, so the strip is laid out. Row 4's picture then
        // loads asynchronously from the local server.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        RecyclerView strip = main.horizontalRecyclerView;
        assertEquals(View.VISIBLE, strip.getVisibility());
        ImageView fifth = (ImageView) strip.findViewHolderForAdapterPosition(4).itemView;
        await(() -> fifth.getDrawable() != null);

        Taps.tapItem(strip, 4);
        // The strip's intent is replayed into a real PagerImageActivity to check that it opens on
        // the tapped position. viewPager is read as a static field of the class.
        Robolectric.buildActivity(PagerImageActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        assertEquals(4, PagerImageActivity.viewPager.getCurrentItem());
        ImageView page = (ImageView) PagerImageActivity.viewPager.getChildAt(0);
        await(() -> page.getDrawable() != null);

        // Offline, a tap only toasts. The strip is hidden after the next pause and resume, so its
        // visibility is set again on resume.
        online(false);
        Taps.tapItem(strip, 4);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Please connect internet!", ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        assertEquals(View.GONE, strip.getVisibility());
    }

    @Test
    public void pictureIsSavedSharedAndSetAsWallpaper() throws Exception {
        // Save reports through a toast only after its background work ends, so the test waits for
        // it before reading the insert.
        PagerImageActivity activity = open(10);
        activity.findViewById(R.id.save).performClick();
        toasted("Image is saved on Picture folder");
        assertEquals("Pictures", shadowOf(resolver()).getInsertStatements().get(0).getContentValues().getAsString("relative_path"));

        activity.findViewById(R.id.share2).performClick();
        assertTrue(shared(activity).length > 0);

        activity.findViewById(R.id.set_wall).performClick();
        // Setting the wallpaper asks for confirmation first. The positive button starts the work,
        // and the Wallpaper shadow records the bitmap.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        toasted("Set Wallpaper successful!");
        assertNotNull(Wallpaper.set);

        // The menu's share downloads the stored file itself, so its bytes arrive unchanged.
        shadowOf(activity).clickMenuItem(R.id.action_share_image);
        assertArrayEquals(picture, shared(activity));
    }

    @Test
    public void offlineEachJobOnlyToasts() {
        online(false);
        PagerImageActivity activity = open(0);
        for (int id : new int[]{R.id.save, R.id.share2, R.id.set_wall}) {
            ShadowToast.reset();
            activity.findViewById(id).performClick();
            assertEquals("Please connect to internet", ShadowToast.getTextOfLatestToast());
        }
        shadowOf(activity).clickMenuItem(R.id.action_share_image);
        assertEquals("Please connect to internet!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void belowAndroid11ShareAndSaveAskForStorageFirst() throws Exception {
        // SDK 29 takes the path where sharing and saving first request storage permission.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        PagerImageActivity activity = open(88);
        activity.findViewById(R.id.share2).performClick();
        assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        shadowOf(activity).getNextStartedActivity(); // the permission prompt
        // Result 0 (granted) resumes the pending share, which then ends in a chooser like a normal
        // share.
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{0});
        assertArrayEquals(picture, shared(activity));

        // Once granted, the share button shares straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        activity.findViewById(R.id.share2).performClick();
        assertArrayEquals(picture, shared(activity));

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        // A -1 result only toasts a denial. A later granted result still runs the pending save,
        // which on this path writes into the external Pictures directory.
        activity.findViewById(R.id.save).performClick();
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{-1});
        assertEquals("Permission denied!", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{0});
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Image is saved in"));
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "Pictures").list().length);
    }
}
