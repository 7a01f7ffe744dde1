package app.evrinor.incase.utilities;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * One background executor shared by the app for short database and network tasks.
 */
public class AppExecutorService {

    private static volatile AppExecutorService instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static AppExecutorService getInstance() {
        if (instance == null) {
            synchronized (AppExecutorService.class) {
                if (instance == null) {
                    instance = new AppExecutorService();
                }
            }
        }
        return instance;
    }

    public <T> Future<T> submitRunnable(Callable<T> task) {
        return executor.submit(task);
    }
}
