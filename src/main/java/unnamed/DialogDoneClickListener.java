package unnamed;

import android.view.View;
import android.widget.EditText;

import studio.zenroro.sweet.coolcaptionsandstatus.DrawerActivity;

/** The text dialog's done button: puts the typed caption on the picture and closes the dialog. */
public class DialogDoneClickListener implements View.OnClickListener {

    public final DrawerActivity activity;
    public final EditText content;

    public DialogDoneClickListener(DrawerActivity activity, EditText content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        String text = content.getText().toString();
        // an empty caption could not be long-pressed again, so it keeps the current text
        if (!text.trim().isEmpty()) {
            activity.tv.setText(text);
        }
        activity.dialog.dismiss();
    }
}
