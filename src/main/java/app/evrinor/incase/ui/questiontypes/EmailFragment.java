/*
 * Shows one email questionnaire question in an EditText, checks the text on every change, restores
 * any stored address, and on the next button builds a JSON answer and hands it to a
 * QuestionActionListener. The question arrives through the "QUESTION" argument written by
 * newInstance and read in onCreate, while onAttach takes the listener from the host context.
 * Validation only switches the error text and field background; it does not stop a send. The send
 * step runs as a Callable on the shared AppExecutorService and calls onNextClick before
 * onSendQuestionnaire with the progress bar and button.
 */
package app.evrinor.incase.ui.questiontypes;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.evrinor.incase.R;
import app.evrinor.incase.apimodel.Updates.EmailQuestionValue;
import app.evrinor.incase.databinding.QuestionEmailBinding;
import app.evrinor.incase.helpers.EmailValidation;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionActionListener;
import app.evrinor.incase.utilities.AppExecutorService;
import app.evrinor.incase.utilities.QuestionnaireUtils;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class EmailFragment extends Fragment{
    private static String TAG = "EmailFragment";

    private QuestionEmailBinding binding;
    private View view;
    Button questionNextButton;
    EditText editTextEmail;
    TextView emailErrorTextView;
    ProgressBar progressBar;
    /**
     * Replaced on each send by the parsed stored value; if parsing fails, the previous object, or
     * the initial empty one, is what gets sent.
     */
    private JSONObject jsonObject = new JSONObject();
    private Question question;
    private QuestionActionListener questionActionListener;

    public static EmailFragment newInstance(Question q) {

        Bundle args = new Bundle();
        args.putSerializable("QUESTION", q);

        EmailFragment fragment = new EmailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement QuestionActionListener, otherwise attachment fails with a
        // RuntimeException.
        if (context instanceof QuestionActionListener) {
            questionActionListener = (QuestionActionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement onQuestionFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments question stays null, and onCreateView dereferences it before its null
        // check.
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("QUESTION");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = QuestionEmailBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        questionNextButton = binding.questionNextButton;
        editTextEmail = binding.questionEmailEt;
        progressBar = binding.sendProgressBar;
        emailErrorTextView = binding.questionEmailError;

        questionNextButton.setOnClickListener(v -> onQuestionNextButtonClick());
        // The watcher is attached before the stored text is restored, so restoring the text runs
        // validation too.
        editTextEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onEmailTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        TextView questionTextView = (TextView) view.findViewById(R.id.questionnaire_question);
        QuestionnaireUtils.setQuestionTextView(questionTextView, question.getQuestion());

        TextView requiredTextView = (TextView) view.findViewById(R.id.questionnaire_required_text);
        QuestionnaireUtils.setRequiredTextView(requiredTextView, question.isRequired());

        // The host must be a QuestionnaireActivityNew or the cast throws; when input is disabled
        // every child view is disabled and the button is removed from layout.
        boolean isQuestionnaireEnabled = ((QuestionnaireActivityNew) getActivity()).isQuestionnaireEnabled();
        QuestionnaireUtils.setViewAndChildrenEnabled(view, isQuestionnaireEnabled);
        if (isQuestionnaireEnabled){
            questionNextButton.setVisibility(View.VISIBLE);
            if (((QuestionnaireActivityNew) getActivity()).isLastQuestion(question)){
                questionNextButton.setText(R.string.btn_finish);
            } else {
                questionNextButton.setText(R.string.questionnaire_btn_next);
            }
        } else {
            questionNextButton.setVisibility(View.GONE);
        }

        if (question != null){
            EmailQuestionValue questionValue = new EmailQuestionValue(question.getValue(), question.getId(), question.getName(), question.getTags(), question.getType(), question.getQuestion(), question.isRequired(), question.getInformation(),question.isRule(), question.isEnabled(), question.getSkipTo(), question.getSkipToYes(), question.getSkipToNo());
            // Skips both a null value and the literal string "null", so that word is never shown
            // as an answer.
            if (questionValue.getEmailValue() != null && !questionValue.getEmailValue().equals("null")) {
                // setText fires the watcher, so a restored address gets its valid or error styling
                // straight away.
                editTextEmail.setText(questionValue.getEmailValue());
            }

        }

        return view;
    }

    /**
     * Only the text is used; the position arguments are ignored. Text the validator accepts hides
     * the error and uses the success background, any other text shows the error.
     */
    void onEmailTextChanged(CharSequence text, int i, int i1, int i2) {
        if ( EmailValidation.getInstance().isValid(text.toString()) ) {
            emailErrorTextView.setVisibility(View.GONE);
            editTextEmail.setBackgroundResource(R.drawable.edit_text_rounded_corners_success);
        }
        else {
            emailErrorTextView.setVisibility(View.VISIBLE);
            editTextEmail.setBackgroundResource(R.drawable.edit_text_rounded_corners_error);
        }
    }

    void onQuestionNextButtonClick() {
        // Shows progress and disables and dims the button so a second tap cannot start another
        // send; nothing in this class re-enables it.
        progressBar.setVisibility(View.VISIBLE);
        questionNextButton.setEnabled(false);
        questionNextButton.setAlpha(0.8f);

        AppExecutorService executor = AppExecutorService.getInstance();
        // The task is a Callable whose result is always null; only its side effects matter.
        executor.submitRunnable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                if (editTextEmail != null) {
                    try {
                        jsonObject = new JSONObject(question.getValue());
                        JSONObject valueObject = new JSONObject();
                        // Blank or whitespace-only input is sent as JSON null; any other text is
                        // sent as typed, surrounding spaces included.
                        if (!editTextEmail.getText().toString().trim().equals("")){
                            valueObject.put("email", editTextEmail.getText().toString());
                        } else {
                            valueObject.put("email", JSONObject.NULL);
                        }
                        jsonObject.put("value", valueObject);
                        jsonObject.put("required", question.isRequired());
                    } catch (JSONException e) {
                        Timber.e(e);
                    }
                }
                if (questionActionListener != null) {
                    // onNextClick precedes onSendQuestionnaire, and the send happens even when the
                    // field was null and jsonObject was not rebuilt.
                    questionActionListener.onNextClick();
                    questionActionListener.onSendQuestionnaire(jsonObject, question, progressBar, questionNextButton);
                }
                return null;
            }

        });


    }


}
