package app.evrinor.incase.helpers;

import android.content.Context;

import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.Questionnaires;
import app.evrinor.incase.utilities.AppExecutorService;
import app.evrinor.incase.utilities.DateUtils;
import app.evrinor.incase.utilities.QuestionnaireUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionnaireHelpers {
    public static String TAG = "QuestionnaireHelpers";

    Context context;
    AppDatabase db;


    public QuestionnaireHelpers(Context context) {
        this.context = context;
        this.db = AppDatabase.getDatabase(context);
    }

    /**
     * check by questionnaire ID if the questionnaire contains an id-check question
     *
     * @param questionnaireId ID of questionnaire to check for ID check data
     * @return Future that's true if questionnaire is an id-check questionnaire
     */
    public Future<Boolean> isIdCheckQuestionnaire(long questionnaireId) {
        Callable<Boolean> checkIdCheckQuestionnaire = () -> {
            List<Question> questions = db.questionsDao().getQuestionsListStaticData(questionnaireId);
            for (Question question : questions) {
                if (question.getType().equals("id-check")) {
                    return true;
                }
            }

            // default to false if no ID-check question found
            return false;
        };

        return AppExecutorService.getInstance().submitRunnable(checkIdCheckQuestionnaire);
    }

    /**
     * check if summary screen can be skipped
     *
     * @param questions           the list of questions
     * @param adapterCurrentItem  the current page index, where is the adapter currently displaying
     * @return should skip summary screen or not
     */
    public boolean shouldSkipSummaryScreen(List<Question> questions, int adapterCurrentItem) {
        // The && short-circuits, so questions.get(0) is only evaluated on page 0. The list must be
        // non-empty whenever adapterCurrentItem is 0.
        return adapterCurrentItem == 0 && questions.get(0).getRead_at() == null;
    }

    /**
     * Set a single question to read
     *
     * @param question question to set as read at
     * @param dateTime timestamp of read operation
     */
    public void setQuestionReadAt(Question question, Date dateTime) {
        Callable<Void> setQuestionReadCallable =
                new Callable<Void>() {
                    @Override
                    public Void call() throws JSONException, IOException {
                        JSONObject questionValueJson;

                        // add read_at to the question value
                        questionValueJson = new JSONObject(question.getValue());
                        questionValueJson.put("read_at", DateUtils.toISO8601UTC(dateTime));

                        JsonArray questionArrayJson = new JsonArray();
                        // The value was edited with org.json, but the payload is built with Gson,
                        // so it is round-tripped through a string. Result: {"questions":[{...value
                        // with read_at...}]}.
                        questionArrayJson.add(
                                JsonParser.parseString(questionValueJson.toString()).getAsJsonObject());

                        // generate request body
                        JsonObject jsonPayload = new JsonObject();
                        jsonPayload.add("questions", questionArrayJson);

                        // The server update comes first. If execute() throws, neither the
                        // in-memory question nor the local row gets read_at. The same holds when
                        // the server answers with an error status.
                        boolean updated = IncaseApiClient.getAuthorizedInstance(AuthorizationHelper.getAuthorizationToken(context), true)
                                .getQuestionnnaireApi()
                                .updateQuestion(question.getQuestionnairesId(), jsonPayload)
                                .execute()
                                .isSuccessful();
                        if (!updated) {
                            return null;
                        }

                        // store in DB
                        question.setRead_at(dateTime);

                        AppDatabase.getDatabase(context)
                                .questionsDao()
                                .updateReadAt(question.getRead_at(), question.getId());

                        return null;
                    }
                };
        // The future is discarded, so exceptions from the callable are not seen by the caller.
        AppExecutorService.getInstance().submitRunnable(setQuestionReadCallable);
    }

    /**
     * This blocks the calling thread on one or two executor tasks through get(), without a
     * timeout.
     */
    public boolean isQuestionnaireEnabled(Questionnaires questionnaire) throws ExecutionException, InterruptedException, TimeoutException {
        boolean isIdCheckQuestionnaire =
                isIdCheckQuestionnaire(questionnaire.getId()).get();

        if (isIdCheckQuestionnaire) {
            AppExecutorService executor = AppExecutorService.getInstance();
            Callable<Question> getIdCheckQuestion = new Callable<Question>() {
                @Override
                public Question call() throws Exception {
                    List<Question> list = db.questionsDao().getSyncQuestionsList(questionnaire.getId());
                    return IdCheckHelpers.getIdCheckQuestionFromList(list);
                }
            };
            Question idCheckQuestion = executor.submitRunnable(getIdCheckQuestion).get();
            if (IdCheckHelpers.isIdCheckV2(idCheckQuestion)) {
                JsonObject jsonObject = JsonParser.parseString(idCheckQuestion.getValue()).getAsJsonObject();
                // started_at is read from the top level of the question value. As with
                // completed_at, only a JSON null gives "null", and any started value disables the
                // questionnaire.
                String startedAt = jsonObject.get("started_at").toString();
                if (!startedAt.equals("null")) {
                    return false;
                }
            }
        }

        // Example: required 2 and signatures 2 gives true; required 2 and signatures 1 gives
        // false; required 0 with completed_at null gives true; required 0 and completed gives
        // false.
        if (
                (questionnaire.getRequired_signatures() > 0
                        && questionnaire.getRequired_signatures() == questionnaire.getSignatures())
                        || (questionnaire.getRequired_signatures() == 0
                        && questionnaire.getCompleted_at() == null)) {
            return true;
        }
        return false;
    }

    /**
     * This returns true only when "value" is a non-null object and every listed field is present,
     * non-null and blank after trimming. A missing or null field returns false. For example,
     * {"a":"  "} with {"a"} gives true and {"a":"x"} gives false. An empty params array gives
     * true.
     */
    public Boolean checkIfQuestionDataIsEmpty(String[] params, JsonObject questionnaireValue) {
        if (questionnaireValue.has("value") && !questionnaireValue.get("value").isJsonNull()) {
            JsonObject valueObject = questionnaireValue.getAsJsonObject("value");
            for (String string : params) {
                if (!valueObject.has(string)) {
                    return false;
                }
                if (valueObject.get(string).isJsonNull()) {
                    return false;
                }
                if (!valueObject.get(string).getAsString().trim().isEmpty()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * True when "value" is an object in which every listed field is filled
     * (QuestionnaireUtils.filled): the completed form of the fields that checkIfQuestionDataIsEmpty
     * tests for blanks.
     */
    public Boolean checkIfQuestionDataIsComplete(String[] params, JsonObject questionnaireValue) {
        return questionnaireValue.get("value") instanceof JsonObject
                && QuestionnaireUtils.filled(questionnaireValue.getAsJsonObject("value"), params);
    }

    public static Boolean isCurrentScreenSummaryScreen(Integer adapterCurrentItem) {
        // Objects.equals accepts a null position without throwing.
        return Objects.equals(adapterCurrentItem,
                app.evrinor.incase.constants.Questionnaires.SUMMARY_SCREEN_POSITION);
    }

    public static boolean isIdCheckQuestionnaireReadyToSign(
            String questionnaireName,
            Boolean isQuestionnaireSummarySignButtonEnabled,
            Boolean isQuestionnaireEnabled) {
        // The name must match exactly, including case. Both Boolean flags are unboxed, so a null
        // flag throws a NullPointerException once the name matches.
        return "Identity Check".equals(questionnaireName)
                && isQuestionnaireSummarySignButtonEnabled
                && isQuestionnaireEnabled;
    }
}
