package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// Stand-in for the ad service's interstitial ad: every load succeeds and showing is dismissed at
// once, each reported on the main looper.
public class t20 {
    public r1 callback;

    public static void b(Context context, String adUnitId, b2 request, u20 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.g(new t20()));
    }

    public void c(r1 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.f();
            callback.d();
        });
    }
}
