// Stands in for the image loader's request options: key/value pairs.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class y8 {
    public final Map<Object, Object> options = new HashMap<>();

    public y8 r(Object key, Object value) {
        options.put(key, value);
        return this;
    }

    /** Locks the options; nothing changes them here, so it returns them as they are. */
    public y8 m() {
        return this;
    }
}
