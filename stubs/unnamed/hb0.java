package unnamed;

import java.util.HashMap;
import java.util.Map;

// Stands in for AndroidX MethodCallsLogger: how often each observer method was called.
public class hb0 {
    public final Map<String, Integer> h = new HashMap<>();
}
