// Stands in for the storage client's background scheduler.
package com.google.firebase.storage;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class StorageTaskScheduler {
    private static final StorageTaskScheduler instance = new StorageTaskScheduler();
    private final Executor commandPool = Executors.newCachedThreadPool(command -> {
        Thread thread = new Thread(command, "storage");
        thread.setDaemon(true);
        return thread;
    });

    public static StorageTaskScheduler getInstance() {
        return instance;
    }

    public void scheduleCommand(Runnable command) {
        commandPool.execute(command);
    }
}
