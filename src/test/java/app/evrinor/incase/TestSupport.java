package app.evrinor.incase;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.evrinor.incase.repositories.Users;

import app.evrinor.incase.stub.BackendStub;

import com.google.firebase.FirebaseApp;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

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
            // keeps the first test's Application otherwise (a real process has only one)
            {"androidx.lifecycle.ViewModelProvider$AndroidViewModelFactory", "sInstance"},
    };

    private TestSupport() {
    }

    /**
     * Starts the stand-in (once per JVM), puts it back to its seed, and forgets earlier tests'
     * singletons. Retrofit then calls back on the main thread, as on a device (it decides so where
     * java.vm.name is Dalvik, when its Platform class loads).
     */
    public static void freshBackend() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, Retrofit.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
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

    /** Logs in through the app's own Users repository, as LoginActivity does, and waits for it. */
    public static void logIn(String email, String password) {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        Users users = Users.getInstance(context);
        users.logMeIn(email, password);
        // the prefs are written first, then the credentials row that the case sync reads
        if (!waitUntil(() -> prefs.getBoolean("LOGGED_IN", false) && onWorker(users::getLoginCredentialsSync) != null, 10000)) {
            throw new AssertionError("log-in of " + email + " did not finish");
        }
    }

    /** Runs the work off the main thread (Room refuses queries on it) and returns its result. */
    public static <T> T onWorker(Callable<T> work) {
        try {
            return Executors.newSingleThreadExecutor().submit(work).get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the views under this one, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Runs the main looper until the condition holds or the time is up; returns whether it holds. */
    public static boolean waitUntil(BooleanSupplier condition, long millis) {
        // the times given are for an idle machine; a busy one (or one with two cores) gets three times as long
        long end = System.currentTimeMillis() + 3 * millis;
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
