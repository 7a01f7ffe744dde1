package app.evrinor.incase.idcheck;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.evrinor.incase.R;
import app.evrinor.incase.TestSupport;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.networking.NetworkConfiguration;
import app.evrinor.incase.repositories.DeskDrawer;
import app.evrinor.incase.roommodel.LoginCredentials;
import app.evrinor.incase.stub.BackendStub;
import app.evrinor.incase.ui.questiontypes.QuestionnaireActivityNew;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Test base: the backend stand-in at its seed state, its user logged in with a case chosen and
 * synced into a fresh database, as the app's own log-in and case sync leave them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class IdvTest {
    protected Application app;
    protected AppDatabase db;
    protected String token;

    @Before
    public void logIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSupport.freshBackend();
        NetworkConfiguration.INCASE_API_BASEURL = BackendStub.start();
        db = AppDatabase.getDatabase(app);
        JsonObject credentials = new JsonObject();
        credentials.addProperty("email", TestSupport.EMAIL);
        credentials.addProperty("password", TestSupport.PASSWORD);
        token = IncaseApiClient.getAnonymousInstance(true).getUsersApi().login(credentials).execute().body().token;
        IncaseApiClient.getAuthorizedInstance(token, true);
        io(() -> {
            db.loginCredentialsDao().insert(new LoginCredentials(1, TestSupport.EMAIL, token));
            return null;
        });
    }

    @After
    public void closeDown() {
        db.close();
        FirebaseApp.clearInstancesForTest();
    }

    /** Chooses the case and stores it as the app's case sync does. */
    protected void syncCase(long caseId) {
        prefs().edit()
                .putString("LOGIN_TOKEN", token).putLong("SELECTED_CASE_ID", caseId).commit();
        DeskDrawer.getInstance(app).refreshCaseData();
    }

    /** Opens a questionnaire and turns its pages until a fragment of this type is up. */
    protected <F extends Fragment> F openQuestion(long questionnaireId, Class<F> type) {
        QuestionnaireActivityNew activity = Robolectric.buildActivity(QuestionnaireActivityNew.class,
                new Intent(app, QuestionnaireActivityNew.class).putExtra("MESSAGE_ID", questionnaireId)).setup().get();
        ViewPager pager = activity.findViewById(R.id.questionnaire_view_pager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 1);
        FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) pager.getAdapter();
        for (int page = 0; page < adapter.getCount(); page++) {
            if (type.isInstance(adapter.getItem(page))) {
                F fragment = type.cast(adapter.getItem(page));
                pager.setCurrentItem(page, false);
                waitFor(() -> fragment.getView() != null);
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The app's preference file. */
    protected SharedPreferences prefs() {
        return app.getSharedPreferences(app.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
    }

    /** The questionnaire as the server now holds it. */
    protected JsonObject serverQuestion(long questionnaireId, String questionId) {
        for (com.google.gson.JsonElement q : io(() -> IncaseApiClient.getAuthorizedInstance(token, false).getQuestionnnaireApi()
                .getQuestionnaire(questionnaireId).execute().body()).getAsJsonArray("questions")) {
            if (q.getAsJsonObject().get("id").getAsString().equals(questionId)) {
                return q.getAsJsonObject();
            }
        }
        throw new AssertionError("no question " + questionId);
    }

    /** Runs database work off the main thread, where Room allows it. */
    protected <T> T io(Callable<T> work) {
        return TestSupport.onWorker(work);
    }

    /** Runs the main looper until the condition holds (network replies and workers come back). */
    protected static void waitFor(BooleanSupplier condition) {
        if (!TestSupport.waitUntil(condition, 10000)) {
            throw new AssertionError("timed out");
        }
    }

    protected Intent nextActivity() {
        return shadowOf(app).getNextStartedActivity();
    }
}
