package unnamed;

// Stand-in for the ad service's "initialisation complete" listener.
public interface qf0 {
    void a();
}
