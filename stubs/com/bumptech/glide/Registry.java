// Stands in for the image loader's registry: which factory opens the data of which model class.
package com.bumptech.glide;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class Registry {
    public interface Factory<M, D> {
        D open(M model) throws IOException;
    }

    private final Map<Class<?>, Factory<?, ?>> factories = new LinkedHashMap<>();

    public <M, D> void append(Class<M> modelClass, Class<D> dataClass, Factory<M, D> factory) {
        factories.put(modelClass, factory);
    }

    /** Opens the data of a model through the factory registered for its class. */
    @SuppressWarnings("unchecked")
    public <D> D open(Object model) throws IOException {
        for (Map.Entry<Class<?>, Factory<?, ?>> entry : factories.entrySet()) {
            if (entry.getKey().isInstance(model)) {
                return ((Factory<Object, D>) entry.getValue()).open(model);
            }
        }
        throw new IOException("No loader for " + model);
    }
}
