/*
 * Shows one ID-check question of a questionnaire and runs the identity verification with the
 * SNSMobileSDK. When the view is built, it reads the question's stored value. If that value holds
 * an applicant id, the fragment looks up the local Applicant row, records it in IdCheckManager and
 * offers a continue button. Otherwise it offers a start button that the disclosure checkbox gates.
 * Starting or continuing asks the server to create an applicant (loadApplicant), then fetches an
 * SDK access token (loadToken), and only then runs the callback that launches the SDK
 * (startKYCModule). SDK state changes write the applicant ids and a completion time back into the
 * question's value in Room and pass it to the QuestionActionListener; for V2 questionnaires they
 * also mark the case update done and return to HomeActivity.
 */
package app.evrinor.incase.ui.questiontypes;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.evrinor.incase.HomeActivity;
import app.evrinor.incase.MyApplication;
import app.evrinor.incase.R;
import app.evrinor.incase.apimodel.IdCheck.ApplicantDto;
import app.evrinor.incase.apimodel.Updates.IdCheckQuestionValue;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.databinding.QuestionIdCheckBinding;
import app.evrinor.incase.helpers.AuthorizationHelper;
import app.evrinor.incase.helpers.IdCheckHelpers;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.repositories.IdCheckManager;
import app.evrinor.incase.roommodel.Applicant;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionActionListener;
import app.evrinor.incase.utilities.DateUtils;
import app.evrinor.incase.utilities.QuestionnaireUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sumsub.sns.core.SNSActionResult;
import com.sumsub.sns.core.SNSMobileSDK;
import com.sumsub.sns.core.data.listener.SNSActionResultHandler;
import com.sumsub.sns.core.data.listener.SNSCompleteHandler;
import com.sumsub.sns.core.data.listener.SNSErrorHandler;
import com.sumsub.sns.core.data.listener.SNSStateChangedHandler;
import com.sumsub.sns.core.data.model.SNSCompletionResult;
import com.sumsub.sns.core.data.model.SNSSDKState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The host activity must implement QuestionActionListener, or onAttach throws. It must also be a
 * QuestionnaireActivityNew, because onCreateView casts getActivity() to that class.
 */
public class IdCheckFragment extends Fragment {

    public static final String TAG = "IdCheckFragment";

    private static final int KYC_REQUEST_CODE = 1;

    private static final String FLOW_NAME = "Basic_mobile";
    private View view;
    Button startIdCheckButton;
    Button continueIdCheckButton;
    CheckBox sumSubDisclosureCheckbox;
    ProgressBar progressBar;
    Button questionNextButton;
    /**
     * Pending answer to whether the questionnaire's other ID questions are complete. It is
     * refreshed in onCreateView and onResume, and read with a five-second timeout when the start
     * button is pressed.
     */
    private Future<Boolean> idChecksCompleted = null;
    /**
     * Restored from arguments in onCreate. The SDK state handler replaces it with a fresh copy
     * read from the database, so later reads see the stored value and not the one passed in.
     */
    private Question question;
    private long questionnaireId;
    private QuestionIdCheckBinding binding;
    private QuestionActionListener questionActionListener;
    /**
     * Reassigned from the question value on each Next click. If that parse fails, it keeps its
     * previous contents, which start as an empty object, and those are still sent.
     */
    private JSONObject jsonObject = new JSONObject();
    /**
     * Filled by the background lookup in onCreateView. It stays null when no local row matches the
     * stored applicant id.
     */
    private Applicant applicant;
    /**
     * Set once in onCreate. It chooses between V2 handling (mark the case update completed, go
     * home) and V1 handling (show the leave message).
     */
    private boolean isIdCheckV2Questionnaire = false;

    public IdCheckFragment() {

    }

    /**
     * Packs the question and questionnaire id under the keys "QUESTION" and "QUESTIONNAIRE_ID",
     * which onCreate reads back. No listener is passed here; onAttach takes it from the host
     * activity.
     */
    public static IdCheckFragment newInstance(long questionnaireId, Question question) {
        IdCheckFragment fragment = new IdCheckFragment();
        Bundle args = new Bundle();
        args.putSerializable("QUESTION", question);
        args.putLong("QUESTIONNAIRE_ID", questionnaireId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets only the question. questionnaireId stays 0 unless arguments are also supplied.
     */
    public IdCheckFragment(Question question) {
        this.question = question;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hands the manager the application context before any step of the ID-check flow asks it
        // for an applicant or token.
        if (getActivity() != null) {
            IdCheckManager.getInstance().init(getActivity().getApplicationContext());
        }
        // Arguments override what a constructor set. After the framework recreates the fragment
        // with the no-argument constructor, the arguments are the only source of the question and
        // questionnaire id.
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("QUESTION");
            questionnaireId = getArguments().getLong("QUESTIONNAIRE_ID");
        }

        // Evaluated after the question is restored, so it reflects the argument copy when there is
        // one.
        isIdCheckV2Questionnaire = IdCheckHelpers.isIdCheckV2(question);
    }

    /**
     * The listener given here is replaced in onAttach, which always assigns the attaching context
     * or throws.
     */
    public IdCheckFragment(long questionnaireId, Question question, QuestionActionListener questionActionListener) {
        this.questionnaireId = questionnaireId;
        this.question = question;
        this.questionActionListener = questionActionListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent; the container parameter is not
        // used.
        binding = QuestionIdCheckBinding.inflate(getLayoutInflater());
        view = binding.getRoot();

        questionNextButton = binding.questionNextButton;
        startIdCheckButton = binding.questionIdCheckStartButton;
        continueIdCheckButton = binding.questionIdCheckContinueButton;
        sumSubDisclosureCheckbox = binding.sumSubDisclosureCheckBox;
        progressBar = binding.sendProgressBar;

        QuestionnaireUtils.setQuestionTextView((TextView) view.findViewById(R.id.questionnaire_question), question.getQuestion());

        TextView requiredText = (TextView) view.findViewById(R.id.questionnaire_required_text);
        // The label is always shown; only its text switches between required and optional.
        requiredText.setVisibility(View.VISIBLE);
        if (question.isRequired()) {
            requiredText.setText(R.string.summary_required_text);
        } else {
            requiredText.setText(R.string.summary_optional_text);
        }

        // Resets the checkbox to enabled and unticked. The applicant branch below ticks and locks
        // it again.
        enableAndUncheckSumSubDisclosure();

        // A ClassCastException follows if the host is not a QuestionnaireActivityNew.
        boolean enabled = ((QuestionnaireActivityNew) getActivity()).isQuestionnaireEnabled();

        //If questionnaire is not enabled, but the question is an Id Check V2 question and the ID check not completed, then enable it.
        if(!enabled && IdCheckHelpers.isIdCheckV2(question) && IdCheckHelpers.isIdCheckQuestionIncomplete(question)) {
            enabled = true;
        }
        // Enables or disables the whole view tree. The explicit setEnabled calls further down run
        // after this and take precedence for those buttons.
        QuestionnaireUtils.setViewAndChildrenEnabled(view, enabled);

        // The Next button is shown only on an editable page. On the host's last question its label
        // becomes Finish.
        if (enabled) {
            questionNextButton.setVisibility(View.VISIBLE);

            if (((QuestionnaireActivityNew) getActivity()).isLastQuestion(question)) {
                questionNextButton.setText(R.string.btn_finish);
            } else {
                questionNextButton.setText(R.string.questionnaire_btn_next);
            }

        } else {
            questionNextButton.setVisibility(View.GONE);
        }

        // Load the json when creating the fragment
        IdCheckQuestionValue idCheckValue = new IdCheckQuestionValue(question.getValue(), question.getId(), question.getName(), question.getTags(), question.getType(), question.getQuestion(), question.isRequired(), question.getInformation(), question.isRule(), question.isEnabled(), question.getSkipTo(), question.getSkipToYes(), question.getSkipToNo());

        // A non-null applicant id in the stored value means an applicant was created earlier, so
        // the page offers to continue rather than start.
        if (idCheckValue.getApplicantId() != null) {
            AppDatabase db = AppDatabase.getDatabase(getContext());
            // The lookup runs on a single worker thread. awaitTermination with Long.MAX_VALUE
            // nanoseconds then blocks the current thread until it finishes, so applicant is set
            // before the buttons are configured.
            ExecutorService executor = Executors.newSingleThreadExecutor();

            applicant = null;
            executor.execute(() -> {
                applicant = db.applicantDao().getApplicantByApplicantId(idCheckValue.getApplicantId());
                // With no matching local row, the manager is not updated and keeps whatever
                // applicant it already held.
                if (applicant != null) {
                    IdCheckManager.getInstance().setApplicant(idCheckValue.getApplicantId(), applicant.getId());
                }
            });


            executor.shutdown();
            try {
                executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that awaitTermination cleared, so callers can still
                // see it.
                Thread.currentThread().interrupt();
            }

            // set continueIdCheckButton to visible, and hide start button.
            continueIdCheckButton.setVisibility(View.VISIBLE);
            startIdCheckButton.setVisibility(View.GONE);

            // disable sumsub checkbox
            disableAndCheckSumSubDisclosure();

            // A completed check keeps the continue button clickable; only its label changes to the
            // completed text.
            if (idCheckValue.getCompletedAt() != null) {
                continueIdCheckButton.setText(R.string.id_check_completed);
            } else {
                continueIdCheckButton.setText(R.string.continue_id_check);
            }


        } else {
            // New id check - start from scratch.

            IdCheckManager.getInstance().setApplicant(null, -1L);
            // The label is set even though the button is hidden just below. The manager was reset
            // to no applicant (id -1) just above.
            continueIdCheckButton.setText(R.string.start_id_check);

            // set continueIdCheckButton to gone, and set start button to visible
            continueIdCheckButton.setVisibility(View.GONE);
            startIdCheckButton.setVisibility(View.VISIBLE);

            // enable and uncheck sumsub checkbox
            enableAndUncheckSumSubDisclosure();

            // The start button stays disabled and dimmed to alpha 0.8 until the disclosure box is
            // ticked.
            startIdCheckButton.setEnabled(false);
            startIdCheckButton.setAlpha(0.8f);
        }
        // Runs in both branches, so the continue button is clickable even when the view tree was
        // disabled above.
        continueIdCheckButton.setEnabled(true);
        continueIdCheckButton.setAlpha(1f);

        // Starts the completeness check early, so its result is likely ready by the time the start
        // button is pressed.
        idChecksCompleted = IdCheckHelpers.areIdQuestionsComplete(questionnaireId, getActivity());

        startIdCheckButton.setOnClickListener(v -> startIdCheckButtonClicked());

        sumSubDisclosureCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles from the button's current enabled state, not from the checkbox. Ticking
                // the box enables the button at alpha 1, unticking disables it at 0.8. onResume
                // resyncs it from the checked state.
                if (startIdCheckButton.isEnabled()) {
                    startIdCheckButton.setEnabled(false);
                    startIdCheckButton.setAlpha(0.8f);
                } else {
                    startIdCheckButton.setEnabled(true);
                    startIdCheckButton.setAlpha(1f);
                }
            }
        });

        continueIdCheckButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The continue path is loadApplicant, then loadToken, then startKYCModule. Unlike
                // the start path, it writes no started_at stamp.
                loadApplicant(new Runnable() {
                    public void run() {
                        startKYCModule();
                    }
                });
            }
        });

        questionNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar and the disabled Next button are handed to onSendQuestionnaire
                // along with the payload.
                progressBar.setVisibility(View.VISIBLE);
                questionNextButton.setEnabled(false);
                questionNextButton.setAlpha(0.8f);
                ExecutorService executor = Executors.newSingleThreadExecutor();

                // Both listener callbacks run on this worker thread, and onNextClick is called
                // before onSendQuestionnaire.
                executor.execute(() -> {
                    String saveData = question.getValue();
                    question.isRequired();


                    try {
                        // The stored question value is sent as a whole; a parse failure is only
                        // logged.
                        jsonObject = new JSONObject(saveData);
                    } catch (JSONException e) {
                        Timber.e(e);
                    }
                    if (questionActionListener != null) {
                        questionActionListener.onNextClick();
                        questionActionListener.onSendQuestionnaire(jsonObject, question, progressBar, questionNextButton);

                    }
                });

                executor.shutdown();
                try {
                    executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                } catch (InterruptedException e) {

                }
            }
        });

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that is not a QuestionActionListener raises a RuntimeException here, before
        // any view exists.
        if (context instanceof QuestionActionListener) {
            questionActionListener = (QuestionActionListener) context;
        } else {
            throw new RuntimeException(
                    context.toString() + " must implement onQuestionFragmentListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resyncs the start button with the checkbox when the page comes back, for example after
        // the SDK screen closes.
        if (sumSubDisclosureCheckbox.isChecked()) {
            startIdCheckButton.setEnabled(true);
            startIdCheckButton.setAlpha(1f);
        } else {
            startIdCheckButton.setEnabled(false);
            startIdCheckButton.setAlpha(0.8f);
        }

        // A new future is taken each time, so answers changed on other pages are picked up.
        idChecksCompleted = IdCheckHelpers.areIdQuestionsComplete(questionnaireId, getActivity());
    }

    /**
     * Launches the SDK for the applicant and token currently held by IdCheckManager. loadToken
     * must have stored the token first. It does nothing when the fragment has no activity.
     */
    private void startKYCModule() {
        if (getActivity() != null) {
            // The applicant this run is for, read now: a page rebuilt meanwhile resets the manager.
            String applicantId = IdCheckManager.getInstance().getApplicant();
            long applicantApiId = IdCheckManager.getInstance().getApplicantApiId();
            // Every SDK action is allowed to proceed unchanged.
            SNSActionResultHandler actionResultHandler = (startedActionId, actionData, actionPayload, sdkTransitions) -> {
                return SNSActionResult.Continue;
            };

            SNSErrorHandler sdkErrorHandler = exception -> {
                Timber.d(exception,"The SDK throws an exception. Exception: %s");
            };

            // Each state is logged. The branch below persists the result when verification reaches
            // a point worth recording.
            SNSStateChangedHandler sdkStateChangedHandler = (oldState, newState) -> {
                Timber.d("The SDK state was changed: " + oldState + " -> " + newState);

                if (newState instanceof SNSSDKState.Ready) {
                    Timber.d("SDK is ready");
                } else if (newState instanceof SNSSDKState.Failed.Unauthorized) {
                    Timber.e(((SNSSDKState.Failed.Unauthorized) newState).getException(),"Invalid token or a token can't be refreshed by the SDK. Please, check your token expiration handler");
                } else if (newState instanceof SNSSDKState.Failed.Unknown) {
                    Timber.e(((SNSSDKState.Failed.Unknown) newState).getException(), "Unknown error");
                } else if (newState instanceof SNSSDKState.Initial) {
                    Timber.d("No verification steps are passed yet");
                } else if (newState instanceof SNSSDKState.Incomplete) {
                    Timber.d("Some but not all verification steps are passed over");
                } else if (newState instanceof SNSSDKState.Pending) {
                    Timber.d("Verification is in pending state");
                } else if (newState instanceof SNSSDKState.FinallyRejected) {
                    Timber.d("Applicant has been finally rejected");
                } else if (newState instanceof SNSSDKState.TemporarilyDeclined) {
                    Timber.d("Applicant has been declined temporarily");
                } else if (newState instanceof SNSSDKState.Approved) {
                    Timber.d("Applicant has been approved");
                }

                // && binds tighter than ||, so this matches a move into Pending from Incomplete,
                // TemporarilyDeclined or Initial, or any arrival at Approved or FinallyRejected.
                // For example, Incomplete to Pending matches, but Pending to Pending does not.
                if(oldState instanceof SNSSDKState.Incomplete && newState instanceof SNSSDKState.Pending
                        || oldState instanceof SNSSDKState.TemporarilyDeclined && newState instanceof SNSSDKState.Pending
                        || oldState instanceof SNSSDKState.Initial && newState instanceof SNSSDKState.Pending
                        || newState instanceof SNSSDKState.Approved
                        || newState instanceof SNSSDKState.FinallyRejected){


                    //hide
                    startIdCheckButton.setVisibility(View.GONE);
                    // Uses the application instance rather than the fragment context, since the
                    // SDK may report after the fragment has lost its context.
                    AppDatabase db = AppDatabase.getDatabase(MyApplication.getInstance());
                    ExecutorService executor = Executors.newSingleThreadExecutor();

                    // Reloads the question so the edit builds on the latest stored value, such as
                    // the started_at stamp written when the check began.
                    executor.execute(() -> question = db.questionsDao().getSyncQuestion(question.getId()));

                    executor.shutdown();
                    try {
                        executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                    } catch (InterruptedException e) {
                        Timber.e(e);
                        Thread.currentThread().interrupt();
                    }

                    try {
                        // If "value" is missing or null, the object is saved and sent unchanged,
                        // without ids or device.
                        JSONObject jsonObject = new JSONObject(question.getValue());
                        if(jsonObject.has("value") && !jsonObject.isNull("value")) {
                            JSONObject valueObject = jsonObject.getJSONObject("value");
                            // Ids taken at launch, so they match the run that produced this state.
                            valueObject.put("id", applicantApiId);
                            valueObject.put("applicant_id", applicantId);
                            valueObject.put("device", "Android");

                            // completed_at is set only on final states, and an existing one is
                            // kept. A first Approved writes the current UTC time; a later
                            // FinallyRejected leaves that time as it is.
                            if(newState instanceof SNSSDKState.Approved || newState instanceof SNSSDKState.FinallyRejected){
                                if(valueObject.has("completed_at") && valueObject.get("completed_at") != JSONObject.NULL) {
                                    //keep the completed at value if there is one
                                    valueObject.put("completed_at", valueObject.getString("completed_at"));
                                } else {
                                    //add completed at value if there isn't one already
                                    valueObject.put("completed_at", DateUtils.toISO8601UTC(new Date()));
                                }
                            }
                            jsonObject.put("value", valueObject);
                        }

                        // This executor is shut down but not awaited. The write and the send
                        // finish on its thread after the handler has moved on.
                        ExecutorService executor2 = Executors.newSingleThreadExecutor();
                        executor2.execute(() -> {
                            // Writes locally before sending, so the database already holds what
                            // the server receives. The local jsonObject here shadows the field.
                            db.questionsDao().updateValue(jsonObject.toString(), question.getId());

                            // Send it to the server as well
                            questionActionListener.onSendQuestionnaire(jsonObject, question, progressBar, questionNextButton);

                        });
                        executor2.shutdown();
                    } catch (JSONException e) {
                        Timber.e(e);
                    }


                    // Only the Pending transitions reach this point. A V2 questionnaire marks its
                    // case update complete and goes home; any other shows the leave message.
                    if (!(newState instanceof SNSSDKState.Approved) && !(newState instanceof SNSSDKState.FinallyRejected)) {
                        if(isIdCheckV2Questionnaire){
                            setCompletedAtOnQuestionnaireCaseUpdate();
                        } else {
                            showAlert(getString(R.string.sumsub_sdk_leave_message));
                        }
                    }
                }
            };

            // Runs when the SDK closes. Besides logging, it acts only on a successful termination.
            SNSCompleteHandler snsCompleteHandler = (result, finalState) -> {
                Timber.d("The SDK is finished. Result: " + result + " , State: " + finalState);
                if (result instanceof SNSCompletionResult.SuccessTermination) {
                    Timber.d(result.toString());
                } else if (result instanceof SNSCompletionResult.AbnormalTermination) {
                    Timber.d(((SNSCompletionResult.AbnormalTermination) result).getException());
                }

                // A V1 check that ends successfully while still Pending shows the leave message.
                if(result instanceof SNSCompletionResult.SuccessTermination
                        && finalState instanceof SNSSDKState.Pending
                        && !isIdCheckV2Questionnaire){
                    showAlert(getString(R.string.sumsub_sdk_leave_message));
                }
                // A V2 check that ends successfully in Approved returns to HomeActivity.
                if(result instanceof SNSCompletionResult.SuccessTermination
                        && finalState instanceof SNSSDKState.Approved
                        && isIdCheckV2Questionnaire){
                    redirectToHomeActivity();
                }
            };

            // No extra SDK modules are registered.
            ArrayList modules = new ArrayList<>();

            try {
                // The token and its expiration handler come from IdCheckManager, which loadToken
                // filled. Debug output is turned on.
                SNSMobileSDK.Builder snsMobileSDK = new SNSMobileSDK.Builder(requireActivity())
                        .withAccessToken(IdCheckManager.getInstance().getToken(),
                                IdCheckManager.getInstance().getTokenExpirationHandler())
                        .withModules(modules)
                        .withCompleteHandler(snsCompleteHandler)
                        .withErrorHandler(sdkErrorHandler)
                        .withStateChangedHandler(sdkStateChangedHandler)
                        .withActionResultHandler(actionResultHandler)
                        .withDebug(true);
                snsMobileSDK.build().launch();
            } catch (Exception e) {
                Timber.e(e);
            }
        }

    }

    /**
     * Non-cancelable dialog with a single OK button that dismisses it.
     */
    private void showAlert(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.button_OK), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Entry point for the start button. It checks the other ID questions for V2, then creates the
     * applicant, stamps started_at locally and on the server, and launches the SDK.
     */
    private void startIdCheckButtonClicked() {

        try {
            // && short-circuits, so a non-V2 question never waits on the future. The wait is at
            // most five seconds. FALSE shows the message; TRUE or null proceeds. A timeout or a
            // failed future goes to the catch below.
            if (IdCheckHelpers.isIdCheckV2(question) && Boolean.FALSE.equals(idChecksCompleted.get(5, TimeUnit.SECONDS))) {
                // Give user a message if previous ID Check hasn't been completed.

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("Please complete the rest of the questionnaire before you continue")
                        .setCancelable(false)
                        .setPositiveButton("Ok", (dialog, id) -> {

                            // Finishes this screen and reopens the questionnaire activity, passing
                            // the questionnaire id as MESSAGE_ID.
                            getActivity().finish();
                            Intent intent = new Intent(getActivity(), QuestionnaireActivityNew.class);
                            intent.putExtra("MESSAGE_ID", questionnaireId);
                            startActivity(intent);
                        });

                AlertDialog alert = builder.create();
                alert.show();
            } else {
                loadApplicant(new Runnable() {
                    public void run() {
                        // Adds or overwrites started_at on the question's value. The server
                        // payload has the form {"questions":[question]}.
                        JsonObject questionObject = JsonParser.parseString(question.getValue()).getAsJsonObject();
                        questionObject.addProperty("started_at", DateUtils.toISO8601UTC(new Date()));
                        JsonObject updateJsonObject = new JsonObject();
                        JsonArray updatedQuestions = new JsonArray();
                        updatedQuestions.add(JsonParser.parseString(questionObject.toString()));
                        updateJsonObject.add("questions", updatedQuestions);

                        ExecutorService executor2 = Executors.newSingleThreadExecutor();
                        executor2.execute(new Runnable() {
                            @Override
                            public void run() {
                                // In order on the worker: the local value, then the
                                // questionnaire's updated time, then a synchronous server call.
                                AppDatabase db = AppDatabase.getDatabase(getContext());
                                db.questionsDao().updateValue(questionObject.toString(), question.getId());
                                db.questionnairesDao().updateUpdatedAt(System.currentTimeMillis(), questionnaireId);

                                try {
                                    // execute() blocks the worker until the request completes. An
                                    // IOException is printed and the flow continues.
                                    IncaseApiClient.getAuthorizedInstance(AuthorizationHelper.getAuthorizationToken(getContext()), false).getQuestionnnaireApi().updateQuestion(questionnaireId, updateJsonObject).execute();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        executor2.shutdown();
                        try {
                            // Waits so the local stamp and the request are done before the SDK
                            // opens.
                            executor2.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        startKYCModule();
                    }
                });
            }
        } catch (Exception e) {
            // Catches every exception thrown in the try, not only the timeout, and shows one
            // generic message.
            Timber.d("Timeout checking if ID's are completed");

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("There was a problem determining if the ID Check has been completed, please try again later")
                    .setCancelable(false)
                    .setPositiveButton("Ok", (dialog, id) -> {
                        dialog.dismiss();
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Fetches an SDK token for the applicant API id that loadApplicant recorded. The callback runs
     * only after a successful response with a body; a null body just hides the progress.
     */
    private void loadToken(final Runnable callback) {
        if (getActivity() != null) {
            long applicantId = IdCheckManager.getInstance().getApplicantApiId();

            showProgress();

            Call<ApplicantDto> call;
            SharedPreferences sharedPref = getActivity().getSharedPreferences(getActivity().getString(R.string.preference_file_key), Context.MODE_PRIVATE);
            // A fixed default string is used when no LOGIN_TOKEN is stored.
            String authorizationToken = sharedPref.getString("LOGIN_TOKEN", "DEFAULT!!!");

            IncaseApiClient apiClient = IncaseApiClient.getAuthorizedInstance(authorizationToken, false);

            call = apiClient.getIdCheckApi().loadApplicantToken(applicantId);

            call.enqueue(new Callback<ApplicantDto>() {
                @Override
                public void onResponse(Call<ApplicantDto> call, Response<ApplicantDto> response) {
                    hideProgress();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            IdCheckManager manager = IdCheckManager.getInstance();
                            manager.setToken(response.body().getToken());

                            callback.run();
                        }
                    } else {
                        hideProgress();
                        Toast.makeText(MyApplication.getInstance(), "Connection error", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ApplicantDto> call, Throwable t) {
                    hideProgress();
                    Toast.makeText(MyApplication.getInstance(), "Connection error", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Asks the server to create an applicant for this questionnaire. On success it records the
     * applicant in the manager, chains loadToken with the callback, and saves a local Applicant
     * row.
     */
    private void loadApplicant(final Runnable callback) {
        showProgress();

        Call<ApplicantDto> call;
        SharedPreferences sharedPref = getActivity().getSharedPreferences(getActivity().getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        String authorizationToken = sharedPref.getString("LOGIN_TOKEN", "DEFAULT!!!");

        IncaseApiClient apiClient = IncaseApiClient.getAuthorizedInstance(authorizationToken, false);

        call = apiClient.getIdCheckApi().createApplicant(questionnaireId);

        call.enqueue(new Callback<ApplicantDto>() {
            @Override
            public void onResponse(Call<ApplicantDto> call, Response<ApplicantDto> response) {
                hideProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        IdCheckManager manager = IdCheckManager.getInstance();
                        // Must come before loadToken, which reads the applicant API id from the
                        // manager.
                        manager.setApplicant(response.body().getApplicant_id(), response.body().getId());
                        // loadToken is asynchronous, so the local insert below runs before the
                        // token arrives.
                        loadToken(callback);

                        ApplicantDto applicantDto = response.body();
                        Applicant applicant = new Applicant(applicantDto.getId(), applicantDto.getApplicant_id(), applicantDto.getToken(), "", applicantDto.getReview_status(), applicantDto.getUser_id(), applicantDto.getQuestionnaire_id());
                        AppDatabase db = AppDatabase.getDatabase(getContext());
                        ExecutorService executor = Executors.newSingleThreadExecutor();

                        executor.execute(() -> {
                            db.applicantDao().insert(applicant);

                        });
                        executor.shutdown();
                        try {
                            // Waits for the insert, so the row exists once this callback returns.
                            executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                        } catch (InterruptedException ex) {
                            Timber.e(ex);
                            Thread.currentThread().interrupt();
                        }
                    }
                } else if (response.code() == 450) {
                    // Status 450 shows the start-ID-check error.
                    Toast.makeText(MyApplication.getInstance(), R.string.start_id_check_error, Toast.LENGTH_LONG).show();
                } else if (response.code() == 402) {
                    // Status 402 shows the out-of-credit error.
                    Toast.makeText(MyApplication.getInstance(), R.string.out_of_credit_error, Toast.LENGTH_LONG).show();
                } else if (response.code() == 422) {
                    // For status 422, the already-started message appears only when the error body
                    // mentions "Applicant"; other 422 bodies show nothing.
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody != null) {
                        try {
                            String errorMessage = errorBody.string();
                            if (errorMessage.contains("Applicant")) {
                                Toast.makeText(MyApplication.getInstance(), R.string.id_check_already_started_error, Toast.LENGTH_LONG).show();
                            }
                        } catch (IOException e) {

                        } finally {
                            // Closed in finally, so the body is released even when reading it
                            // fails.
                            errorBody.close();
                        }
                    }
                } else {
                    Toast.makeText(MyApplication.getInstance(), "Connection error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ApplicantDto> call, Throwable t) {
                hideProgress();
                // On a network failure the stored SDK token is cleared; loadToken's failure path
                // does not clear it.
                IdCheckManager.getInstance().clearToken();
                Toast.makeText(MyApplication.getInstance(), "Connection error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The getContext check stops late network callbacks from touching views after detach.
     * hideProgress re-enables both buttons regardless of their state before showProgress.
     */
    private void showProgress() {
        if (getContext() != null) {
            progressBar.setVisibility(View.VISIBLE);
            startIdCheckButton.setEnabled(false);
            questionNextButton.setEnabled(false);
        }
    }

    private void hideProgress() {
        if (getContext() != null) {
            progressBar.setVisibility(View.GONE);
            startIdCheckButton.setEnabled(true);
            questionNextButton.setEnabled(true);
        }
    }

    /**
     * Public entry that launches the SDK directly, without loadApplicant or loadToken. It relies
     * on the manager already holding an applicant and token. The null check covers calls made
     * before the view exists.
     */
    public void openSumSubSDK() {
        if (continueIdCheckButton != null) {
            continueIdCheckButton.setText(R.string.id_check_completed);

            // set continueIdCheckButton to visible, and hide start button.
            startIdCheckButton.setVisibility(View.GONE);
            continueIdCheckButton.setVisibility(View.VISIBLE);
        }

        startKYCModule();
    }

    /**
     * Starting from the application context needs FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP removes
     * activities above an existing HomeActivity, and the extra flags the completed check.
     */
    private void redirectToHomeActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("idCheckCompleted", true);
        MyApplication.getInstance().startActivity(intent);
    }

    /**
     * Marks the questionnaire's case update as completed both locally and on the server, using one
     * timestamp. The redirect home is posted once this finishes, so it comes after.
     */
    private void setCompletedAtOnQuestionnaireCaseUpdate() {
        AppDatabase db = AppDatabase.getDatabase(MyApplication.getInstance());
        ExecutorService executor = Executors.newSingleThreadExecutor();

        executor.execute(() -> {

            // The case update id comes from the stored questionnaire. The same Date feeds the
            // server as an ISO-8601 UTC string and the database as epoch milliseconds.
            long caseUpdateId = db.questionnairesDao().getSyncQuestionnaire(questionnaireId).getUpdate_id();
            Date time = new Date();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("completed_at", DateUtils.toISO8601UTC(time));

            //update case updates in database too
            db.updateDao().updateToDoAndCompleted(time.getTime(), caseUpdateId);

            //send changes to server
            try {
                // Synchronous call on the worker. An IOException is printed, and the redirect
                // below still runs.
                IncaseApiClient.getAuthorizedInstance(AuthorizationHelper.getAuthorizationToken(MyApplication.getInstance()), false).getCaseUpdatesApi().updateCaseUpdate(caseUpdateId, jsonObject).execute();
            } catch (IOException e) {
                e.printStackTrace();
            }

            new Handler(Looper.getMainLooper()).post(this::redirectToHomeActivity);
        });

        // Not awaited, so the caller returns at once while the worker runs.
        executor.shutdown();
    }

    /**
     * Used for a new check, where consent is still to be given.
     */
    private void enableAndUncheckSumSubDisclosure() {
        sumSubDisclosureCheckbox.setEnabled(true);
        sumSubDisclosureCheckbox.setChecked(false);
    }

    /**
     * Used when an applicant already exists, so the disclosure shows as accepted and cannot be
     * changed.
     */
    private void disableAndCheckSumSubDisclosure() {
        sumSubDisclosureCheckbox.setEnabled(false);
        sumSubDisclosureCheckbox.setChecked(true);
    }
}
