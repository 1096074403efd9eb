package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.TypedArray;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

// Stands in for AndroidX AppCompatActivity: the toolbar becomes the framework action bar.
public class AppCompatActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager(this);

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        // As AppCompat does, the theme's action bar style gives the bar's display options.
        TypedArray style = obtainStyledAttributes(null, new int[]{android.R.attr.displayOptions}, android.R.attr.actionBarStyle, 0);
        int options = style.getInt(0, 0);
        style.recycle();
        if (options != 0) {
            getActionBar().setDisplayOptions(options);
        }
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }
}
