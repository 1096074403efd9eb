package unnamed;

import android.widget.RatingBar;

import studio.zenroro.sweet.coolcaptionsandstatus.MainActivity;

/**
 * Any rating marks the app rated (so back leaves at once), closes the dialog and opens the
 * app's store page.
 */
public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final MainActivity activity;

    public RatingChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        activity.prefsEditor.putBoolean("is_rate", true);
        activity.prefsEditor.apply();
        activity.rateDialog.dismiss();
        RateAppClickListener.openStorePage(activity);
    }
}
