/*
 * Shows one bank-details question as an account number field plus a sort code split across three
 * fields, prefilled from the question's saved JSON value. On Next or Finish it builds a value
 * object holding sort_code and account_number, puts it and the required flag into the question's
 * JSON, and passes the result to the QuestionActionListener from a background thread. The host
 * activity must be a QuestionnaireActivityNew that implements QuestionActionListener: onAttach
 * throws otherwise, and onCreateView casts getActivity() to it. The jsonObject field carries the
 * built answer from the background task to the listener.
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
import app.evrinor.incase.apimodel.Updates.BankDetailsQuestionValue;
import app.evrinor.incase.databinding.QuestionBankDetailsBinding;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionActionListener;
import app.evrinor.incase.utilities.QuestionnaireUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class BankFragment extends Fragment {

    private View view;
    private Question question;
    EditText accountNumber;
    EditText sortCode1;
    EditText sortCode2;
    EditText sortCode3;
    Button questionNextButton;
    ProgressBar progressBar;
    private QuestionBankDetailsBinding binding;
    private QuestionActionListener questionActionListener;

    /**
     * Starts empty and is replaced on each click once the question value parses; if parsing throws
     * or any field view is null, whatever it already held is sent.
     */
    private JSONObject jsonObject = new JSONObject();

    /**
     * The system recreates fragments through this constructor, so after recreation the question
     * comes only from the arguments that newInstance sets.
     */
    public BankFragment() { // required constructor
    }

    public BankFragment(Question question) {
        this.question = question;
    }

    /**
     * onAttach replaces this listener with the host activity, which must itself be a listener.
     */
    public BankFragment(Question question, QuestionActionListener questionActionListener) {
        this.question = question;
        this.questionActionListener = questionActionListener;
    }

    public static BankFragment newInstance(Question question) {
        BankFragment bankFragment = new BankFragment();
        Bundle args = new Bundle();
        // The question is stored as Serializable under "QUESTION" so that onCreate can read it
        // back when the fragment is rebuilt.
        args.putSerializable("QUESTION", question);
        bankFragment.setArguments(args);
        return bankFragment;
    }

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

        // Without arguments, the question set by a constructor is kept.
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("QUESTION");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        binding = QuestionBankDetailsBinding.inflate(getLayoutInflater());
        view = binding.getRoot();

        questionNextButton = binding.questionNextButton;
        accountNumber = binding.questionAccountNumberEt;
        sortCode1 = binding.questionSortCode1Et;
        sortCode2 = binding.questionSortCode2Et;
        sortCode3 = binding.questionSortCode3Et;
        progressBar = binding.sendProgressBar;

        TextView questionTextView = view.findViewById(R.id.questionnaire_question);

        QuestionnaireUtils.setQuestionTextView(questionTextView, question.getQuestion());

        TextView requiredTextView = view.findViewById(R.id.questionnaire_required_text);
        // show whether the answer is required or optional
        requiredTextView.setVisibility(View.VISIBLE);
        if (question.isRequired()) {
            requiredTextView.setText(R.string.summary_required_text);
        } else {
            requiredTextView.setText(R.string.summary_optional_text);
        }

        // When the questionnaire is disabled, the saved answer still shows but cannot be edited,
        // and no Next button is offered.
        boolean isEnabled = ((QuestionnaireActivityNew)getActivity()).isQuestionnaireEnabled();

        // disable the whole view when the questionnaire is not enabled
        QuestionnaireUtils.setViewAndChildrenEnabled(view, isEnabled);

        if (isEnabled) {
            questionNextButton.setVisibility(View.VISIBLE);
            // On the last question the button reads Finish instead of Next; the click handler is
            // the same either way.
            if (((QuestionnaireActivityNew) getActivity()).isLastQuestion(question)) {
                questionNextButton.setText(R.string.btn_finish);
            } else {
                questionNextButton.setText(R.string.questionnaire_btn_next);
            }
        } else {
            questionNextButton.setVisibility(View.GONE);
        }

        // Wraps the question's stored JSON so the saved account number and sort code can be read
        // back; an empty answer may arrive as the text "null", which the checks below skip.
        BankDetailsQuestionValue value =
                new BankDetailsQuestionValue(question.getValue(), question.getId(), question.getName(),
                        question.getTags(), question.getType(), question.getQuestion(), question.isRequired(),
                        question.getInformation(), question.isRule(), question.isEnabled(),
                        question.getSkipTo(), question.getSkipToYes(), question.getSkipToNo());

        if (value.getAccount_number() != null && !value.getAccount_number().equals("null")) {
            accountNumber.setText(value.getAccount_number());
        }

        try {
            if (!(value.getSort_code()).equals("") && !value.getSort_code().equals("null")) {
                // Splits the saved sort code two characters per field: "123456" fills 12, 34 and
                // 56, and "12345" fills 12, 34 and 5, because the shorter length makes the last
                // substring stop at the fifth character.
                String saved_sort_code1 = value.getSort_code().length() < 2 ? value.getSort_code().substring(0, 1) : value.getSort_code().substring(0, 2);
                sortCode1.setText(saved_sort_code1);
                String saved_sort_code2 = value.getSort_code().length() < 4 ? value.getSort_code().substring(2, 3) : value.getSort_code().substring(2, 4);
                sortCode2.setText(saved_sort_code2);
                // For "1234", substring(4, 5) runs past the end and throws, so the third field
                // stays blank while the first two keep 12 and 34.
                String saved_sort_code3 = value.getSort_code().length() < 6 ? value.getSort_code().substring(4, 5) : value.getSort_code().substring(4, 6);
                sortCode3.setText(saved_sort_code3);
            }
        } catch (StringIndexOutOfBoundsException exe) {
            // an incomplete saved sort code fills only the leading fields
        }

        questionNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Showing progress and disabling the button block a second tap while the send
                // runs; both views are passed to onSendQuestionnaire along with the answer.
                progressBar.setVisibility(View.VISIBLE);
                questionNextButton.setEnabled(false);
                questionNextButton.setAlpha(0.8f);

                // A new executor per click. The listener callbacks run on the executor's thread,
                // and onClick returns without waiting for the task.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(() -> {

                    // The question's existing value is parsed as the base object, so any keys
                    // other than value and required are kept in what is sent.
                    String questionValue = question.getValue();
                    boolean required = question.isRequired();

                    if (accountNumber != null && sortCode1 != null && sortCode2 != null && sortCode3 != null) {

                        // Joins the three fields without separators, so 12, 34 and 56 become
                        // "123456", the same shape the prefill code splits.
                        String sort_code = sortCode1.getText().toString() + sortCode2.getText().toString() + sortCode3.getText().toString();

                        try {
                            jsonObject = new JSONObject(questionValue);
                            JSONObject valueObj = new JSONObject();
                            // A blank sort code or account number is sent as JSON null, not as an
                            // empty string; a value that is not blank is stored exactly as typed,
                            // without trimming.
                            if (!sort_code.trim().equals("")) {
                                valueObj.put("sort_code", sort_code);
                            } else {
                                valueObj.put("sort_code", JSONObject.NULL);
                            }

                            if (!accountNumber.getText().toString().trim().equals("")) {
                                valueObj.put("account_number", accountNumber.getText().toString());
                            } else {
                                valueObj.put("account_number", JSONObject.NULL);
                            }

                            jsonObject.put("value", valueObj);
                            jsonObject.put("required", required);
                        } catch (JSONException e) {
                            Timber.e(e);
                        }
                    }

                    // The calls always run in this order: onNextClick first, then
                    // onSendQuestionnaire with the built JSON.
                    if (questionActionListener != null) {
                        questionActionListener.onNextClick();
                        questionActionListener.onSendQuestionnaire(jsonObject, question, progressBar, questionNextButton);
                    }
                });
                // shutdown lets the one queued task finish and then ends its thread, so each
                // click's executor does not linger.
                executor.shutdown();

            }
        });
        return view;
    }
}
