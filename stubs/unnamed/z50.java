package unnamed;

// Stand-in for the ad service's load error; b is its message.
public class z50 {
    public final String b;

    public z50(String message) {
        this.b = message;
    }
}
