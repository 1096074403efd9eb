// Stands in for the storage client's image-loader module: ht.a opens a storage reference's bytes.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ht {
    public static class a implements mm0.Factory<ru0, InputStream> {
        @Override
        public InputStream open(ru0 reference) throws IOException {
            return reference.url().openStream();
        }
    }
}
