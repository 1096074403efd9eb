package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import studio.zenroro.sweet.coolcaptionsandstatus.MainActivity;

/**
 * The About dialog's "More Apps" button: opens the maker's store listing.
 */
public class MoreAppsClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MoreAppsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Acme+Apps");
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
