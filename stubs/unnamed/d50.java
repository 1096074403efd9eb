package unnamed;

// Stands in for AndroidX LifecycleObserver.
public interface d50 {
}
