package unnamed;

// Stand-in for the ad service's ad request; a() is its builder.
public class b2 {
    public b2(a builder) {
    }

    public static class a {
    }
}
