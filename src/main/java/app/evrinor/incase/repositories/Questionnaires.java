/*
 * Saves questionnaire answers in the local database and sends them to the server, and uploads file
 * attachments for one question. Each send method first writes the new answer and timestamps
 * locally. It then builds a JSON body shaped as a name plus a questions array, with updated_at
 * and, when known, completed_at. It stores that body as the questionnaire's local value and posts
 * it with a blocking Retrofit call, authorized by the login token kept in shared preferences.
 * These calls block on the network and the DAO, so Android requires them to run off the main
 * thread; view changes are posted back through runOnUiThread. The static attachment path uploads
 * only files not yet stored, inserts the rows the server returns, and reports the outcome through
 * a SendAttachmentListener, with static fields carrying executor results back to the caller.
 */
package app.evrinor.incase.repositories;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LiveData;

import app.evrinor.incase.AttachmentElement;
import app.evrinor.incase.HomeActivity;
import app.evrinor.incase.MessageActivity;
import app.evrinor.incase.R;
import app.evrinor.incase.SendImageAdapter;
import app.evrinor.incase.apimodel.Updates.CaseUpdateQuestionnairesDto;
import app.evrinor.incase.apimodel.Updates.QuestionValue;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.networking.QuestionnaireApi;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionnaireAttachments;
import app.evrinor.incase.roommodel.QuestionnaireSignature;
import app.evrinor.incase.ui.questiontypes.SendAttachmentListener;
import app.evrinor.incase.utilities.ApiUtils;
import app.evrinor.incase.utilities.DateUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class Questionnaires {


    /**
     * Request code handed to requestPermissions; the activity's permission callback receives it
     * back.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Buffer for attachment rows parsed from an upload response; it is filled, inserted and then
     * cleared within sendAttachments.
     */
    private static List<QuestionnaireAttachments> questionAttachmentList = new ArrayList<>();
    /**
     * Result slot written on the executor thread by getSyncAttachmentsForQuestion and read by
     * sendAttachments once that executor has terminated; it keeps the last lookup's rows until the
     * next lookup overwrites them.
     */
    private static List<QuestionnaireAttachments> questionnaireAttachmentsList;
    /**
     * Both storage permissions are requested together whenever the write permission is missing.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Result slot for getNumberOfQuestionAttachments, written on its executor thread and returned
     * after the wait.
     */
    private static long numberOfQuestionAttachment;
    /**
     * getInstance(Context) keeps the first instance. getInstance(Activity) replaces it when a
     * different activity is passed.
     */
    private static volatile Questionnaires instance;
    /**
     * Set only by the Context constructor, just as activity is set only by the Activity
     * constructor. The send methods read preferences and post UI work through activity, so they
     * need an instance built from an Activity.
     */
    private Context context;
    private Activity activity;
    private AppDatabase db;

    /**
     * With a null activity, no field is set and db stays null.
     */
    public Questionnaires(Activity activity) {
        if (activity != null) {
            this.activity = activity;
            this.db = AppDatabase.getDatabase(activity);
        }
    }

    public Questionnaires(Context context) {
        if (context != null) {
            this.context = context;
            this.db = AppDatabase.getDatabase(context);
        }
    }

    /**
     * Returns the existing instance unless a different activity is passed.
     */
    public static Questionnaires getInstance(Activity activity) {
        // Activities are compared by reference. A null argument keeps any existing instance; if
        // there is none, it builds one whose fields all stay null.
        if (instance == null || (activity != null && instance.activity != activity)) {
            instance = new Questionnaires(activity);
        }
        return instance;
    }

    public static Questionnaires getInstance(Context context) {
        // Returns any existing instance unchanged, including one built from an Activity, so the
        // result may hold an activity and no context.
        if (instance == null) {
            instance = new Questionnaires(context);
        }
        return instance;
    }

    public void updateUserQuestionnaire() {
    }

    /**
     * The DAO's LiveData delivers the signature rows for this questionnaire to observers and
     * updates them as those rows change.
     */
    public LiveData<List<QuestionnaireSignature>> getQuestionnaireSignaturesLiveData(long questionnaireId){
        return db.questionnairesDao().getQuestionnaireSignaturesLiveData(questionnaireId);
    }

    /** Hides the progress bar and turns Next back on, on the main thread, when all three are given. */
    private void showNextButtonAgain(ProgressBar progressBar, Button questionNextButton) {
        if (activity != null && progressBar != null && questionNextButton != null) {
            activity.runOnUiThread(() -> {
                progressBar.setVisibility(View.GONE);
                questionNextButton.setEnabled(true);
                questionNextButton.setAlpha(1f);
            });
        }
    }

    /**
     * The current answer is saved first, then the whole questionnaire is rebuilt from every stored
     * question value and sent. Failures with the three views present show a dialog built from the
     * server's error message.
     */
    public void sendQuestionnaire(JSONObject jsonObject, Question question,
                                  long questionnaireId, ProgressBar progressBar, Button questionNextButton) {
        Date date = new Date();
        // Must run before getSyncQuestionsList below, so the rebuilt list already holds this new
        // answer.
        db.questionsDao().updateValue(jsonObject.toString(), question.getId());
        db.questionnairesDao().updateUpdatedAt(date.getTime(), question.getQuestionnairesId());
        List<Question> questionList = new ArrayList<>(db.questionsDao().getSyncQuestionsList(questionnaireId));

        JsonElement jsonElement = new JsonObject();
        String values = "";
        String questionnaireName = "";
        JsonArray jsonArray = new JsonArray();
        // Each stored value is spliced in raw, so it must already be JSON text. For values
        // {"id":"a"} and {"id":"b"}, values becomes {"id":"a"},{"id":"b"}, with a trailing comma.
        for (Question q : questionList) {
            questionnaireName = q.getQuestionnaireName();
            // The questionnaireId parameter is overwritten by each question's own id, so the
            // request goes to the id of the last question listed.
            questionnaireId = q.getQuestionnairesId();

            values = values + q.getValue();
            values = values + ",";
            jsonElement = new JsonObject().get(values);
            jsonArray.add(q.getValue());
        }

        // Remove last comma
        values = values.substring(0, values.length() - 1);


        SharedPreferences sharedPref = activity.getSharedPreferences(
                activity.getApplicationContext().getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // The token is read fresh on each call; the second argument is the fallback used when no
        // token is stored.
        String loginToken = sharedPref.getString("LOGIN_TOKEN","DEFAULT!!!");


        if (!values.isEmpty()) {
            // JSONObject.quote adds the surrounding quotes and escapes the name, giving e.g.
            // {"name":"Intake","questions":[A,B]}.
            values = "{\"name\":" + JSONObject.quote(questionnaireName) + ",\"questions\":[" + values + "]}";
        }
        JSONObject json = null;
        try {
            // A parse error is only logged.
            json = new JSONObject(values);
        } catch (JSONException err) {
            Timber.e(err);
        }

        // The org.json text is reparsed into a Gson JsonObject because the API call takes a Gson
        // body. updated_at is the send time in ISO 8601 UTC.
        JsonObject gsonObject = (JsonObject) new JsonParser().parse(json.toString());
        gsonObject.addProperty("updated_at", DateUtils.toISO8601UTC(new Date()));
        // Stored before the request, so the local copy holds the body even when the network call
        // fails.
        db.questionnairesDao().updateQuestionnairesValue(gsonObject.toString(), question.getQuestionnairesId());
        Timber.d("Updating question with value: %s", gsonObject.toString());
        QuestionnaireApi questionnnaireApi = IncaseApiClient.getAuthorizedInstance(loginToken, false).getQuestionnnaireApi();
        try {
            // Fetched before the call so that both dialog buttons can refresh the case data
            // afterwards.
            DeskDrawer deskDrawer = DeskDrawer.getInstance(activity.getApplication());
            // execute() blocks until the reply arrives. A network failure throws IOException,
            // while an HTTP error returns normally with a null body.
            Response<CaseUpdateQuestionnairesDto> response = questionnnaireApi.updateQuestionWithResponse(questionnaireId, gsonObject).execute();
            CaseUpdateQuestionnairesDto caseUpdateQuestionnairesDto = response.body();
            // The same body is written again once a response has arrived.
            db.questionnairesDao().updateQuestionnairesValue(gsonObject.toString(), question.getQuestionnairesId());

            // The server reports which questions are enabled. The loop stops at the first null
            // entry, and later entries are not applied.
            // A non-2xx reply has no body: nothing is applied and the save counts as failed.
            for (QuestionValue questionValue : caseUpdateQuestionnairesDto == null
                    ? Collections.<QuestionValue>emptyList() : caseUpdateQuestionnairesDto.getQuestions()) {
                if (questionValue == null) {
                    break;
                }
                db.questionsDao().updateEnabled(questionValue.isEnabled(), questionValue.getId());
            }

            // Pauses this thread for 100 ms; an interrupt surfaces through the
            // InterruptedException handler below.
            Thread.sleep(100);
            // check if the response was successful
            if (caseUpdateQuestionnairesDto != null && !caseUpdateQuestionnairesDto.getName().isEmpty()) {
                // hide progress bar, re-enable next button
                showNextButtonAgain(progressBar, questionNextButton);

                // Success means a parsed body whose name is not empty.
                Timber.d("Question save successful");
            } else {
                // Without all three views, the failure is only logged and no dialog is shown.
                if (activity != null && progressBar != null && questionNextButton != null) {
                    try {
                        // The raw error body is read from the first response.
                        ResponseBody body = response.errorBody();
                        // body.string() can throw IOException, which lands in the outer handler.
                        // An absent or non-JSON body throws JSONException here, and the button is
                        // restored without a dialog.
                        JSONObject errorBody = new JSONObject(body != null ? body.string() : "");

                        // back to main thread
                        activity.runOnUiThread(() -> {
                            try {
                                // The dialog cannot be cancelled, so the user must pick a button;
                                // each button restores the views, refreshes the case data and
                                // dismisses the dialog.
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                // This expects an error body shaped like
                                // {"error":{"message":"..."}}; a missing key throws JSONException
                                // inside the UI task.
                                builder.setMessage(errorBody.getJSONObject("error").getString("message"))
                                        .setCancelable(false)
                                        .setNegativeButton("OK", (dialog, id) -> {
                                            // OK opens the message screen for this question's
                                            // update, with its actions hidden.
                                            Intent intent = new Intent(activity.getApplicationContext(), MessageActivity.class);
                                            intent.putExtra("MESSAGE_ID", question.getUpdateId());
                                            intent.putExtra("MESSAGE_TYPE", "questionnaire");
                                            intent.putExtra("SHOW_MESSAGE_ACTIONS", false);
                                            // CLEAR_TOP drops any activities above an existing
                                            // instance of the target; NEW_TASK starts it in its
                                            // own task if needed.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                            activity.startActivity(intent);
                                            progressBar.setVisibility(View.GONE);
                                            questionNextButton.setEnabled(true);
                                            questionNextButton.setAlpha(1f);
                                            deskDrawer.refreshCaseData();
                                            dialog.dismiss();
                                        })
                                        .setPositiveButton("GO TO MESSAGES", (dialog, id) -> {
                                            // GO TO MESSAGES returns to the home screen, asking it
                                            // to load messages.
                                            Intent intent = new Intent(activity.getApplicationContext(), HomeActivity.class);
                                            intent.putExtra("LOAD_MESSAGES", true);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                            activity.startActivity(intent);
                                            progressBar.setVisibility(View.GONE);
                                            questionNextButton.setEnabled(true);
                                            questionNextButton.setAlpha(1f);
                                            deskDrawer.refreshCaseData();
                                            dialog.dismiss();
                                        });
                                AlertDialog alert = builder.create();

                                alert.show();

                            } catch (JSONException e) {
                                // Reached when the error JSON lacks error.message; the views are
                                // restored and no dialog appears.
                                e.printStackTrace();
                                showNextButtonAgain(progressBar, questionNextButton);
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showNextButtonAgain(progressBar, questionNextButton);
                    }


                }

                // Logged on every failed reply, whether or not a dialog was shown.
                Timber.d("Question Save failed");
            }
        } catch (IOException e) {
            // Network or read failures leave local data saved and only restore the views.
            Timber.e(e);
            showNextButtonAgain(progressBar, questionNextButton);
        } catch (InterruptedException e) {
            // Only the sleep can be interrupted. The interrupt is rethrown unchecked, while
            // IOException is logged and the UI restored.
            throw new RuntimeException(e);
        }
    }

    /**
     * The caller supplies the other questions' JSON strings instead of reading them from the
     * database. The current answer goes first, and questionnaireId is used as passed. A failed
     * reply only restores the views, with no dialog.
     */
    public void sendQuestions(List<String> questionListToSend, JSONObject jsonObject, Question question,
                              long questionnaireId, ProgressBar progressBar, Button questionNextButton) {
        Date date = new Date();
        db.questionsDao().updateValue(jsonObject.toString(), question.getId());
        db.questionnairesDao().updateUpdatedAt(date.getTime(), question.getQuestionnairesId());
        // Read after the writes above, so any completion time already stored is sent as
        // completed_at.
        Date completedAt = db.questionnairesDao().getSyncQuestionnaire(questionnaireId).getCompleted_at();
        StringBuilder value = new StringBuilder();
        value.append(jsonObject.toString());
        value.append(',');
        String questionnaireName = question.getQuestionnaireName();


        // With jsonObject {"a":1} and list ["{\"b\":2}"], value becomes {"a":1},{"b":2}, with a
        // trailing comma.
        for (String s : questionListToSend) {
            value.append(s);
            value.append(',');
        }

        // value always holds at least the current answer and its comma, so after trimming it is
        // never empty.
        value = new StringBuilder(value.substring(0, value.length() - 1));

        SharedPreferences sharedPref = activity.getSharedPreferences(
                activity.getApplicationContext().getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        String loginToken = sharedPref.getString("LOGIN_TOKEN","DEFAULT!!!");
        // valu starts as the same builder as value and is replaced by the wrapped form.
        StringBuilder valu = value;
        // Always true here, since jsonObject.toString() is never empty.
        if (value.length() > 0) {
            valu = new StringBuilder("{\"name\":" + JSONObject.quote(questionnaireName) + ",\"questions\":[" + value + "]}");
        }
        JSONObject json = null;
        try {
            json = new JSONObject(valu.toString());
        } catch (JSONException err) {
            Timber.e(err);
        }
        // The completion time goes in only when the stored questionnaire has one.
        JsonObject gsonObject = (JsonObject) new JsonParser().parse(json.toString());
        gsonObject.addProperty("updated_at", DateUtils.toISO8601UTC(new Date()));
        if (completedAt != null) {
            gsonObject.addProperty("completed_at", DateUtils.toISO8601UTC(completedAt));
        }
        Timber.d("Question fragment gson value: %s", gsonObject.toString());
        QuestionnaireApi questionnnaireApi = IncaseApiClient.getAuthorizedInstance(loginToken, false).getQuestionnnaireApi();
        try {
            // Same endpoint as sendQuestionnaire; the parsed body carries the server's enabled
            // flags.
            Response<CaseUpdateQuestionnairesDto> response = questionnnaireApi.updateQuestionWithResponse(questionnaireId, gsonObject).execute();
            CaseUpdateQuestionnairesDto caseUpdateQuestionnairesDto = response.body();
            // Update the questionnaire's local value
            db.questionnairesDao().updateQuestionnairesValue(gsonObject.toString(), question.getQuestionnairesId());

            // A non-2xx reply has no body: nothing is applied and the save counts as failed.
            for (QuestionValue questionValue : caseUpdateQuestionnairesDto == null
                    ? Collections.<QuestionValue>emptyList() : caseUpdateQuestionnairesDto.getQuestions()) {
                if (questionValue == null) {
                    break;
                }
                db.questionsDao().updateEnabled(questionValue.isEnabled(), questionValue.getId());
            }

            // Same 100 ms pause; an interrupt becomes an unchecked exception.
            Thread.sleep(100);
            // check if the response was successful
            if (caseUpdateQuestionnairesDto != null && !caseUpdateQuestionnairesDto.getName().isEmpty()) {
                // hide progress bar, re-enable next button
                showNextButtonAgain(progressBar, questionNextButton);
                Timber.d("Question save successful");
            } else {
                // Any reply without a named body restores the views just as success does.
                showNextButtonAgain(progressBar, questionNextButton);
                Timber.d("Question save failed");
            }
        } catch (IOException e) {
            Timber.e(e);
            showNextButtonAgain(progressBar, questionNextButton);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Marks the questionnaire completed now, both locally and in the body it sends. It uses the
     * raw-body endpoint, so enabled flags are not applied and success depends only on the HTTP
     * status.
     */
    public void updateQuestionnaireWithCompletedAt(long questionnaireId, ProgressBar progressBar, Button questionNextButton) {
        Date date = new Date();
        db.questionnairesDao().updateUpdatedAt(date.getTime(), questionnaireId);
        // Written before the read below, so the row fetched next carries this completion time.
        db.questionnairesDao().updateQuestionnairesCompletedAt(date, questionnaireId);
        app.evrinor.incase.roommodel.Questionnaires questionnaire = db.questionnairesDao().getSyncQuestionnaire(questionnaireId);

        // With no questions, the loop is skipped and questionnaireId and the empty name keep their
        // starting values.
        List<Question> questionList = new ArrayList<>(db.questionsDao().getSyncQuestionsList(questionnaireId));

        JsonElement jsonElement = new JsonObject();
        String values = "";
        String questionnaireName = "";
        JsonArray jsonArray = new JsonArray();
        for (Question q : questionList) {
            questionnaireName = q.getQuestionnaireName();
            // As in sendQuestionnaire, this takes the last question's questionnaire id.
            questionnaireId = q.getQuestionnairesId();

            values = values + q.getValue();
            values = values + ",";
            jsonElement = new JsonObject().get(values);
            jsonArray.add(q.getValue());
        }

        // Remove last comma
        values = values.substring(0, Math.max(0, values.length() - 1));


        SharedPreferences sharedPref = activity.getSharedPreferences(
                activity.getApplicationContext().getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        String loginToken = sharedPref.getString("LOGIN_TOKEN","DEFAULT!!!");


        // The second test wraps the empty case as well: no questions gives
        // {"name":"","questions":[]}.
        if (!values.isEmpty() || questionList.isEmpty()) {
            values = "{\"name\":" + JSONObject.quote(questionnaireName) + ",\"questions\":[" + values + "]}";
        }
        JSONObject json = null;
        try {
            json = new JSONObject(values);
        } catch (JSONException err) {
            Timber.e(err);
        }

        JsonObject gsonObject = (JsonObject) new JsonParser().parse(json.toString());

        gsonObject.addProperty("updated_at", DateUtils.toISO8601UTC(new Date()));
        // Normally set by the update above, unless no questionnaire row exists for the id.
        if (questionnaire != null && questionnaire.getCompleted_at() != null) {
            gsonObject.addProperty("completed_at", DateUtils.toISO8601UTC(questionnaire.getCompleted_at()));
        }

        // Stored under the possibly reassigned id before the request is made.
        db.questionnairesDao().updateQuestionnairesValue(gsonObject.toString(), questionnaireId);
        QuestionnaireApi questionnnaireApi = IncaseApiClient.getAuthorizedInstance(loginToken, false).getQuestionnnaireApi();
        try {
            // This endpoint returns the raw body, which is not parsed here.
            Response<ResponseBody> response = questionnnaireApi.updateQuestion(questionnaireId, gsonObject).execute();
            // check if the response was successful
            if (response.isSuccessful()) {
                // hide progress bar, re-enable next button
                showNextButtonAgain(progressBar, questionNextButton);
                Timber.d("Question save successful");
            } else {
                showNextButtonAgain(progressBar, questionNextButton);
                Timber.d("Question save failed");
            }
        } catch (IOException e) {
            // Network failures are only logged here; the views keep their current state.
            Timber.e(e);
        }
    }

    /**
     * Runs the query on a new single-thread executor and waits for it to finish, then leaves the
     * rows in questionnaireAttachmentsList. The wait has no practical time limit; if it is
     * interrupted, the field may still hold the previous lookup.
     */
    private static void getSyncAttachmentsForQuestion(Context context, long questionnaireId, String questionId) {
        AppDatabase db = AppDatabase.getDatabase(context);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> questionnaireAttachmentsList = db.questionnairesDao().getSyncAttachmentsFor(questionnaireId, questionId));
        executor.shutdown();
        try {
            executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Only the write permission is checked. The request is asynchronous, so callers continue
     * before the user answers.
     */
    public static void verifyStoragePermissions(Activity activity) {

        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * Blocks on the network and database, so it must be called off the main thread. An empty
     * adapter gives onAttachmentsError when required and nothing is stored, otherwise success. New
     * files are uploaded: a 2xx reply inserts rows and gives success, other replies give
     * onErrorResponse, and exceptions give onException.
     */
    public static void sendAttachments(Activity activity, SendImageAdapter sendAttachmentsImageAdapter,
                                       String questionId, long questionnaireId, ProgressBar progressBar,
                                       boolean required, SendAttachmentListener listener) {
        verifyStoragePermissions(activity);
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (sendAttachmentsImageAdapter.getItemCount() > 0) {
            List<AttachmentElement> attachmentList = sendAttachmentsImageAdapter.getAttachmentsList();
            List<AttachmentElement> checkList = new ArrayList<>();
            // Fills questionnaireAttachmentsList with rows already stored for this question, read
            // right after.
            getSyncAttachmentsForQuestion(activity, questionnaireId, questionId);
            // Only upload attachments that are not stored yet
            if ((Questionnaires.questionnaireAttachmentsList != null) && !Questionnaires.questionnaireAttachmentsList.isEmpty()) {
                // Files are matched by display name only. For example, with a.jpg and b.jpg in the
                // adapter and a.jpg stored, only b.jpg is uploaded. Elements with a null URI never
                // match, so they are always queued.
                for (AttachmentElement element : attachmentList) {
                    boolean isPresent = false;
                    for (QuestionnaireAttachments questionnaireAttachment : Questionnaires.questionnaireAttachmentsList) {
                        Uri uri = element.getFileUri();
                        if (uri != null) {
                            String fileName = ApiUtils.getFileName(activity, uri);
                            if ((fileName != null) && fileName.equals(questionnaireAttachment.getFilename())) {
                                isPresent = true;
                            }
                        }
                    }
                    if (!isPresent) {
                        checkList.add(element);
                    }
                }
            } else {
                // Nothing stored yet, so every selected file is uploaded.
                checkList = new ArrayList<>(attachmentList);
            }

            if (!checkList.isEmpty()) {
                for (AttachmentElement element : checkList) {
                    // Built before the request, so failures here fall outside the try below and
                    // reach no listener.
                    MultipartBody.Part part = ApiUtils.prepareFilePart(activity, element.getFileUri());
                    parts.add(part);
                }
                // The question id goes as a plain text part next to the files.
                RequestBody descriptionPart = ApiUtils.createPartFromString(questionId);

                SharedPreferences sharedPref = activity.getSharedPreferences(
                        activity.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
                String loginToken = sharedPref.getString("LOGIN_TOKEN", "DEFAULTVALUE!!!");

                // The upload is sent to the questionnaire given by id.
                Call<JsonArray> call = IncaseApiClient.getAuthorizedInstance(loginToken, false).getAttachmentsApi()
                        .uploadAttachments(parts, descriptionPart, questionnaireId);
                try {
                    Response<JsonArray> response = call.execute();
                    if (response.isSuccessful()) {
                        // success
                        for (JsonElement file : response.body()) {
                            JsonObject body = file.getAsJsonObject();
                            String createdAt = body.get("created_at").getAsString();
                            String updatedAt = body.get("updated_at").getAsString();
                            QuestionnaireAttachments questionnaireAttachments1 = new QuestionnaireAttachments(body.get("id").getAsLong(),
                                    body.get("path").getAsString(), body.get("filename").getAsString(), body.get("question_id").getAsString(),
                                    body.get("questionnaire_id").getAsLong(), DateUtils.fromISO8601UTC(createdAt),
                                    DateUtils.fromISO8601UTC(updatedAt), null);
                            questionAttachmentList.add(questionnaireAttachments1);
                        }
                        if (questionAttachmentList.size() > 0) {
                            // Inserted on a separate executor and awaited, so the rows exist
                            // before the listener is told.
                            AppDatabase db = AppDatabase.getDatabase(activity);
                            ExecutorService executor = Executors.newSingleThreadExecutor();
                            executor.execute(() -> {
                                db.questionnairesDao().insertAllQuestionAttachments(questionAttachmentList);
                            });
                            executor.shutdown();
                            try {
                                executor.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
                            } catch (InterruptedException e) {
                                Timber.e(e);
                            }
                            // Cleared so a later call does not insert these rows again.
                            questionAttachmentList.clear();
                        }

                        listener.onSuccessfulResponse();
                    } else {
                        listener.onErrorResponse();
                    }
                } catch (Exception e) {
                    // Covers the request, the response parsing and the insert alike.
                    listener.onException();
                }
            } else {
                // Every selected file is already stored. Success is reported only if the question
                // has stored attachments; otherwise no callback fires.
                if (getNumberOfQuestionAttachments(activity, questionId) > 0) {
                    listener.onSuccessfulResponse();
                }
            }
        } else {
            // Nothing selected: the question passes unless it is required and has no stored
            // attachment.
            if ((getNumberOfQuestionAttachments(activity, questionId) == 0) && required) {
                listener.onAttachmentsError();
            } else {
                listener.onSuccessfulResponse();
            }
        }
    }

    /**
     * Counts stored attachments by question id alone, with the same executor-and-wait pattern,
     * returning the value through numberOfQuestionAttachment.
     */
    private static long getNumberOfQuestionAttachments(Activity activity, String questionId) {
        AppDatabase db = AppDatabase.getDatabase(activity);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> numberOfQuestionAttachment = db.questionnairesDao().countNumberOfQuestionAttachments(questionId));
        executor.shutdown();
        try {
            executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
        } catch (InterruptedException ignored) {
        }
        return numberOfQuestionAttachment;
    }
}
