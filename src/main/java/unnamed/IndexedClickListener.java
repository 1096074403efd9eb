package unnamed;

import android.view.View;

import studio.zenroro.sweet.coolcaptionsandstatus.MainActivity;

/**
 * A button of the rate dialog; index 1 is the later button.
 */
public class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final MainActivity activity;

    public IndexedClickListener(int index, MainActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (index == 1) {
            activity.rateDialog.dismiss();
            // Reached from back: later still leaves the screen.
            if (activity.exitRateShown) {
                activity.finish();
            }
        }
    }
}
