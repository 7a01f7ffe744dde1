/*
 * Shows an NFC passport-check question as a segmented choice and runs the reading flow from it: an
 * optional tutorial video, a camera activity that returns MRZ data, then an NFC activity that is
 * given that data. Results come back through onActivityResult, which reads flags from the shared
 * preferences file and may call sendQuestionnaire. sendQuestionnaire rewrites the question's JSON
 * on a worker thread (selected flags, completed_at, required) and passes it to the host's
 * QuestionActionListener. The host must implement that listener and be a
 * QuestionActionListener-implementing QuestionnaireActivityNew, and the question must arrive
 * through newInstance before the view is built. isNfcReadingFinished and jsonObject are shared
 * between the result handler and the sender.
 */
package app.evrinor.incase.ui.questiontypes;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.evrinor.incase.R;
import app.evrinor.incase.VideoPlayerActivity;
import app.evrinor.incase.apimodel.Updates.CombinedTypeQuestionValue;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.databinding.QuestionNfcCheckBinding;
import app.evrinor.incase.helpers.AuthorizationHelper;
import app.evrinor.incase.helpers.IdApplicantHelper;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.passportreader.ui.activities.CameraActivity;
import app.evrinor.incase.passportreader.ui.activities.NfcActivity;
import app.evrinor.incase.repositories.IdCheckManager;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionActionListener;
import app.evrinor.incase.utilities.AppExecutorService;
import app.evrinor.incase.utilities.DateUtils;
import app.evrinor.incase.utilities.QuestionnaireUtils;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.jmrtd.lds.icao.MRZInfo;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;
import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.listeners.OnSegmentSelectRequestListener;

import timber.log.Timber;

/**
 * Fragment for one NFC-check question; the host activity supplies navigation and sending through
 * QuestionActionListener and the enabled and last-question state through QuestionnaireActivityNew.
 */
public class NfcCheckFragment extends Fragment implements ActivityCompat.OnRequestPermissionsResultCallback {

    public static String TAG = "NfcCheckFragment";
    ProgressBar progressBar;
    Button questionNextButton;
    SegmentedControl<String> questionNfcSegmentedControl;
    private Question question;
    private QuestionActionListener questionActionListener;
    TextView questionTextView;
    TextView questionRequiredTextView;
    ConstraintLayout nfcHintLayout;
    ConstraintLayout nfcLayout;
    ConstraintLayout nfcMissingLayout;
    private QuestionNfcCheckBinding binding;
    Button startNfcButton;
    ImageView biometricPassportHintImageView;
    private View view;
    private VideoView videoHolder;
    /**
     * Set by onActivityResult when the preferences report a finished or skipped reading;
     * sendQuestionnaire only stamps completed_at for the first choice while this is true, and
     * clears it when another choice is sent.
     */
    private boolean isNfcReadingFinished = false;
    /**
     * Holds the most recently built question JSON; sendQuestionnaire and
     * nfcUnavailableUpdateQuestion both overwrite it before use.
     */
    private JSONObject jsonObject = new JSONObject();
    /**
     * Kept across view rebuilds, so checkPermissions can skip adding CAMERA a second time.
     */
    private ArrayList<String> requestPermissions = new ArrayList<>();
    /**
     * Null when the device has no NFC hardware; onCreateView then shows the missing-reader layout,
     * and sendQuestionnaire treats every choice as a non-NFC answer.
     */
    private NfcAdapter nfcAdapter;

    public NfcCheckFragment() {
        // Required empty public constructor
    }

    /**
     * The question is stored as a Serializable under "QUESTION" and restored in onCreate, so it
     * survives fragment recreation by the framework.
     */
    public static NfcCheckFragment newInstance(Question question) {
        NfcCheckFragment fragment = new NfcCheckFragment();
        Bundle args = new Bundle();
        args.putSerializable("QUESTION", question);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // Initialised with the application context before the start button can query the
            // applicant.
            IdCheckManager.getInstance().init(getActivity().getApplicationContext());
        }
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("QUESTION");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = QuestionNfcCheckBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        questionTextView = binding.questionnaireQuestion;
        questionRequiredTextView = binding.questionnaireRequiredText;
        biometricPassportHintImageView = binding.biometricPassportHintIv;
        questionNextButton = binding.questionNextButton;
        questionNfcSegmentedControl = binding.questionRadioFreeTextSelector;
        startNfcButton = binding.questionNfcStartButton;
        progressBar = binding.sendProgressBar;
        nfcLayout = binding.typeNfcCheckLayout;
        nfcMissingLayout = binding.typeNfcMissingLayout;
        nfcHintLayout = binding.typeNfcHintLayout;
        isNfcReadingFinished = false;

        checkPermissions(requestPermissions);

        // The tutorial button lives in the activity's layout, not this fragment's binding; passing
        // false means no MRZ step is requested after the video.
        getActivity().findViewById(R.id.nfc_video_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVideoPlayerActivity(false);
            }
        });
        String questionString = question.getQuestion();
        QuestionnaireUtils.setQuestionTextView(questionTextView, questionString);
        questionRequiredTextView.setVisibility(View.VISIBLE);
        if (question.isRequired()) {
            questionRequiredTextView.setText(R.string.summary_required_text);
        } else {
            questionRequiredTextView.setText(R.string.summary_optional_text);
        }
        // Casting requires the host to be QuestionnaireActivityNew; any other host throws
        // ClassCastException here.
        boolean questionnaireEnabled = ((QuestionnaireActivityNew) getActivity()).isQuestionnaireEnabled();
        QuestionnaireUtils.setViewAndChildrenEnabled(view, questionnaireEnabled);
        // Stays 0 when the JSON has no radio section, which keeps the start button visible.
        int previousSelectedValue = 0;

        if (questionnaireEnabled) {
            questionNextButton.setVisibility(View.VISIBLE);
            if (((QuestionnaireActivityNew) getActivity()).isLastQuestion(question)) {
                questionNextButton.setText(R.string.btn_finish);
            } else {
                questionNextButton.setText(R.string.questionnaire_btn_next);
            }

            // The first segment (position 0) is the choice that needs a reading, so only it shows
            // the start button.
            questionNfcSegmentedControl.addOnSegmentClickListener(holder -> {
                if (holder.getAbsolutePosition() == 0) {
                    startNfcButton.setVisibility(View.VISIBLE);
                } else {
                    startNfcButton.setVisibility(View.GONE);
                }
            });


        } else {
            questionNextButton.setVisibility(View.GONE);
        }

        Glide.with(getActivity()).load(R.drawable.nfc_logo).into(biometricPassportHintImageView);
        nfcAdapter = NfcAdapter.getDefaultAdapter(getActivity());

        if (nfcAdapter == null) {
            String message = "No NFC Reader available";
            Timber.tag(TAG).d(message);
            nfcLayout.setVisibility(View.GONE);
            nfcHintLayout.setVisibility(View.GONE);
            nfcMissingLayout.setVisibility(View.VISIBLE);
        } else {
            nfcLayout.setVisibility(View.VISIBLE);
            nfcMissingLayout.setVisibility(View.GONE);

            // Only its JSON value is read below; it rebuilds the value from the stored question
            // fields.
            final CombinedTypeQuestionValue questionValue = new CombinedTypeQuestionValue(
                    question.getValue(),
                    question.getId(),
                    question.getName(),
                    question.getTags(),
                    question.getType(),
                    question.getQuestion(),
                    question.isRequired(),
                    question.getInformation(),
                    question.isRule(),
                    question.isEnabled(),
                    question.getSkipTo(),
                    question.getSkipToYes(),
                    question.getSkipToNo()
            );
            // Cleared first because setRadioValues adds segments again, and the view can be
            // recreated for the same fragment.
            questionNfcSegmentedControl.removeAllSegments();

            try {
                JSONObject json = new JSONObject(questionValue.getJsonValue());
                if (json.has("value")) {
                    JSONObject valueObject = json.getJSONObject("value");

                    if (valueObject.has("radio")) {
                        JSONObject radioObject = valueObject.getJSONObject("radio");
                        // The returned value drives start-button visibility below: 0 shows the
                        // button, anything else hides it.
                        previousSelectedValue = QuestionnaireUtils.setRadioValues(radioObject, questionNfcSegmentedControl);
                    }
                    // A completed_at that is present and not JSON null marks an earlier finished
                    // reading, so the button is shown as done and disabled; a missing or null
                    // value leaves it startable.
                    if (valueObject.has("completed_at") && !(valueObject.has("completed_at")
                            && valueObject.get("completed_at") == JSONObject.NULL)) {
                        startNfcButton.setText(getResources().getString(R.string.nfc_reading_completed));
                        startNfcButton.setEnabled(false);
                        startNfcButton.setAlpha(0.5f);
                    } else {
                        startNfcButton.setText(getResources().getString(R.string.start_nfc_reading));
                        startNfcButton.setEnabled(true);
                        startNfcButton.setAlpha(1f);
                    }
                }
            } catch (JSONException e) {
                Timber.e(e);
            }

            if (previousSelectedValue == 0) {
                startNfcButton.setVisibility(View.VISIBLE);
            } else {
                startNfcButton.setVisibility(View.GONE);
            }            

            startNfcButton.setOnClickListener(new View.OnClickListener() {
                // Runs after an applicant exists, either at once or as the callback of
                // createApplicant; the dialog lets the user watch the tutorial (which asks for the
                // MRZ step afterwards) or go straight to the camera.
                Runnable selectionActivityCallback = new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(getActivity())
                                .setTitle("Wait")
                                .setMessage("Would you like to watch a brief tutorial before starting?")
                                .setPositiveButton(R.string.question_boolean_button_yes_text, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // open the tutorial video
                                        startVideoPlayerActivity(true);
                                    }
                                })
                                .setNegativeButton(R.string.question_boolean_button_no_text, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // skip the tutorial and go straight to the camera
                                        Intent intent = new Intent(getActivity().getApplicationContext(), CameraActivity.class);
                                        // Request code 12 marks the camera step; onActivityResult
                                        // forwards its MRZ result to the NFC activity.
                                        startActivityForResult(intent, 12);
                                    }
                                })
                                .show();
                    }
                };

                @Override
                public void onClick(View v) {
                    // With no applicant yet, creation is started and the dialog runs as its
                    // callback, so the reading flow always has an applicant behind it.
                    if (IdCheckManager.getInstance().getApplicant() == null) {
                        IdApplicantHelper.createApplicant(getContext(), question.getQuestionnairesId(), selectionActivityCallback);
                    } else {
                        selectionActivityCallback.run();
                    }
                }
            });
            if (previousSelectedValue == 0) {
                startNfcButton.setVisibility(View.VISIBLE);
            } else {
                startNfcButton.setVisibility(View.GONE);
            }
        }

        // The button is disabled and the progress bar shown before sending; the listener receives
        // both views so it can restore them.
        questionNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.VISIBLE);
                questionNextButton.setEnabled(false);
                questionNextButton.setAlpha(0.8f);
                sendQuestionnaire(true);
            }
        });

        if (!questionnaireEnabled) {
            // Returning false rejects every selection request, so the choice is read-only while
            // the questionnaire is disabled.
            questionNfcSegmentedControl.setOnSegmentSelectRequestListener(new OnSegmentSelectRequestListener<String>() {
                @Override
                public boolean onSegmentSelectRequest(SegmentViewHolder<String> segmentViewHolder) {
                    return false;
                }
            });
        }

        // clear the NFC completion flag and reset the attempt counter
        getActivity().getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                .edit()
                .remove("IS_NFC_COMPLETED")
                .apply();
        // Written as 0 under NFC_ATTEMPTS each time the view is built.
        setNfcAttempts(0);
        return view;
    }

    /**
     * Check permissions and request them
     *
     * @param requestPermissions list of permissions to add in case they don't exist
     */
    public void checkPermissions(ArrayList requestPermissions) {
        // CAMERA is added only when not granted and not already listed; any listed permission is
        // then requested with code 410.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && !requestPermissions.contains(Manifest.permission.CAMERA)) {
            requestPermissions.add(Manifest.permission.CAMERA);
        }
        if (!requestPermissions.isEmpty()) {
            requestPermissions(((String[]) requestPermissions.toArray(new String[0])), 410);
        }
    }

    /**
     * Request code 200; when the video activity returns result code 200, onActivityResult opens
     * the camera step.
     */
    public void startVideoPlayerActivity(boolean mrzAfter) {
        Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
        intent.putExtra("mrzAfter", mrzAfter);
        startActivityForResult(intent, 200);
    }

    /**
     * Rebuilds the question JSON from the stored value plus the current segment selection and
     * hands it to the listener; the caller waits for the worker thread to finish, and interruption
     * of that wait is ignored.
     */
    private void sendQuestionnaire(boolean sendNextQuestion) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            String jsonTypeValue = question.getValue();

            boolean isRequired = question.isRequired();
            boolean nfcAlreadyFinished = false;
            try {
                jsonObject = new JSONObject(jsonTypeValue);
                String skipTo = null;
                String noSkipTo = null;
                int choicesIndexTrue = -1;
                if (jsonObject.has("value")) {
                    JSONObject valueObject = jsonObject.getJSONObject("value");
                    if (valueObject.has("radio")) {
                        if (valueObject.getJSONObject("radio").has("choices")) {
                            JSONObject radioObject = valueObject.getJSONObject("radio");
                            JSONArray choicesArray = radioObject.getJSONArray("choices");
                            for (int i = 0; i < choicesArray.length(); i++) {
                                // The selected flag is read before this index is overwritten
                                // below, so skipTo comes from the choice that was selected in the
                                // stored JSON.
                                boolean selectedChoice = choicesArray.getJSONObject(i).getInt("selected") == 1;
                                if (selectedChoice && choicesArray.getJSONObject(i).has("skipTo")) {
                                    skipTo = choicesArray.getJSONObject(i).getString("skipTo");
                                }
                                // Example: with choices [Yes, No] and the user on No, position 1
                                // matches i = 1, so choice 1 gets selected 1, choice 0 gets 0, and
                                // noSkipTo takes choice 1's skipTo.
                                if (i == questionNfcSegmentedControl.getLastSelectedAbsolutePosition()) {
                                    choicesIndexTrue = i;
                                    radioObject.getJSONArray("choices").getJSONObject(i).put("selected", 1);
                                    if (choicesArray.getJSONObject(i).has("skipTo")) {
                                        noSkipTo = choicesArray.getJSONObject(i).getString("skipTo");
                                    }
                                } else {
                                    radioObject.getJSONArray("choices").getJSONObject(i).put("selected", 0);
                                }
                            }
                        }
                    }
                    // True for the first choice (0) or when no position matched (-1), and only on
                    // a device with an NFC adapter. A stored completed_at counts as already
                    // finished; otherwise the current UTC time is written, but only after a
                    // reading has finished.
                    if (choicesIndexTrue <= 0 && nfcAdapter != null) {
                        if (isNfcReadingFinished) {
                            if (valueObject.has("completed_at") && valueObject.get("completed_at") != JSONObject.NULL) {
                                nfcAlreadyFinished = true;
                            } else {
                                valueObject.put("completed_at", DateUtils.toISO8601UTC(new Date()));
                            }
                        }
                    } else {
                        // Any other choice, or no NFC adapter: required questions get a fresh
                        // timestamp, optional ones get JSON null, and the finished flag is reset
                        // for the next attempt.
                        if (isRequired) {
                            setCompletedAt(jsonObject);
                        } else {
                            valueObject.put("completed_at", JSONObject.NULL);
                        }
                        isNfcReadingFinished = false;
                    }
                    jsonObject.put("value", valueObject);
                }
                // Written at the top level so the sent object carries the required state next to
                // value.
                jsonObject.put("required", isRequired);
                if (questionActionListener != null) {
                    // skipTo reflects the previously stored selection and noSkipTo the current
                    // one; the listener decides the rule from both.
                    questionActionListener.onCheckRadioRule(question, skipTo, noSkipTo);
                }
            } catch (JSONException e) {
                Timber.e(e);
                // Only the Next path disabled the button and showed progress, so only then is the
                // UI restored here; the listener is not called after a parse failure.
                if (sendNextQuestion) {
                    getActivity().runOnUiThread(() -> {
                        progressBar.setVisibility(View.GONE);
                        questionNextButton.setEnabled(true);
                        questionNextButton.setAlpha(1f);
                    });
                }
                return;
            }
            if (questionActionListener != null) {
                if (sendNextQuestion) {
                    getActivity().runOnUiThread(() -> {
                    });
                }
                // A reading already stamped before this send is not sent again.
                if (!nfcAlreadyFinished) {
                    questionActionListener.onSendQuestionnaire(jsonObject, question, progressBar, questionNextButton);
                }
            }
        });
        executor.shutdown();
        try {
            executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
        } catch (InterruptedException e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The flags are read before any branch, so the skipped flag can be cleared and still
        // counted as completed in this call.
        SharedPreferences preferences = getActivity()
                .getApplicationContext()
                .getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        boolean nfcReadingCompleted = preferences
                .getBoolean("IS_NFC_COMPLETED", false);

        boolean nfcIsSkipped = preferences.getBoolean("HAS_SKIPPED_NFC_CHECK", false);
        // Result code 200 comes from the video activity; the camera step starts with mrzAfter
        // false and nothing else in this call runs.
        if (resultCode == 200) {
            Intent intent = new Intent(getContext(), CameraActivity.class);
            intent.putExtra("mrzAfter", false);
            startActivityForResult(intent, 12);
            return;
        }
        // A skipped check selects the second segment and is handled like a finished reading, so
        // the answer is sent with that choice.
        if (nfcIsSkipped) {
            questionNfcSegmentedControl.setSelectedSegment(1);
            preferences
                    .edit().remove("HAS_SKIPPED_NFC_CHECK").apply();
            Timber.tag(TAG).d("NFC Check has been skipped and will be set to 'No' value");
            nfcReadingCompleted = true;
        }

        // This class only reads and removes IS_NFC_COMPLETED, and onCreateView removes it, so it
        // is true here only if another component set it after the view was built.
        if (nfcReadingCompleted) {
            isNfcReadingFinished = true;
            startNfcButton.setText(getResources().getString(R.string.nfc_reading_completed));
            sendQuestionnaire(false);
        } else {
            isNfcReadingFinished = false;
            startNfcButton.setText(getResources().getString(R.string.start_nfc_reading));
        }
        // Only a successful camera result continues; its MRZInfo extra is passed to the NFC
        // activity under the same key with request code 11.
        if (requestCode == 12) {
            if (resultCode != Activity.RESULT_OK) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
            Intent intent = new Intent(getContext(), NfcActivity.class);
            intent.putExtra(
                    "KEY_MRZ_INFO", (MRZInfo) data.getSerializableExtra("KEY_MRZ_INFO"));
            startActivityForResult(intent, 11);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time, so the listener is set for every later callback.
        if (context instanceof QuestionActionListener) {
            questionActionListener = (QuestionActionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement QuestionActionListener");
        }
    }

    /**
     * Marks the question as done when NFC is unavailable and saves it. The JSON gets a current
     * completed_at and is wrapped as {"questions":[...]} for the update call, which runs
     * synchronously on the shared executor. The in-memory question and the database row are
     * updated only after that call returns; an IOException or JSONException stops the task before
     * either local update.
     */
    public void nfcUnavailableUpdateQuestion() {
        AppExecutorService.getInstance().submitRunnable(new Callable<Void>() {
            @Override
            public Void call() throws JSONException, IOException {
                jsonObject = new JSONObject(question.getValue());
                setCompletedAt(jsonObject);

                JsonArray questionBodyArray = new JsonArray();
                questionBodyArray.add(JsonParser.parseString(jsonObject.toString()).getAsJsonObject());

                JsonObject questionUpdateObject = new JsonObject();
                questionUpdateObject.add("questions", questionBodyArray);

                final IncaseApiClient client = IncaseApiClient
                        .getAuthorizedInstance(AuthorizationHelper.getAuthorizationToken(getContext()), true);

                client.getQuestionnnaireApi().updateQuestion(
                        question.getQuestionnairesId(), questionUpdateObject).execute().body();

                question.setValue(jsonObject.toString());

                AppDatabase.getDatabase(getContext()).questionsDao()
                        .updateValue(jsonObject.toString(), question.getId());

                return null;
            }
        });

    }

    /**
     * Sets selected to 0 on every choice; throws JSONException when value, radio or choices is
     * missing.
     */
    public void resetSelected(JSONObject object) throws JSONException {
        JSONObject radioObject = object.getJSONObject("value").getJSONObject("radio");
        JSONArray choicesArray = radioObject.getJSONArray("choices");
        for (int i = 0; i < choicesArray.length(); i++) {
            choicesArray.getJSONObject(i).put("selected", 0);
        }
    }

    /**
     * Only marks the given index; other choices keep their flags, so call resetSelected first for
     * a single selection. An index with no choice object throws JSONException.
     */
    public void setSelectedChoiceAsTrue(JSONObject object, int key) throws JSONException {
        JSONObject radioObject = object.getJSONObject("value").getJSONObject("radio");
        JSONArray choicesArray = radioObject.getJSONArray("choices");
        choicesArray.getJSONObject(key).put("selected", 1);
    }

    /**
     * Overwrites completed_at inside the value object with the current time in ISO 8601 UTC;
     * throws JSONException when there is no value object.
     */
    public void setCompletedAt(JSONObject jsonObject) throws JSONException {
        jsonObject.getJSONObject("value").put("completed_at", DateUtils.toISO8601UTC(new Date()));
    }

    /**
     * Uses getContext(), so it must run while the fragment is attached.
     */
    private void setNfcAttempts(int i) {
        getContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE).edit().putInt("NFC_ATTEMPTS", i).apply();
    }
}
