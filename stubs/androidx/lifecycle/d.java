package androidx.lifecycle;

import unnamed.d50;

// Stands in for AndroidX Lifecycle: a(observer) adds an observer.
public abstract class d {
    public abstract void a(d50 observer);

    public enum a { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }
}
