package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;

// Stands in for AndroidX ContextCompat: permission checks and drawables.
public final class ch {
    public static final Object a = new Object();

    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static final class c {
        public static Drawable b(Context context, int id) {
            return context.getDrawable(id);
        }
    }
}
