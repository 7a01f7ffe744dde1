package app.evrinor.incase.inbox;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import app.evrinor.incase.R;
import app.evrinor.incase.TestSupport;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.repositories.DeskDrawer;
import app.evrinor.incase.stub.BackendStub;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * The inbox and update screens' tests start here: the backend stand-in at its seed, the seed user
 * logged in through the app and case 101 chosen as the case list does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class InboxBase {
    protected Application app;

    @Before
    public void logInAndChooseCase() throws Exception {
        TestSupport.freshBackend();
        // FileProvider keeps the first test's folders (a real process has one data folder)
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        app = RuntimeEnvironment.getApplication();
        TestSupport.logIn(TestSupport.EMAIL, TestSupport.PASSWORD);
        // LOGGED_IN is written just before the credentials row that the case list reads
        waitFor(() -> io(() -> db().loginCredentialsDao().getLoginCredentialsSync()) != null);
        prefs().edit().putLong("SELECTED_CASE_ID", 101).commit();
        DeskDrawer.getInstance(app).refreshCasesForUser(null);
        waitFor(() -> io(() -> db().caseDao().getAllCasesSync().size()) == 2);
    }

    @After
    public void closeDown() {
        db().close();
        FirebaseApp.clearInstancesForTest();
    }

    protected AppDatabase db() {
        return AppDatabase.getDatabase(app);
    }

    protected SharedPreferences prefs() {
        return app.getSharedPreferences(app.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
    }

    /** Runs database work off the main thread, where Room allows it. */
    protected static <T> T io(Callable<T> work) {
        return TestSupport.onWorker(work);
    }

    protected static void waitFor(BooleanSupplier condition) {
        assertTrue("timed out", TestSupport.waitUntil(condition, 10000));
    }

    /** What the server now answers to a GET of this path. */
    protected JsonElement server(String path) {
        Request request = new Request.Builder().url(BackendStub.start() + path)
                .header("Authorization", "Bearer " + prefs().getString("LOGIN_TOKEN", "")).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A file as a document picker hands it over: a content uri of another app's file. */
    protected Intent picked(String stubFile, String name) throws IOException {
        File file = new File(app.getFilesDir(), "incasetemporaryfilestorage/" + name);
        file.getParentFile().mkdirs();
        Files.copy(new File("stubs", stubFile).toPath(), file.toPath());
        return new Intent().setData(FileProvider.getUriForFile(app, app.getPackageName() + ".app.evrinor.incase", file));
    }

    /** Opens the attach sheet of the screen, taps one of its buttons and answers the picker it starts. */
    protected static void attach(Activity activity, View screen, int button, Intent result) {
        screen.findViewById(R.id.ib_action_attach_media).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri photo = picker.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (photo != null) { // the camera writes its photo where it is told
            try (OutputStream out = activity.getContentResolver().openOutputStream(photo)) {
                Files.copy(new File("stubs", "photo.png").toPath(), out);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
