// Stands in for the task completion source; field a is its task, whose listeners run once it
// completes (failure listeners on the main thread).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class ix0<T> {
    public final Task<T> a = new Task<>();

    public void setResult(T result) {
        a.complete(result, null);
    }

    public void setException(Exception e) {
        a.complete(null, e);
    }

    public static final class Task<T> {
        private final List<Runnable> onSuccess = new ArrayList<>();
        private final List<Runnable> onFailure = new ArrayList<>();
        private boolean done;
        private T result;
        private Exception exception;

        /** Adds a success listener that runs on the given executor. */
        public synchronized Task<T> g(Executor executor, yf0<T> listener) {
            add(onSuccess, () -> executor.execute(() -> listener.c(result)), exception == null);
            return this;
        }

        /** Adds a failure listener that runs on the main thread. */
        public synchronized Task<T> d(of0 listener) {
            add(onFailure, () -> mx0.a.execute(() -> listener.d(exception)), exception != null);
            return this;
        }

        private void add(List<Runnable> list, Runnable call, boolean applies) {
            if (!done) {
                list.add(call);
            } else if (applies) {
                call.run();
            }
        }

        synchronized void complete(T result, Exception exception) {
            done = true;
            this.result = result;
            this.exception = exception;
            for (Runnable call : exception == null ? onSuccess : onFailure) {
                call.run();
            }
        }
    }
}
