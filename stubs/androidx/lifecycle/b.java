package androidx.lifecycle;

import unnamed.hb0;

// Stands in for AndroidX GeneratedAdapter: calls an observer's event methods.
public interface b {
    void a(d.a event, boolean onAny, hb0 logger);
}
