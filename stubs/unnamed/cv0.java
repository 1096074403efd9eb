// Stands in for the storage client's background executor.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class cv0 {
    public static final Executor a = Executors.newCachedThreadPool(command -> {
        Thread thread = new Thread(command, "storage");
        thread.setDaemon(true);
        return thread;
    });
}
