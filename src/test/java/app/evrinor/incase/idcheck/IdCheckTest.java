package app.evrinor.incase.idcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.evrinor.incase.HomeActivity;
import app.evrinor.incase.MessageActivity;
import app.evrinor.incase.R;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.ui.questiontypes.IdCheckFragment;
import app.evrinor.incase.ui.questiontypes.QuestionnaireActivityNew;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sumsub.sns.core.SNSMobileSDK;
import com.sumsub.sns.core.data.model.SNSSDKState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class IdCheckTest extends IdvTest {

    /** The user has answered every other required question of questionnaire 3001 (ID check v2) elsewhere. */
    private void answerTheRest() throws Exception {
        JsonArray questions = new JsonArray();
        for (String id : new String[]{"q02", "q03", "q04", "q05", "q07", "q09", "q10", "q11", "q12", "q13", "q14", "q17", "q18", "q19"}) {
            JsonObject question = JsonParser.parseString("{\"value\":{\"text\":\"answered\"}}").getAsJsonObject();
            question.addProperty("id", id);
            questions.add(question);
        }
        JsonObject body = new JsonObject();
        body.add("questions", questions);
        IncaseApiClient.getAuthorizedInstance(token, true).getQuestionnnaireApi().updateQuestion(3001, body).execute();
    }

    private IdCheckFragment start(long caseId, long questionnaireId) throws Exception {
        syncCase(caseId);
        if (questionnaireId == 3001) {
            answerTheRest();
        }
        IdCheckFragment fragment = openQuestion(questionnaireId, IdCheckFragment.class);
        View start = fragment.getView().findViewById(R.id.question_id_check_start_button);
        assertFalse(start.isEnabled());
        fragment.getView().findViewById(R.id.sumSubDisclosureCheckBox).performClick();
        start.performClick();
        return fragment;
    }

    private SNSMobileSDK sdkAt(Class<? extends SNSSDKState> state) {
        waitFor(() -> SNSMobileSDK.getLaunched() != null && state.isInstance(SNSMobileSDK.getLaunched().getState()));
        return SNSMobileSDK.getLaunched();
    }

    /** Whether the ID-check answer stored on the phone holds this key. */
    private boolean written(String key) {
        JsonObject value = JsonParser.parseString(io(() -> db.questionsDao().getSyncQuestion("q30").getValue()))
                .getAsJsonObject().getAsJsonObject("value");
        return value.has(key) && !value.get(key).isJsonNull();
    }

    private Intent startedHome() {
        for (Intent i = nextActivity(); i != null; i = nextActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(HomeActivity.class.getName())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void startRunsTheCheckAndPendingCompletesTheUpdateAndGoesHome() throws Exception {
        start(101, 3001);
        SNSMobileSDK sdk = sdkAt(SNSSDKState.Initial.class);
        assertFalse(serverQuestion(3001, "q30").get("started_at").isJsonNull());

        sdk.submit(true);
        waitFor(() -> serverQuestion(3001, "q30").getAsJsonObject("value").get("device").isJsonPrimitive());
        JsonObject sent = serverQuestion(3001, "q30").getAsJsonObject("value");
        assertEquals("Android", sent.get("device").getAsString());
        assertFalse(sent.get("applicant_id").isJsonNull());
        assertTrue(sent.get("completed_at").isJsonNull());
        assertNotNull(io(() -> db.updateDao().getSyncUpdate(1004).getCompletedAt()));
        assertTrue(startedHome().getBooleanExtra("idCheckCompleted", false));
    }

    @Test
    public void onlyPendingApprovedOrRejectedWriteTheAnswer() throws Exception {
        start(101, 3001);
        SNSMobileSDK sdk = sdkAt(SNSSDKState.Initial.class);

        sdk.submit(false);
        sdkAt(SNSSDKState.Incomplete.class);
        assertFalse(written("applicant_id"));

        sdk.submit(true);
        waitFor(() -> written("applicant_id"));
        assertFalse(written("completed_at"));

        sdk.review(new SNSSDKState.Approved());
        waitFor(() -> written("completed_at"));
    }

    @Test
    public void theServersRefusalsShowTheirMessages() throws Exception {
        start(102, 3002);   // Northgate has no ID-check credit left
        waitFor(() -> app.getString(R.string.out_of_credit_error).equals(ShadowToast.getTextOfLatestToast()));

        IncaseApiClient.getAuthorizedInstance(token, true).getIdCheckApi().createApplicant(3001).execute();
        start(101, 3001);
        waitFor(() -> app.getString(R.string.id_check_already_started_error).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void retryFromTheMessageReopensTheCheck() throws Exception {
        start(101, 3001);
        sdkAt(SNSSDKState.Initial.class).close();
        waitFor(() -> SNSMobileSDK.getLaunched() == null);
        nextActivity();

        Robolectric.buildActivity(MessageActivity.class, new Intent(app, MessageActivity.class)
                .putExtra("MESSAGE_ID", 1004L).putExtra("QUESTIONNAIRE_ID", 3001L)
                .putExtra("MESSAGE_TITLE", "Property information form").putExtra("MESSAGE_TYPE", "id-check")).setup();
        Intent retry = nextActivity();
        assertTrue(retry.getBooleanExtra("IS_ID_CHECK_RETRY", false));
        Robolectric.buildActivity(QuestionnaireActivityNew.class, retry).setup();
        sdkAt(SNSSDKState.Initial.class);
    }
}
