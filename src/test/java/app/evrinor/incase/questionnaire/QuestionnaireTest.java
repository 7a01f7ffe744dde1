package app.evrinor.incase.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.evrinor.incase.R;
import app.evrinor.incase.TestSupport;
import app.evrinor.incase.apimodel.Updates.UpdateCaseDto;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.networking.NetworkConfiguration;
import app.evrinor.incase.repositories.DeskDrawer;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.stub.BackendStub;
import app.evrinor.incase.ui.questiontypes.QuestionnaireActivityNew;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Test base: the backend stand-in at its seed state, its user logged in with case 101 chosen, the
 * cases synced into a fresh database as the app stores them, and fresh repository singletons.
 * Questionnaire 3001 holds one question of each type; 3002 needs two signatures.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class QuestionnaireTest {
    protected static final long FORM = 3001;
    protected Application app;
    protected AppDatabase db;
    protected QuestionnaireActivityNew activity;
    protected long opened;

    @Before
    public void logInAndSync() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSupport.freshBackend();
        NetworkConfiguration.INCASE_API_BASEURL = BackendStub.start();
        db = AppDatabase.getDatabase(app);
        JsonObject credentials = new JsonObject();
        credentials.addProperty("email", "alex.morgan@example.com");
        credentials.addProperty("password", "Harbour2024!");
        String token = IncaseApiClient.getAnonymousInstance(true).getUsersApi().login(credentials).execute().body().token;
        IncaseApiClient.getAuthorizedInstance(token, true);
        app.getSharedPreferences(app.getString(R.string.preference_file_key), Context.MODE_PRIVATE).edit()
                .putString("LOGIN_TOKEN", token).commit();
        sync(102);
        sync(101);
    }

    /** Stores the case's updates as the app's case sync does. */
    protected void sync(long caseId) {
        app.getSharedPreferences(app.getString(R.string.preference_file_key), Context.MODE_PRIVATE).edit()
                .putLong("SELECTED_CASE_ID", caseId).commit();
        io(() -> {
            DeskDrawer deskDrawer = DeskDrawer.getInstance(app);
            UpdateCaseDto caseData = deskDrawer.getDataForCase().execute().body();
            deskDrawer.saveCaseUpdates(caseData.updates, caseData.id);
            return null;
        });
    }

    /**
     * Changes the stand-in's copy of a questionnaire (as the case handler would on the server) and
     * syncs again.
     */
    protected void onServer(long questionnaireId, Consumer<JsonObject> change) throws Exception {
        change.accept(serverState(questionnaireId));
        sync(102);
        sync(101);
    }

    /** The stand-in's state; each request it answers holds this object's lock. */
    protected static Object stubState() throws Exception {
        Field api = BackendStub.class.getDeclaredField("api");
        api.setAccessible(true);
        return api.get(null);
    }

    @SuppressWarnings("unchecked")
    private static JsonObject serverState(long questionnaireId) throws Exception {
        Object state = stubState();
        Field questionnaires = state.getClass().getDeclaredField("questionnaires");
        questionnaires.setAccessible(true);
        return ((Map<Long, JsonObject>) questionnaires.get(state)).get(questionnaireId);
    }

    /** A question in the stand-in's copy of a questionnaire. */
    protected static JsonObject question(JsonObject questionnaire, String id) {
        for (JsonElement q : questionnaire.getAsJsonArray("questions")) {
            if (q.getAsJsonObject().get("id").getAsString().equals(id)) return q.getAsJsonObject();
        }
        throw new AssertionError("no question " + id);
    }

    @After
    public void closeDown() {
        db.close();
        FirebaseApp.clearInstancesForTest();
    }

    /** Opens the questionnaire as an update's questionnaire row does, and waits for its pages. */
    protected QuestionnaireActivityNew open(long questionnaireId, String name) {
        Intent intent = new Intent(app, QuestionnaireActivityNew.class)
                .putExtra("MESSAGE_ID", questionnaireId).putExtra("MESSAGE_TITLE", name);
        opened = questionnaireId;
        activity = Robolectric.buildActivity(QuestionnaireActivityNew.class, intent).setup().get();
        waitFor(() -> pager().getAdapter().getCount() > 1);
        return activity;
    }

    protected ViewPager pager() {
        return activity.findViewById(R.id.questionnaire_view_pager);
    }

    /** The shown page's view. */
    protected View page() {
        waitFor(() -> activity.getCurrentFragment().getView() != null);
        return activity.getCurrentFragment().getView();
    }

    /** Opens the page of the question with this id through its summary row, as a tap does. */
    protected View openQuestion(String id) {
        int row = indexOf(id);
        activity.onItemClick(null, row, null, true);
        waitFor(() -> activity.getCurrentFragment().getView() != null);
        return page();
    }

    /** Id of the question on the shown page. */
    protected String shownQuestion() {
        return ((Question) activity.getCurrentFragment().getArguments().getSerializable("QUESTION")).getId();
    }

    /** Row of the question among the enabled ones (page = row + 1). */
    protected int indexOf(String id) {
        java.util.List<Question> enabled = io(() -> db.questionsDao().getSyncQuestionsList(opened));
        int row = 0;
        for (Question q : enabled) {
            if (q.getId().equals(id)) return row;
            if (q.isEnabled()) row++;
        }
        throw new AssertionError("no question " + id);
    }

    /** Taps Next on the shown page and waits until the pager has moved on and the send has ended. */
    protected void next(View page) {
        int before = pager().getCurrentItem();
        View next = page.findViewById(R.id.question_next_button);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        waitFor(() -> pager().getCurrentItem() != before && next.isEnabled());
    }

    /** The stored answer ("value") of a question. */
    protected JsonObject stored(String id) {
        return com.google.gson.JsonParser.parseString(io(() -> db.questionsDao().getSyncQuestion(id)).getValue())
                .getAsJsonObject();
    }

    /** The server's copy of a questionnaire. */
    protected JsonObject server(long questionnaireId) {
        return io(() -> IncaseApiClient.getAuthorizedInstance(
                app.getSharedPreferences(app.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                        .getString("LOGIN_TOKEN", null), false)
                .getQuestionnnaireApi().getQuestionnaire(questionnaireId).execute().body());
    }

    /** The server's copy of a question. */
    protected JsonObject server(long questionnaireId, String id) {
        return question(server(questionnaireId), id);
    }

    /** Runs database and network work off the main thread. */
    protected <T> T io(Callable<T> work) {
        return TestSupport.onWorker(work);
    }

    /** Runs the main looper until the condition holds. */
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
}
