package unnamed;

// Stand-in for the ad service's banner listener; d() is called once the banner has loaded.
public abstract class x1 {
    public void d() {
    }
}
