/*
 * Drives the ID-check question through the SNSMobileSDK and checks what reaches the server, the
 * local database and the next activity. start syncs a case and, for questionnaire 3001, first
 * answers the other required questions on the server. It then opens the IdCheckFragment, ticks the
 * disclosure box and presses start. sdkAt waits until the launched SDK is in a given state, and
 * the tests then call submit, review or close on it to move the check along. written and started
 * read the results: the stored q30 answer and the queue of started activities.
 */
package app.evrinor.incase.idcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

import app.evrinor.incase.HomeActivity;
import app.evrinor.incase.MessageActivity;
import app.evrinor.incase.R;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.notifications.InCaseFirebaseMessagingService;
import app.evrinor.incase.ui.questiontypes.IdCheckFragment;
import app.evrinor.incase.ui.questiontypes.QuestionnaireActivityNew;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sumsub.sns.core.SNSMobileSDK;
import com.sumsub.sns.core.data.model.SNSSDKState;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class IdCheckTest extends IdvTest {

    /** The user has answered every other required question of questionnaire 3001 (ID check v2) elsewhere. */
    private void answerTheRest() throws Exception {
        // Every listed question gets the server's current value if it is a JSON object, otherwise
        // an empty object, with text set to "answered". All of them go in one update of
        // questionnaire 3001, and the reply is not checked.
        JsonArray questions = new JsonArray();
        for (String id : new String[]{"q02", "q03", "q04", "q05", "q07", "q09", "q10", "q11", "q12", "q13", "q14", "q17", "q18", "q19"}) {
            // a text the server counts as an answer, the fields that the app's summary reads kept
            JsonElement value = serverQuestion(3001, id).get("value");
            JsonObject question = new JsonObject();
            question.add("value", value.isJsonObject() ? value : new JsonObject());
            question.getAsJsonObject("value").addProperty("text", "answered");
            question.addProperty("id", id);
            questions.add(question);
        }
        JsonObject body = new JsonObject();
        body.add("questions", questions);
        IncaseApiClient.getAuthorizedInstance(token, true).getQuestionnnaireApi().updateQuestion(3001, body).execute();
    }

    private IdCheckFragment start(long caseId, long questionnaireId) throws Exception {
        syncCase(caseId);
        // Only 3001 gets the other answers filled in. For 3002 the tests expect a refusal from the
        // server, not a completed check.
        if (questionnaireId == 3001) {
            answerTheRest();
        }
        IdCheckFragment fragment = openQuestion(questionnaireId, IdCheckFragment.class);
        View start = fragment.getView().findViewById(R.id.question_id_check_start_button);
        // The start button stays disabled until the disclosure checkbox is ticked. Asserting that
        // first keeps the consent step from being skipped.
        assertFalse(start.isEnabled());
        fragment.getView().findViewById(R.id.sumSubDisclosureCheckBox).performClick();
        start.performClick();
        return fragment;
    }

    private SNSMobileSDK sdkAt(Class<? extends SNSSDKState> state) {
        // Polls until an SDK has been launched and its state is an instance of the class asked
        // for. A state that is never reached fails through waitFor's 10 s limit.
        waitFor(() -> SNSMobileSDK.getLaunched() != null && state.isInstance(SNSMobileSDK.getLaunched().getState()));
        return SNSMobileSDK.getLaunched();
    }

    /** Whether the ID-check answer stored on the phone holds this key. */
    private boolean written(String key) {
        // Reads the q30 row from the local database and returns the inner "value" object of its
        // stored JSON.
        JsonObject value = JsonParser.parseString(io(() -> db.questionsDao().getSyncQuestion("q30").getValue()))
                .getAsJsonObject().getAsJsonObject("value");
        // A key that is present but holds JSON null counts as not written, so cleared fields read
        // false.
        return value.has(key) && !value.get(key).isJsonNull();
    }

    private Intent started(Class<?> activity) {
        // Drains the started-activity queue until a match. Activities that don't match are
        // consumed and lost, so a later call never sees them.
        for (Intent i = nextActivity(); i != null; i = nextActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(activity.getName())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void startRunsTheCheckAndPendingCompletesTheUpdateAndGoesHome() throws Exception {
        start(101, 3001);
        SNSMobileSDK sdk = sdkAt(SNSSDKState.Initial.class);
        // started_at is set on the server as soon as the SDK is launched, before anything is
        // submitted.
        assertFalse(serverQuestion(3001, "q30").get("started_at").isJsonNull());

        sdk.submit(true);
        // The device field turning into a primitive marks the answer's arrival on the server. Only
        // after that are the other fields read.
        waitFor(() -> serverQuestion(3001, "q30").getAsJsonObject("value").get("device").isJsonPrimitive());
        JsonObject sent = serverQuestion(3001, "q30").getAsJsonObject("value");
        assertEquals("Android", sent.get("device").getAsString());
        assertFalse(sent.get("applicant_id").isJsonNull());
        // At the pending stage the server's completed_at stays null, while update 1004 is already
        // marked complete on the phone.
        assertTrue(sent.get("completed_at").isJsonNull());
        assertNotNull(io(() -> db.updateDao().getSyncUpdate(1004).getCompletedAt()));
        Intent[] home = new Intent[1];
        // The assignment inside the condition keeps the matching intent, so its extras can be
        // checked once the wait ends.
        waitFor(() -> (home[0] = started(HomeActivity.class)) != null);
        assertTrue(home[0].getBooleanExtra("idCheckCompleted", false));
    }

    @Test
    public void onlyPendingApprovedOrRejectedWriteTheAnswer() throws Exception {
        start(101, 3001);
        SNSMobileSDK sdk = sdkAt(SNSSDKState.Initial.class);

        // submit(false) leaves the check Incomplete, and no applicant_id is written locally.
        sdk.submit(false);
        sdkAt(SNSSDKState.Incomplete.class);
        assertFalse(written("applicant_id"));

        sdk.submit(true);
        waitFor(() -> written("applicant_id"));
        // A pending submission writes applicant_id but not completed_at; only the approved review
        // below fills in completed_at.
        assertFalse(written("completed_at"));

        sdk.review(new SNSSDKState.Approved());
        waitFor(() -> written("completed_at"));
    }

    @Test
    public void leftIncompleteStartOpensTheCheckAgainForTheSameApplicant() throws Exception {
        start(101, 3001);
        sdkAt(SNSSDKState.Initial.class).submit(false);
        sdkAt(SNSSDKState.Incomplete.class).close();
        waitFor(() -> SNSMobileSDK.getLaunched() == null);
        // The applicant id stored for questionnaire 3001 after the first, abandoned attempt is the
        // value the second attempt must send again.
        String applicant = io(() -> db.applicantDao().getApplicantByQuestionnaireId(3001)).getApplicantId();

        start(101, 3001);
        sdkAt(SNSSDKState.Initial.class).submit(true);
        waitFor(() -> written("applicant_id"));
        assertEquals(applicant, serverQuestion(3001, "q30").getAsJsonObject("value").get("applicant_id").getAsString());
    }

    @Test
    public void theServersRefusalsShowTheirMessages() throws Exception {
        start(102, 3002);   // Northgate has no ID-check credit left
        waitFor(() -> app.getString(R.string.out_of_credit_error).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void retryFromTheMessageReopensTheCheck() throws Exception {
        start(101, 3001);
        // Closing at Initial ends this check. The nextActivity call then discards one queued
        // activity, so the later scan for MessageActivity starts after it.
        sdkAt(SNSSDKState.Initial.class).close();
        waitFor(() -> SNSMobileSDK.getLaunched() == null);
        nextActivity();

        // the server's push on the ID check (delivered on a worker thread, as FCM does), then its tap
        InCaseFirebaseMessagingService service = Robolectric.setupService(InCaseFirebaseMessagingService.class);
        RemoteMessage push = new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("type", "id-check")
                .addData("case_id", "101").addData("questionnaire_id", "3001").addData("title", "Your ID check").build();
        Executors.newSingleThreadExecutor().submit(() -> service.onMessageReceived(push)).get(20, TimeUnit.SECONDS);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Reads the first posted notification and its last saved intent, which is what a tap
        // opens.
        Intent[] tapped = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntents();
        Robolectric.buildActivity(HomeActivity.class, tapped[tapped.length - 1]).setup();
        Intent[] message = new Intent[1];
        waitFor(() -> (message[0] = started(MessageActivity.class)) != null);
        // The id-check push names questionnaire 3001 and no update, yet MessageActivity is
        // expected to open update 1004.
        assertEquals(1004, message[0].getLongExtra("MESSAGE_ID", 0));

        Robolectric.buildActivity(MessageActivity.class, message[0]).setup();
        // The activity that MessageActivity starts at once must carry IS_ID_CHECK_RETRY. Opening
        // QuestionnaireActivityNew with that intent launches the SDK again without pressing start.
        Intent retry = nextActivity();
        assertTrue(retry.getBooleanExtra("IS_ID_CHECK_RETRY", false));
        Robolectric.buildActivity(QuestionnaireActivityNew.class, retry).setup();
        sdkAt(SNSSDKState.Initial.class);
    }
}
