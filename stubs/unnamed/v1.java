package unnamed;

// Stand-in for the ad service's error; b is its message.
public class v1 {
    public final String b;

    public v1(String message) {
        this.b = message;
    }
}
