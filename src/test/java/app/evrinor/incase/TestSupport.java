package app.evrinor.incase;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.evrinor.incase.stub.BackendStub;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

/**
 * What the app's tests share: the backend stand-in in its seed state, the seed user, a clean slate
 * of the app's singletons for each test (Robolectric gives each test a new application and data
 * folder, while static fields live on), and waiting for work on other threads.
 */
public final class TestSupport {
    public static final String EMAIL = "alex.morgan@example.com";
    public static final String PASSWORD = "Harbour2024!";

    /** The app's singletons that hold a Context, a database or a client. */
    private static final String[][] SINGLETONS = {
            {"app.evrinor.incase.database.AppDatabase", "INSTANCE"},
            {"app.evrinor.incase.repositories.DeskDrawer", "instance"},
            {"app.evrinor.incase.repositories.Documents", "instance"},
            {"app.evrinor.incase.repositories.IdCheckManager", "instance"},
            {"app.evrinor.incase.repositories.Messages", "instance"},
            {"app.evrinor.incase.repositories.Messaging", "instance"},
            {"app.evrinor.incase.repositories.Processes", "instance"},
            {"app.evrinor.incase.repositories.Questionnaires", "instance"},
            {"app.evrinor.incase.repositories.Users", "instance"},
            {"app.evrinor.incase.networking.IncaseApiClient", "anonymousInstance"},
            {"app.evrinor.incase.networking.IncaseApiClient", "authorizedInstance"},
            // view models of later tests would get the first test's Application
            {"androidx.lifecycle.ViewModelProvider$AndroidViewModelFactory", "sInstance"},
    };

    private TestSupport() {
    }

    /** Starts the stand-in (once per JVM), puts it back to its seed, and forgets earlier tests' singletons. */
    public static void freshBackend() {
        BackendStub.start();
        BackendStub.reset();
        for (String[] singleton : SINGLETONS) {
            try {
                Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
                if (Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            } catch (ReflectiveOperationException ignored) {
                // not in the build
            }
        }
    }

    /** Runs the main looper until the condition holds or the time is up; returns whether it holds. */
    public static boolean waitUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }
}
