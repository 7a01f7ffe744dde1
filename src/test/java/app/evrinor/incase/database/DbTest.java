package app.evrinor.incase.database;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Test helper: the app's database from AppDatabase.getDatabase, emptied before each test. Room
 * refuses blocking queries on the main thread, which is the test thread under Robolectric, so
 * DAO calls run on a worker; LiveData is observed on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class DbTest {
    protected AppDatabase db;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Before
    public void openDatabase() {
        db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication());
        run(() -> db.clearAllTables());
    }

    @After
    public void stopWorker() {
        worker.shutdown();
    }

    protected <T> T io(Callable<T> call) {
        try {
            return worker.submit(call).get(10, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected void run(Runnable work) {
        io(() -> {
            work.run();
            return null;
        });
    }

    protected long count(String table) {
        return io(() -> {
            try (Cursor c = db.query("select count(*) from `" + table + "`", null)) {
                c.moveToFirst();
                return c.getLong(0);
            }
        });
    }

    /** The first value the LiveData holds. */
    protected <T> T value(LiveData<T> live) {
        return await(live, v -> true, null);
    }

    /**
     * Observes the LiveData; once it has a value, runs whileObserved (if any) on the worker and
     * waits until the LiveData holds a value that satisfies until.
     */
    protected <T> T await(LiveData<T> live, Predicate<T> until, Runnable whileObserved) {
        AtomicReference<T> last = new AtomicReference<>();
        AtomicBoolean got = new AtomicBoolean();
        Observer<T> observer = v -> {
            last.set(v);
            got.set(true);
        };
        live.observeForever(observer);
        try {
            waitFor(got::get);
            if (whileObserved != null) {
                got.set(false);
                run(whileObserved);
            }
            waitFor(() -> got.get() && until.test(last.get()));
            return last.get();
        } finally {
            live.removeObserver(observer);
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("LiveData did not deliver the expected value");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
