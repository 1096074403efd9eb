package unnamed;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Random;

import studio.zenroro.sweet.coolcaptionsandstatus.DrawerActivity;

/** The text dialog's random button: puts a random caption of the list into the field. */
public class RandomTextClickListener implements View.OnClickListener {

    public final DrawerActivity activity;
    public final ArrayList<TextEntry> entries;
    public final EditText content;

    public RandomTextClickListener(DrawerActivity activity, ArrayList<TextEntry> entries, EditText content) {
        this.activity = activity;
        this.entries = entries;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.animZoomin);
        content.setText(entries.get(new Random().nextInt(entries.size())).content);
    }
}
