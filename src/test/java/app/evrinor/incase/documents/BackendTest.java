package app.evrinor.incase.documents;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import app.evrinor.incase.R;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.database.DocumentDao;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.networking.NetworkConfiguration;
import app.evrinor.incase.repositories.Documents;
import app.evrinor.incase.repositories.Processes;
import app.evrinor.incase.roommodel.Document;
import app.evrinor.incase.roommodel.DocumentDates;
import app.evrinor.incase.roommodel.DocumentOption;
import app.evrinor.incase.roommodel.DocumentReadConfirmation;
import app.evrinor.incase.roommodel.DocumentSignature;
import app.evrinor.incase.roommodel.Witness;
import app.evrinor.incase.stub.BackendStub;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * Test base: the backend stand-in at its seed state, the seed user logged in with case 101 chosen,
 * and a fresh database and repositories (their singletons outlive a test otherwise).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected static final String EMAIL = "alex.morgan@example.com";
    protected Application app;
    protected AppDatabase db;

    @Before
    public void logIn() throws Exception {
        // Retrofit calls back on the main thread only where java.vm.name is Dalvik, as on a device
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, Retrofit.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        app = RuntimeEnvironment.getApplication();
        NetworkConfiguration.INCASE_API_BASEURL = BackendStub.start();
        BackendStub.reset();
        // The view model factory keeps the first test's Application (a real process has one)
        for (Class<?> c : new Class<?>[] {AppDatabase.class, Documents.class, Processes.class,
                ViewModelProvider.AndroidViewModelFactory.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        db = AppDatabase.getDatabase(app);
        JsonObject credentials = new JsonObject();
        credentials.addProperty("email", EMAIL);
        credentials.addProperty("password", "Harbour2024!");
        String token = IncaseApiClient.getAnonymousInstance(true).getUsersApi().login(credentials).execute().body().token;
        IncaseApiClient.getAuthorizedInstance(token, true);
        app.getSharedPreferences(app.getString(R.string.preference_file_key), Context.MODE_PRIVATE).edit()
                .putString("LOGIN_TOKEN", token).putString("EMAIL", EMAIL).putLong("SELECTED_CASE_ID", 101).commit();
    }

    @After
    public void closeDown() {
        db.close();
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * Stores documents 2001 (read confirmation, two options, a dates row) and 2002 (TR1: one
     * witness) of update 1002/1003 as the case sync leaves them.
     */
    protected void storeSeedDocuments() {
        io(() -> {
            DocumentDao documents = db.documentDao();
            documents.insert(new Document(2001L, "Contract.pdf", new Date(), new Date(), null, 1002));
            db.signatoriesDao().save(new DocumentSignature("sig-2001-a", 2001, "Alex Morgan", null, 1002, 0, 7));
            documents.insert(new DocumentReadConfirmation("rc-2001-a", 2001, "Alex Morgan", "Alex Morgan", null));
            documents.insert(new DocumentOption("opt-2001-a", 2001, "Proceed with the purchase", false, null, null));
            documents.insert(new DocumentOption("opt-2001-b", 2001, "Ask for changes first", false, null, null));
            documents.insertDates(new DocumentDates("date-2001-a", 2001, null, "Alex Morgan"));
            documents.insert(new Document(2002L, "TR1.pdf", new Date(), new Date(), null, 1003));
            db.signatoriesDao().save(new DocumentSignature("sig-2002-a", 2002, "Alex Morgan", null, 1003, 1, 7));
            db.witnessDao().insert(new Witness("wit-2002-a", null, null, null, null, "witness_1", 2002, 1003, 7, "sig-2002-a", null));
            return null;
        });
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
        try {
            return Executors.newSingleThreadExecutor().submit(work).get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (network replies and workers come back). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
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
