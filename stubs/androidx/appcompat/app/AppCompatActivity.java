package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import unnamed.gv;

// Stands in for AndroidX AppCompatActivity: the toolbar becomes the framework action bar.
public class AppCompatActivity extends Activity {
    private final gv fragmentManager = new gv(this);

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    public gv p() {
        return fragmentManager;
    }
}
