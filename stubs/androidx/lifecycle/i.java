package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

import unnamed.d50;
import unnamed.hb0;

// Stands in for AndroidX ProcessLifecycleOwner: ON_START when the app comes to the foreground,
// ON_STOP when its last started activity stops.
public final class i {
    public static final i o = new i();
    public final d l = new d() {
        @Override
        public void a(d50 observer) {
            // Robolectric does not start the manifest's providers before Application.onCreate.
            attach(ActivityThread.currentApplication());
            // The observer's generated <class>_LifecycleAdapter does the calls.
            try {
                Class<?> type = observer.getClass();
                adapters.add((b) Class.forName(type.getName() + "_LifecycleAdapter", true, type.getClassLoader())
                        .getConstructor(type).newInstance(observer));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    };
    private final ArrayList<b> adapters = new ArrayList<>();
    private Application app;
    private int started;

    /** Follows the activities of app, forgetting any earlier Application. */
    public void attach(Application app) {
        if (this.app == app) return;
        this.app = app;
        adapters.clear();
        started = 0;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // After the activities' own onActivityStarted callbacks.
            @Override
            public void onActivityPostStarted(Activity activity) {
                if (started++ == 0) dispatch(d.a.ON_START);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--started == 0) dispatch(d.a.ON_STOP);
            }

            @Override public void onActivityCreated(Activity activity, Bundle state) {}
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
    }

    private void dispatch(d.a event) {
        for (b adapter : new ArrayList<>(adapters)) {
            hb0 logger = new hb0();
            adapter.a(event, false, logger);
            adapter.a(event, true, logger);
        }
    }
}
