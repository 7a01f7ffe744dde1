package app.evrinor.incase.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.evrinor.incase.R;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.utilities.AppExecutorService;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Static helpers for finding ID-check questions and reading their version and completion state
 * from question JSON.
 */
public class IdCheckHelpers {
    public static final String TAG = "IdCheckHelpers";

    /**
     * Retrieve questionnaire from API and check if any are marked incomplete
     *
     * @param questionnaireId questionnaire ID to check
     * @param activity        activity used to get the application context
     * @return a future that is false if any question other than an ID-check question is incomplete
     */
    public static Future<Boolean> areIdQuestionsComplete(long questionnaireId, Activity activity) {
        // The network call below uses the synchronous execute(), so it must run on the executor
        // and not on the calling thread.
        Callable<Boolean> getQuestionnaireCallable =
                new Callable<Boolean>() {

                    @Override
                    public Boolean call() throws Exception {
                        JsonObject questionnaire;
                        JsonArray questionsArray;

                        Context context = activity.getApplicationContext();

                        SharedPreferences sharedPref = context.getSharedPreferences(
                                context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
                        // If no login token is stored, the fixed default string is sent as the
                        // token.
                        String token = sharedPref.getString("LOGIN_TOKEN", "DEFAULTVALUE!!!");

                        // unpack questionnaire response into array of questions
                        questionnaire = (JsonObject) IncaseApiClient.getAuthorizedInstance(token, true)
                                .getQuestionnnaireApi()
                                .getQuestionnaire(questionnaireId)
                                .execute()
                                .body();
                        questionsArray = questionnaire.getAsJsonArray("questions");

                        boolean isComplete;
                        // iterate through array of questions, exit early if any are incomplete
                        for (JsonElement questionJson : questionsArray) {
                            // parseBoolean is true only for "true" in any case, so JSON true gives
                            // true and any other value, such as "1" or "yes", gives false.
                            isComplete = Boolean.parseBoolean(questionJson
                                    .getAsJsonObject()
                                    .get("completed")
                                    .getAsString());
                            String questionType = questionJson
                                    .getAsJsonObject()
                                    .get("type")
                                    .getAsString();
                            // exit early if a question other than an id-check question is incomplete
                            if (!isComplete && !StringUtils.containsIgnoreCase(questionType, "id-check")) {
                                Timber.d("ID Check question incomplete");
                                return false;
                            }
                        }
                        // if no such question is incomplete then all must be complete
                        Timber.d("Completed IdCheckHelper.areIdQuestionsComplete");
                        return true;
                    }
                };
        return AppExecutorService.getInstance().submitRunnable(getQuestionnaireCallable);
    }

    /**
     * Returns the first question whose type is exactly "id-check" (case-sensitive), or null when
     * there is none.
     */
    public static Question getIdCheckQuestionFromList(List<Question> questions) {
        for (Question question : questions) {
            if (question.getType().equals("id-check")) {
                return question;
            }
        }

        return null;
    }

    /**
     * Get question version out of question class, use version 1 if version is null
     * <p>
     * Positional arguments:
     *
     * @param question question to check
     * @return the version number of the question
     */
    public static Integer getIdCheckQuestionVersion(Question question) {
        if (question.getVersion() == null) return 1;
        return question.getVersion();
    }

    /**
     * check whether the ID-check question is version 2
     * <p>
     * Positional arguments:
     *
     * @param question question to check
     * @return true if the question is version 2
     */
    public static boolean isIdCheckV2(Question question) {
        // Comparing against an int literal unboxes the Integer, so this compares values, not
        // references. A null version counts as 1.
        return getIdCheckQuestionVersion(question) == 2;
    }

    /**
     * Check question is completed or not
     * <p>
     * Positional arguments:
     *
     * @param question question to check
     */
    public static boolean isIdCheckQuestionIncomplete(Question question) {
        JsonObject jsonObject = JsonParser.parseString(question.getValue()).getAsJsonObject();
        // toString of a JSON null is "null", but a string value serialises with quotes as
        // "\"null\"". So this is true only when completed_at is an actual JSON null.
        return jsonObject.getAsJsonObject("value").get("completed_at").toString().equals("null");
    }
}
