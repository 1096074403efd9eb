package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import studio.zenroro.sweet.coolcaptionsandstatus.MainActivity;

/**
 * The About dialog's "Rate App" button: opens the app's own store page.
 */
public class RateAppClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public RateAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        openStorePage(activity);
    }

    /**
     * Opens the store page named after the app's package.
     */
    public static void openStorePage(Activity activity) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
