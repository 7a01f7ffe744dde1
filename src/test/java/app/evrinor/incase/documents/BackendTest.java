package app.evrinor.incase.documents;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.evrinor.incase.R;
import app.evrinor.incase.TestSupport;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.networking.NetworkConfiguration;
import app.evrinor.incase.repositories.DeskDrawer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * Test base: the backend stand-in at its seed state and fresh app singletons (TestSupport), the seed
 * user logged in with case 101 chosen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected static final String EMAIL = TestSupport.EMAIL;
    protected Application app;
    protected AppDatabase db;

    @Before
    public void logIn() {
        app = RuntimeEnvironment.getApplication();
        TestSupport.freshBackend();
        db = AppDatabase.getDatabase(app);
        TestSupport.logIn(EMAIL, TestSupport.PASSWORD);
        prefs().edit().putLong("SELECTED_CASE_ID", 101).commit();
    }

    @After
    public void closeDown() {
        db.close();
    }

    /**
     * Fetches case 101 as the home screen does (documents 2001 with a read confirmation, two
     * options and a dates row; 2002, a TR1 with a witness).
     */
    protected void syncCase() {
        DeskDrawer.getInstance(app).refreshCaseDataForUser(null);
        waitFor(() -> io(() -> db.witnessDao().countWitnessesForDocumentId(2002) == 1
                && db.documentDao().getSyncDocumentFor(2001) != null && db.documentDao().getSyncDocumentFor(2002) != null));
    }

    /** What the server now answers to a GET of this path, as JSON. */
    protected JsonElement server(String path) {
        Request request = new Request.Builder().url(NetworkConfiguration.INCASE_API_BASEURL + path)
                .header("Authorization", "Bearer " + pref("LOGIN_TOKEN")).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A document of case 101 as the server now holds it. */
    protected JsonObject serverDocument(long documentId) {
        for (JsonElement update : server("api/v1/cases/101/updates").getAsJsonObject().getAsJsonArray("updates")) {
            for (JsonElement document : update.getAsJsonObject().getAsJsonArray("documents")) {
                if (document.getAsJsonObject().get("id").getAsLong() == documentId) return document.getAsJsonObject();
            }
        }
        return null;
    }

    /** Runs database work off the main thread, where Room allows it. */
    protected <T> T io(Callable<T> work) {
        return TestSupport.onWorker(work);
    }

    /** Runs the main looper until the condition holds (network replies and workers come back). */
    protected static void waitFor(BooleanSupplier condition) {
        if (!TestSupport.waitUntil(condition, 10000)) throw new AssertionError("timed out");
    }

    /** The activity the app started last, or null. */
    protected Intent nextActivity() {
        return shadowOfApp().getNextStartedActivity();
    }

    protected ShadowApplication shadowOfApp() {
        return shadowOf(app);
    }

    protected String pref(String key) {
        return prefs().getString(key, null);
    }

    protected SharedPreferences prefs() {
        return app.getSharedPreferences(app.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
    }
}
