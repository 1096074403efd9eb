// Stands in for the task library's task: listeners run once it completes (failure listeners on
// the main thread).
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class Task<T> {
    private final List<Runnable> onSuccess = new ArrayList<>();
    private final List<Runnable> onFailure = new ArrayList<>();
    private boolean done;
    private T result;
    private Exception exception;

    /** Adds a success listener that runs on the given executor. */
    public synchronized Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<T> listener) {
        add(onSuccess, () -> executor.execute(() -> listener.onSuccess(result)), exception == null);
        return this;
    }

    /** Adds a failure listener that runs on the main thread. */
    public synchronized Task<T> addOnFailureListener(OnFailureListener listener) {
        add(onFailure, () -> TaskExecutors.MAIN_THREAD.execute(() -> listener.onFailure(exception)), exception != null);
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
