package app.evrinor.incase.utilities;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The app's shared background executor. Its pool grows as needed, so a task that waits on the
 * Future of another task submitted here does not block the pool.
 */
public class AppExecutorService {
    private static AppExecutorService instance;

    private final ExecutorService executorService = Executors.newCachedThreadPool();

    private AppExecutorService() {
    }

    public static synchronized AppExecutorService getInstance() {
        if (instance == null) {
            instance = new AppExecutorService();
        }
        return instance;
    }

    /**
     * Runs the task in the background. An exception it throws is kept in the Future and comes
     * out of get().
     */
    public <T> Future<T> submitRunnable(Callable<T> task) {
        return executorService.submit(task);
    }
}
