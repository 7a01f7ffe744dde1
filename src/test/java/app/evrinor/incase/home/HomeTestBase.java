package app.evrinor.incase.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.HomeActivity;
import app.evrinor.incase.R;
import app.evrinor.incase.TestSupport;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.networking.NetworkConfiguration;
import app.evrinor.incase.repositories.DeskDrawer;
import app.evrinor.incase.repositories.Users;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The seed user logged in through Users and case 101 chosen as the case selection does, against
 * the backend stand-in in its seed state; then HomeActivity as the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeTestBase {
    protected static final long CASE = 101;
    protected Application app;
    protected SharedPreferences prefs;
    protected AppDatabase db;

    @Before
    public void logInAndChooseCase() {
        TestSupport.freshBackend();
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(app.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        db = AppDatabase.getDatabase(app);

        boolean[] loggedIn = {false};
        Users users = Users.getInstance(app);
        users.loginErrorsLiveData.observeForever(error -> loggedIn[0] = error == null);
        users.logMeIn(TestSupport.EMAIL, TestSupport.PASSWORD);
        assertTrue(TestSupport.waitUntil(() -> loggedIn[0], 10_000));

        prefs.edit().putLong("SELECTED_CASE_ID", CASE).commit();
        DeskDrawer.getInstance(app).refreshCasesForUser(null);
    }

    protected HomeActivity openHome() {
        return openHome(new Intent(app, HomeActivity.class));
    }

    protected HomeActivity openHome(Intent intent) {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup().visible();
        settle();
        return controller.get();
    }

    /** Runs the main looper, its clock moving on, until the condition holds (10 s of real time at most). */
    protected static void waitFor(BooleanSupplier condition) {
        assertTrue(TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        }, 10_000));
    }

    /** Lets animations, posted work and the app's background syncs end. */
    protected static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs database work off the main thread, as Room wants. */
    protected <T> T io(Callable<T> work) {
        return TestSupport.onWorker(work);
    }

    /** Sends a request to the server with the user's log-in token, returning the reply's JSON (or null). */
    protected JsonElement server(String method, String path, String json) {
        return server(method, path, json == null ? null : RequestBody.create(json, MediaType.get("application/json")));
    }

    protected JsonElement server(String method, String path, RequestBody body) {
        Request.Builder request = new Request.Builder().url(NetworkConfiguration.INCASE_API_BASEURL + path)
                .header("Authorization", "Bearer " + prefs.getString("LOGIN_TOKEN", ""));
        request.method(method, body);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            String reply = response.body().string();
            return response.isSuccessful() && !reply.isEmpty() ? JsonParser.parseString(reply) : null;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Fragment> T page(HomeActivity home, Class<T> type) {
        Fragment homeFragment = home.getSupportFragmentManager().findFragmentById(R.id.home_fragment);
        for (Fragment fragment : homeFragment.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The update ids that a list (to-dos or completed) shows, top down. */
    protected static List<Long> shown(Fragment list) {
        RecyclerView rows = list.requireView().findViewById(R.id.frv_updates_list);
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount() - 1; i++) ids.add(rows.getAdapter().getItemId(i));
        return ids;
    }
}
