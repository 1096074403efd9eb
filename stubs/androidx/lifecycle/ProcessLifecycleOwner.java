package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

// Stands in for AndroidX ProcessLifecycleOwner: ON_START when the app comes to the foreground,
// ON_STOP when its last started activity stops.
public final class ProcessLifecycleOwner implements LifecycleOwner {
    static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();
    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            // Robolectric does not start the manifest's providers before Application.onCreate.
            attach(ActivityThread.currentApplication());
            // Calls the observer's generated <class>_LifecycleAdapter.
            observers.add(Lifecycling.lifecycleEventObserver(observer));
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            // Nothing here removes an observer.
        }

        @Override
        public State getCurrentState() {
            return started > 0 ? State.STARTED : State.CREATED;
        }
    };
    private final ArrayList<LifecycleEventObserver> observers = new ArrayList<>();
    private Application app;
    private int started;

    public static LifecycleOwner get() {
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** Follows the activities of app, forgetting any earlier Application. */
    void attach(Application app) {
        if (this.app == app) return;
        this.app = app;
        observers.clear();
        started = 0;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // After the activities' own onActivityStarted callbacks.
            @Override
            public void onActivityPostStarted(Activity activity) {
                if (started++ == 0) dispatch(Lifecycle.Event.ON_START);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--started == 0) dispatch(Lifecycle.Event.ON_STOP);
            }

            @Override public void onActivityCreated(Activity activity, Bundle state) {}
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
    }

    private void dispatch(Lifecycle.Event event) {
        for (LifecycleEventObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(this, event);
        }
    }
}
