package unnamed;

import android.app.Activity;

// Stands in for AndroidX ActivityCompat: permission requests.
public final class f1 {
    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
