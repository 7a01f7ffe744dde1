/*
 * Shows one source-of-funds question and sends its answer through the host activity's
 * QuestionActionListener. The question arrives serialized in the fragment arguments, and the page
 * reads its stored JSON answer to decide whether the check button stays usable. The check runs in
 * a separate activity started for a result. On return, a background task reads the server's copy
 * of the questionnaire; then the main thread either sends the answer stamped with the server's
 * completed_at or shows a retry dialog. Sending builds the answer JSON on a one-off thread and
 * hands it, with the progress bar and Next button, to the listener.
 */
package app.evrinor.incase.ui.questiontypes;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.evrinor.incase.R;
import app.evrinor.incase.databinding.QuestionSourceOfFundsBinding;
import app.evrinor.incase.helpers.AuthorizationHelper;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionActionListener;
import app.evrinor.incase.sourceoffunds.SourceOfFunds;
import app.evrinor.incase.utilities.AppExecutorService;
import app.evrinor.incase.utilities.QuestionnaireUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * A source-of-funds check: its button opens the SourceOfFunds web flow for this questionnaire. After
 * a successful flow (result 13) the completion the server recorded is read back into
 * value.completed_at and the answer is sent; a failed flow (15) says so. Next sends the answer as
 * it stands.
 */
public class SourceOfFundsFragment extends Fragment {

    /**
     * Request code for the SourceOfFunds activity; onActivityResult ignores results that come back
     * under any other request code.
     */
    static final int SOURCE_OF_FUNDS_REQUEST = 13;
    /**
     * Result codes the SourceOfFunds activity returns; any other result code, such as
     * RESULT_CANCELED, is dropped without a message.
     */
    static final int RESULT_SUCCESS = 13;
    static final int RESULT_ERROR = 15;

    private QuestionSourceOfFundsBinding binding;
    private Question question;
    private QuestionActionListener questionActionListener;

    public SourceOfFundsFragment() {
        // Required empty public constructor
    }

    public static SourceOfFundsFragment newInstance(Question question) {
        SourceOfFundsFragment fragment = new SourceOfFundsFragment();
        Bundle args = new Bundle();
        args.putSerializable("QUESTION", question);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is the host activity, so a host without it fails here at attach rather than
        // later at the first click.
        if (context instanceof QuestionActionListener) {
            questionActionListener = (QuestionActionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement onQuestionFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The question is read from the arguments Bundle that newInstance filled, which the
            // system restores when the fragment is recreated.
            question = (Question) getArguments().getSerializable("QUESTION");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = QuestionSourceOfFundsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        QuestionnaireUtils.setQuestionTextView(binding.questionnaireQuestion, question.getQuestion());
        QuestionnaireUtils.setRequiredTextView(binding.questionnaireRequiredText, question.isRequired());

        // The host must be QuestionnaireActivityNew, which decides whether answers may be changed
        // and whether this is the last question; on the last question the button reads Finish
        // instead of Next.
        QuestionnaireActivityNew activity = (QuestionnaireActivityNew) getActivity();
        boolean isEnabled = activity.isQuestionnaireEnabled();
        QuestionnaireUtils.setViewAndChildrenEnabled(view, isEnabled);
        if (isEnabled) {
            binding.questionNextButton.setVisibility(View.VISIBLE);
            binding.questionNextButton.setText(activity.isLastQuestion(question)
                    ? R.string.btn_finish : R.string.questionnaire_btn_next);
        } else {
            binding.questionNextButton.setVisibility(View.GONE);
        }

        // A completed check is not started again.
        boolean isCompleted = getCompletedAt() != null;
        binding.questionSourceOfFundsButton.setEnabled(isEnabled && !isCompleted);
        binding.questionnaireRadioHintText.setVisibility(isCompleted ? View.VISIBLE : View.GONE);
        binding.questionSourceOfFundsButton.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), SourceOfFunds.class);
            // The web flow is keyed by the questionnaire id, not the question id; its result
            // returns to onActivityResult under SOURCE_OF_FUNDS_REQUEST.
            intent.putExtra("QUESTIONNAIRE_ID", question.getQuestionnairesId());
            startActivityForResult(intent, SOURCE_OF_FUNDS_REQUEST);
        });
        // Next sends the answer without a new stamp, keeping whatever completed_at is already
        // stored.
        binding.questionNextButton.setOnClickListener(v -> send(null));
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: request 13 with result 15 passes this check, skips the server read below and
        // ends in the retry dialog; result 0 returns here.
        if (requestCode != SOURCE_OF_FUNDS_REQUEST || (resultCode != RESULT_SUCCESS && resultCode != RESULT_ERROR)) {
            return;
        }
        // The web flow records the completion on the server; it is read back from there, off the
        // main thread, and the page answers on the main thread if the user is still on it.
        AppExecutorService.getInstance().submitRunnable(() -> {
            String completedAt = null;
            // Only a success result asks the server; for an error result completedAt stays null.
            if (resultCode == RESULT_SUCCESS) {
                try {
                    // This is a blocking network call, so it runs here on the executor. Network,
                    // parse or detached-context errors are logged and leave null, which the user
                    // sees as the same retry dialog as a failed flow.
                    completedAt = readServerCompletedAt();
                } catch (IOException | RuntimeException e) {
                    Timber.e(e);
                }
            }
            // An effectively final copy, because the lambda below needs one.
            String serverCompletedAt = completedAt;
            FragmentActivity activity = getActivity();
            // The fragment may have been detached while the request ran; in that case nothing is
            // shown or sent.
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    if (serverCompletedAt != null) {
                        send(serverCompletedAt);
                    } else {
                        new AlertDialog.Builder(activity)
                                .setMessage("The source of funds check did not complete. Please try again.")
                                .setPositiveButton(R.string.button_OK, (dialog, id) -> dialog.dismiss())
                                .show();
                    }
                });
            }
            // submitRunnable takes a Callable, so the task returns a value that nobody reads.
            return null;
        });
    }

    /** This question's value.completed_at in the server's copy of the questionnaire, or null. */
    private String readServerCompletedAt() throws IOException {
        // Fetches the whole questionnaire synchronously with the stored token.
        JsonObject questionnaire = IncaseApiClient.getAuthorizedInstance(
                        AuthorizationHelper.getAuthorizationToken(requireContext()), false)
                .getQuestionnnaireApi().getQuestionnaire(question.getQuestionnairesId()).execute().body();
        // A failed response has a null body, which is treated the same as a questionnaire without
        // questions.
        if (questionnaire == null || !questionnaire.has("questions")) {
            return null;
        }
        for (JsonElement element : questionnaire.getAsJsonArray("questions")) {
            JsonObject serverQuestion = element.getAsJsonObject();
            JsonElement value = serverQuestion.get("value");
            // Example: a server question with this id and value {"completed_at": null} is skipped,
            // as is one whose value is not an object; the loop then falls through to null.
            if (question.getId().equals(serverQuestion.get("id").getAsString()) && value != null && value.isJsonObject()
                    && value.getAsJsonObject().has("completed_at") && !value.getAsJsonObject().get("completed_at").isJsonNull()) {
                return value.getAsJsonObject().get("completed_at").getAsString();
            }
        }
        return null;
    }

    private String getCompletedAt() {
        try {
            // The stored answer is a JSON object whose nested value object may hold completed_at.
            // A missing value object, a JSON null or text that does not parse all count as not
            // completed.
            JSONObject value = new JSONObject(question.getValue()).optJSONObject("value");
            if (value != null && !value.isNull("completed_at")) {
                return value.optString("completed_at", null);
            }
        } catch (JSONException e) {
            Timber.e(e);
        }
        return null;
    }

    /** Sends the stored answer, stamped with completedAt when the check has just completed. */
    private void send(String completedAt) {
        binding.sendProgressBar.setVisibility(View.VISIBLE);
        binding.questionNextButton.setEnabled(false);
        binding.questionNextButton.setAlpha(0.8f);
        // A fresh single-thread executor is made for each send; shutdown right after execute lets
        // the one task run to its end and then frees the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            JSONObject jsonObject = new JSONObject();
            try {
                // If the stored text does not parse, the empty object made above is what gets
                // sent.
                jsonObject = new JSONObject(question.getValue());
                JSONObject value = jsonObject.optJSONObject("value");
                if (value == null) {
                    value = new JSONObject();
                    // value is the same object held in jsonObject, so the put below lands in the
                    // sent answer. Example: stored {} with completedAt S sends
                    // {"value":{"completed_at":S},"required":...}.
                    jsonObject.put("value", value);
                }
                if (completedAt != null) {
                    value.put("completed_at", completedAt);
                }
                jsonObject.put("required", question.isRequired());
            } catch (JSONException e) {
                Timber.e(e);
            }
            // The listener moves on first and then sends; it receives the progress bar and Next
            // button that were set busy above.
            questionActionListener.onNextClick();
            questionActionListener.onSendQuestionnaire(jsonObject, question,
                    binding.sendProgressBar, binding.questionNextButton);
        });
        executor.shutdown();
    }
}
