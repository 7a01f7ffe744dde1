/*
 * Shows a money question with a single amount field and sends the typed amount as the answer.
 * onCreateView fills in the question text and the required or optional label, enables or disables
 * the page from the host activity's state and prefills the field from the stored amount. A tap on
 * Next builds the answer JSON on a one-off worker thread, with the amount as a number or null and
 * the currency fixed to GBP. It then passes that JSON, the progress bar and the button to the
 * QuestionActionListener.
 */
package app.evrinor.incase.ui.questiontypes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.evrinor.incase.R;
import app.evrinor.incase.apimodel.Updates.MoneyQuestionValue;
import app.evrinor.incase.databinding.QuestionMoneyBinding;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionActionListener;
import app.evrinor.incase.utilities.NumberUtils;
import app.evrinor.incase.utilities.QuestionnaireUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MoneyFragment extends Fragment {

    private QuestionMoneyBinding binding;

    private View view;
    private Question question;
    private QuestionActionListener questionActionListener;
    private JSONObject jsonObject = new JSONObject();
    Button questionNextButton;
    ProgressBar progressBar;
    /**
     * Bound in onCreateView and read again from the worker thread when Next is tapped.
     */
    EditText moneyEditText;

    public MoneyFragment() {
    }

    public MoneyFragment(Question question) {
        this.question = question;
    }

    public MoneyFragment(Question question, QuestionActionListener questionActionListener) {
        this.question = question;
        this.questionActionListener = questionActionListener;
    }

    /**
     * The question goes into the arguments bundle under "QUESTION" and onCreate reads it back, so
     * it is still there after the system recreates the fragment with the no-arg constructor.
     */
    public static MoneyFragment newInstance(Question question) {
        MoneyFragment moneyFragment = new MoneyFragment();
        Bundle args = new Bundle();
        args.putSerializable("QUESTION", question);
        moneyFragment.setArguments(args);
        return moneyFragment;
    }

    /**
     * Runs before onCreate, so the host's listener replaces one given to the constructor; a host
     * without QuestionActionListener stops the fragment with a RuntimeException.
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
        binding = QuestionMoneyBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        questionNextButton = binding.questionNextButton;
        moneyEditText = binding.questionMoneyEt;
        progressBar = binding.sendProgressBar;


        QuestionnaireUtils.setQuestionTextView(view.findViewById(R.id.questionnaire_question), question.getQuestion());
        TextView requiredText = view.findViewById(R.id.questionnaire_required_text);
        requiredText.setVisibility(View.VISIBLE);
        if (question.isRequired()) {
            requiredText.setText(R.string.summary_required_text);
        } else {
            requiredText.setText(R.string.summary_optional_text);
        }

        // The host must be a QuestionnaireActivityNew. When the questionnaire is disabled, the
        // whole page is disabled and Next is hidden.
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

        // Only getAmount is used from this wrapper; when it is non-null its string form is put in
        // the field, so a stored amount is shown again on return.
        MoneyQuestionValue questionValue = new MoneyQuestionValue(question.getValue(), question.getId(), question.getName(), question.getTags(), question.getType(),
                question.getQuestion(), question.isRequired(), question.getInformation(), question.isRule(), question.isEnabled(), question.getSkipTo(), question.getSkipToYes(), question.getSkipToNo());

        if (questionValue.getAmount() != null) {
            moneyEditText.setText(String.valueOf(questionValue.getAmount()));
        }

        // The button is disabled and the progress bar shown before the work starts, so repeated
        // taps cannot queue another send; both are handed on to onSendQuestionnaire.
        questionNextButton.setOnClickListener(view -> {
            progressBar.setVisibility(View.VISIBLE);
            questionNextButton.setEnabled(false);
            questionNextButton.setAlpha(0.8f);
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                // Background work
                String responseJsonValue = question.getValue();
                boolean required = question.isRequired();

                if (moneyEditText != null) {
                    try {
                        // If this parse throws, only a log is written and jsonObject keeps its
                        // earlier content, which is still sent to the listener.
                        jsonObject = new JSONObject(responseJsonValue);
                        // Empty text becomes null without calling isNumeric, because the || stops
                        // after the first test.
                        JSONObject answerJsonObject = new JSONObject();
                        //if users enter multiple decimal points or anything other than a number, set amount to null.
                        if (moneyEditText.getText().toString().isEmpty() || !NumberUtils.isNumeric(moneyEditText.getText().toString())) {
                            answerJsonObject.put("amount", JSONObject.NULL);
                        } else {
                            // Text that passes the check, for example "12.50", is stored as the
                            // double 12.5.
                            answerJsonObject.put("amount", Double.valueOf(moneyEditText.getText().toString()));
                        }
                        answerJsonObject.put("currency", "GBP");
                        // "value" is replaced as a whole, so any other keys in the stored value
                        // are dropped; only amount and a currency that is always "GBP" remain.
                        jsonObject.put("value", answerJsonObject);
                        jsonObject.put("required", required);
                    } catch (JSONException e) {
                        Timber.e(e);
                    }
                }

                // Both listener calls run on the worker thread, with onNextClick first.
                if (questionActionListener != null) {
                    questionActionListener.onNextClick();
                    questionActionListener.onSendQuestionnaire(jsonObject, question, progressBar, questionNextButton);
                }
            });

            // shutdown lets the queued task run to the end and then stops the thread, so each tap
            // uses a fresh executor.
            executor.shutdown();


        });

        return view;
    }
}
