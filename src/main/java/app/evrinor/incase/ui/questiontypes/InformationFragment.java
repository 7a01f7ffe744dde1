/*
 * Shows a read-only information question and records that it was read. onCreateView fills in the
 * question text, the required or optional label and the information text taken from the question's
 * stored JSON, then sets up a Next or Finish button from the host activity's state. A tap on the
 * button rebuilds the stored answer JSON on a one-off worker thread. It adds a read_at timestamp
 * and the required flag, then hands the result, the progress bar and the button to the
 * QuestionActionListener.
 */
package app.evrinor.incase.ui.questiontypes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.evrinor.incase.R;
import app.evrinor.incase.apimodel.Updates.QuestionValue;
import app.evrinor.incase.databinding.QuestionInformationBinding;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionActionListener;
import app.evrinor.incase.utilities.DateUtils;
import app.evrinor.incase.utilities.QuestionnaireUtils;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class InformationFragment extends Fragment {

    private QuestionInformationBinding binding;

    private View view;
    private Question question;
    private QuestionActionListener questionActionListener;
    /**
     * Written by the click task on its worker thread and then passed to the listener; starts as an
     * empty object.
     */
    private JSONObject jsonObject = new JSONObject();
    Button questionNextButton;
    ProgressBar progressBar;

    public InformationFragment() {
    }

    public InformationFragment(Question question) {
        this.question = question;
    }

    public InformationFragment(Question question, QuestionActionListener questionActionListener) {
        this.question = question;
        this.questionActionListener = questionActionListener;
    }

    /**
     * The question travels in the arguments bundle under "QUESTION" and onCreate reads it back, so
     * it is still there when the system recreates the fragment through the no-arg constructor.
     */
    public static InformationFragment newInstance(Question question) {
        InformationFragment informationFragment = new InformationFragment();
        Bundle args = new Bundle();
        args.putSerializable("QUESTION", question);
        informationFragment.setArguments(args);
        return informationFragment;
    }

    /**
     * Runs before onCreate and onCreateView, so the host's listener replaces any listener given to
     * the constructor; a host that does not implement QuestionActionListener stops the fragment
     * here with a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof QuestionActionListener) {
            questionActionListener = (QuestionActionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement onQuestionFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("QUESTION");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = QuestionInformationBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        questionNextButton = binding.questionNextButton;
        progressBar = binding.sendProgressBar;

        QuestionnaireUtils.setQuestionTextView(view.findViewById(R.id.questionnaire_question), question.getQuestion());
        TextView requiredText = view.findViewById(R.id.questionnaire_required_text);
        requiredText.setVisibility(View.VISIBLE);
        if (question.isRequired()) {
            requiredText.setText(R.string.summary_required_text);
        } else {
            requiredText.setText(R.string.summary_optional_text);
        }

        // Casts the host to QuestionnaireActivityNew, so this fragment only works inside that
        // activity. When the questionnaire is disabled, the whole view tree is disabled and Next
        // is hidden, leaving the page read-only.
        boolean enabled = ((QuestionnaireActivityNew) getActivity()).isQuestionnaireEnabled();
        QuestionnaireUtils.setViewAndChildrenEnabled(view, enabled);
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

        // Only getJsonValue is used from this wrapper; the text shown is the "value" object of
        // that JSON, and nothing is shown when the key is missing or parsing fails.
        QuestionValue questionValue = new QuestionValue(question.getValue(), question.getId(), question.getName(), question.getTags(), question.getType(),
                question.getQuestion(), question.isRequired(), question.getInformation(), question.isRule(), question.isEnabled(), question.getSkipTo(), question.getSkipToYes(), question.getSkipToNo());

        TextView infoText = view.findViewById(R.id.question_information_text);
        try {
            JSONObject responsejsonObject = new JSONObject(questionValue.getJsonValue());
            if (responsejsonObject.has("value")) {
                QuestionnaireUtils.setInformationValue(responsejsonObject.getJSONObject("value"), infoText);
            }
        } catch (JSONException e) {
            Timber.e(e);
        }

        // Disabling the button and showing the progress bar first stops further taps from starting
        // another send; neither is reset here, both are passed to onSendQuestionnaire.
        questionNextButton.setOnClickListener(view -> {
            progressBar.setVisibility(View.VISIBLE);
            questionNextButton.setEnabled(false);
            questionNextButton.setAlpha(0.8f);
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                // Background work
                String responseJsonValue = question.getValue();
                boolean required = question.isRequired();

                    try {
                        // If this parse throws, the catch only logs and the field keeps its
                        // earlier content, which is still sent; a failure further on sends the
                        // partly updated object.
                        jsonObject = new JSONObject(responseJsonValue);
                        if (jsonObject.has("value")) {
                            JSONObject responsejsonObject = jsonObject.getJSONObject("value");
                            if (responsejsonObject.has("information"))
                            jsonObject.getJSONObject("value").put("information", responsejsonObject.getString("information"));
                            // read_at is stamped only when a "value" object already exists;
                            // otherwise a new value with an empty information string and no
                            // read_at is sent.
                            String read_at = DateUtils.toISO8601UTC(new Date());
                            jsonObject.getJSONObject("value").put("read_at", read_at);
                        } else {
                            JSONObject answerJsonObject = new JSONObject();
                            answerJsonObject.put("information", "");
                            jsonObject.put("value", answerJsonObject);
                        }
                        jsonObject.put("required", required);
                    } catch (JSONException e) {
                        Timber.e(e);
                    }
                // Both calls run on the worker thread, not the main thread, and onNextClick runs
                // before onSendQuestionnaire.
                if (questionActionListener != null) {
                    questionActionListener.onNextClick();
                    questionActionListener.onSendQuestionnaire(jsonObject, question, progressBar, questionNextButton);
                }
            });

            // shutdown lets the single queued task finish and then ends the worker thread, so each
            // tap gets its own short-lived executor.
            executor.shutdown();


        });

        return view;
    }
}
