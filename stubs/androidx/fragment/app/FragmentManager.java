package androidx.fragment.app;

import android.app.Activity;

// Stands in for AndroidX FragmentManager: the activity fragments are shown in.
public class FragmentManager {
    public final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }
}
