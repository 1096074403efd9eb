package unnamed;

import android.app.Activity;

// Stands in for AndroidX FragmentManager: the activity fragments are shown in.
public class gv {
    public final Activity activity;

    public gv(Activity activity) {
        this.activity = activity;
    }
}
