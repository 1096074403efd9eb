// Stands in for the image loader's decode format.
package unnamed;

import android.graphics.Bitmap;

public enum fk {
    PREFER_ARGB_8888(Bitmap.Config.ARGB_8888);

    public final Bitmap.Config config;

    fk(Bitmap.Config config) {
        this.config = config;
    }
}
