/*
 * Resolves the app's launcher activity through the package manager instead of naming a class,
 * starts it under Robolectric, and checks two things: the main list shows the five bundled
 * category titles in order, and the title view shows the app name.
 */
package studio.zenroro.sweet.coolcaptionsandstatus;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherActivityListsBundledCategories() throws Exception {
        // Limiting the launch intent to this app's package makes resolveActivity return its own
        // MAIN/LAUNCHER entry. A null result would fail on the next line.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        RecyclerView list = activity.findViewById(R.id.main_recycler);
        // Only rows the RecyclerView has laid out are counted, so all five categories must fit on
        // the test screen.
        String[] titles = new String[list.getChildCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((TextView) list.getChildAt(i).findViewById(R.id.category_title)).getText().toString();
        }
        assertEquals(Arrays.asList("Good Morning", "Friendship", "Travel", "Motivation", "Weekend"),
                Arrays.asList(titles));
        assertEquals(activity.getString(R.string.app_name),
                ((TextView) activity.findViewById(R.id.title_main)).getText().toString());
    }
}
