// Stands in for the image loader's app module base class, called once when the loader starts.
package unnamed;

import android.content.Context;

public abstract class k5 {
    public abstract void b(Context context, com.bumptech.glide.a glide, mm0 registry);
}
