package unnamed;

import android.view.View;

import studio.zenroro.sweet.coolcaptionsandstatus.DrawerActivity;

/** The text dialog's exit button: closes the dialog. */
public class DialogExitClickListener implements View.OnClickListener {

    public final DrawerActivity activity;

    public DialogExitClickListener(DrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
