// Stands in for the image loader's request options: key/value pairs.
package com.bumptech.glide.request;

import java.util.HashMap;
import java.util.Map;

public class BaseRequestOptions {
    public final Map<Object, Object> options = new HashMap<>();

    public BaseRequestOptions set(Object key, Object value) {
        options.put(key, value);
        return this;
    }

    /** Locks the options; nothing changes them here, so it returns them as they are. */
    public BaseRequestOptions lock() {
        return this;
    }
}
