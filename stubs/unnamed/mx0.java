// Stands in for the task library's main-thread executor.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class mx0 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
