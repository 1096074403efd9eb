package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// Stand-in for the ad service's app open ad: every load succeeds and showing is dismissed at
// once, each reported on the main looper.
public class o5 {
    public r1 callback;

    public static void b(Context context, String adUnitId, b2 request, a loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.g(new o5()));
    }

    public void c(r1 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.f();
            callback.d();
        });
    }

    // Load callback: g(ad) loaded (an o5), f() failed.
    public abstract static class a {
        public void g(Object ad) {
        }

        public void f(z50 loadAdError) {
        }
    }
}
