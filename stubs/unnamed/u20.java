package unnamed;

// Stand-in for the ad service's interstitial load callback: g(ad) loaded (a t20), f() failed.
public abstract class u20 {
    public void g(Object ad) {
    }

    public void f(z50 loadAdError) {
    }
}
