package unnamed;

// Stand-in for the ad service's full-screen ad callback: d() dismissed, e() failed to show,
// f() shown.
public abstract class r1 {
    public void d() {
    }

    public void e(v1 adError) {
    }

    public void f() {
    }
}
