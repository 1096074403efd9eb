package androidx.core.app;

import android.app.Activity;

// Stands in for AndroidX ActivityCompat: permission requests.
public final class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
