/*
 * Shows one questionnaire question that asks for a phone number and an optional comment, filling
 * both from the question's stored value. onAttach takes the listener from the host, onCreate reads
 * the question from the arguments, and onCreateView binds the views and sets up the next button.
 * Each click runs a worker thread that checks the number, builds the JSON answer and hands it to
 * the listener. isValidPhoneNumber writes formattedPhoneNumber and prepareJsonObject then reads
 * it, so a number that was entered is always checked before the answer is built.
 */
package app.evrinor.incase.ui.questiontypes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.evrinor.incase.R;
import app.evrinor.incase.apimodel.Updates.PhoneNumberQuestionValue;
import app.evrinor.incase.databinding.QuestionPhoneNumberBinding;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionActionListener;
import app.evrinor.incase.utilities.QuestionnaireUtils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Expects its host activity to be QuestionnaireActivityNew, because onCreateView casts
 * getActivity() to it, and to implement QuestionActionListener, which onAttach enforces.
 */
public class PhoneNumberFragment extends Fragment {

    private QuestionPhoneNumberBinding binding;

    /**
     * Replaced on each successful prepareJsonObject call; if building the answer throws, the
     * listener still receives the earlier object, which starts out empty.
     */
    private JSONObject jsonObject = new JSONObject();

    private Question question;
    private QuestionActionListener questionActionListener;
    Button questionNextButton;
    EditText editText;
    ProgressBar progressBar;
    CheckBox commentCheckbox;
    EditText commentEt;
    /**
     * E.164 form of the last valid entry, for example 020 7946 0000 read as GB becomes
     * +442079460000.
     */
    private String formattedPhoneNumber;

    /**
     * The framework recreates fragments with this constructor, so fields set by the other
     * constructors are lost then; only newInstance keeps the question in the arguments.
     */
    public PhoneNumberFragment() {
    }

    public PhoneNumberFragment(Question question) {
        this.question = question;
    }

    public PhoneNumberFragment(Question question, QuestionActionListener questionActionListener) {
        this.question = question;
        this.questionActionListener = questionActionListener;
    }


    /**
     * The question travels as a Serializable under "QUESTION", which onCreate reads back; the
     * listener is not stored and comes from onAttach instead.
     */
    public static PhoneNumberFragment newInstance(Question question) {
        PhoneNumberFragment fragment = new PhoneNumberFragment();
        Bundle args = new Bundle();
        args.putSerializable("QUESTION", question);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Overwrites any listener passed to a constructor; a host without the interface fails
        // attachment here.
        if (context instanceof QuestionActionListener) {
            questionActionListener = (QuestionActionListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement onQuestionFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, question keeps whatever a constructor set, which may be null.
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("QUESTION");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = QuestionPhoneNumberBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        questionNextButton = binding.questionNextButton;
        editText = binding.questionnaireFreeTextEt;
        progressBar = binding.sendProgressBar;
        commentCheckbox = binding.phoneNumberCheckbox;
        commentEt = binding.phoneNumberCommentEt;

        // Needs a non-null question, since it is dereferenced here and again by isRequired below.
        QuestionnaireUtils.setQuestionTextView(root.findViewById(R.id.questionnaire_question), question.getQuestion());

        TextView requiredText = root.findViewById(R.id.questionnaire_required_text);
        requiredText.setVisibility(View.VISIBLE);
        if (question.isRequired()) {
            requiredText.setText(R.string.summary_required_text);
        } else {
            requiredText.setText(R.string.summary_optional_text);
        }

        // When the questionnaire is disabled, every view is disabled and the next button is
        // hidden, so the answer can only be viewed.
        boolean enabled = ((QuestionnaireActivityNew) getActivity()).isQuestionnaireEnabled();
        QuestionnaireUtils.setViewAndChildrenEnabled(root, enabled);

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

        if (question != null) {
            // Wraps the stored value so its phone number and comment can be read; both a Java null
            // and the text "null" count as absent.
            PhoneNumberQuestionValue phoneNumberQuestion = new PhoneNumberQuestionValue(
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
                    question.getSkipToNo());

            if (phoneNumberQuestion.getPhoneNumber() != null && !phoneNumberQuestion.getPhoneNumber().equals("null")) {
                editText.setText(phoneNumberQuestion.getPhoneNumber());
            }

            // Only a non-blank stored comment ticks the checkbox, and prepareJsonObject sends a
            // comment only while it is ticked.
            if (phoneNumberQuestion.getComment() != null && !phoneNumberQuestion.getComment().equals("null") && !phoneNumberQuestion.getComment().trim().isEmpty()) {
                commentEt.setText(phoneNumberQuestion.getComment());
                commentCheckbox.setChecked(true);
                commentEt.setVisibility(View.VISIBLE);
            } else {
                commentCheckbox.setChecked(false);
                commentEt.setVisibility(View.GONE);
            }

        }

        // Only toggles visibility; text in a hidden comment field stays there but is not sent
        // while the box is unchecked.
        commentCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    commentEt.setVisibility(View.VISIBLE);
                } else {
                    commentEt.setVisibility(View.GONE);
                }
            }
        });


        setNextButtonListener();

        return root;
    }

    private void setNextButtonListener() {
        // Progress is shown and the button disabled until isValidPhoneNumber restores them on
        // failure, or the listener receives both in onSendQuestionnaire.
        questionNextButton.setOnClickListener(view -> {

            progressBar.setVisibility(View.VISIBLE);
            questionNextButton.setEnabled(false);
            questionNextButton.setAlpha(0.8f);

            // A new executor is made for each click; shutdown right after execute still lets the
            // queued task finish. The task reads the EditText text off the main thread.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.execute(() -> {
                String questionValue = question.getValue();
                boolean request = question.isRequired();
                try {
                    if(editText != null) {
                        // An invalid number, or empty input on a required question, returns here,
                        // before the listener is told to move on or send.
                        if ((request || !editText.getText().toString().trim().isEmpty())
                                && !isValidPhoneNumber()) return;
                        prepareJsonObject(questionValue, request);
                    }
                } catch (JSONException | NumberParseException e) {
                    Timber.e(e);
                }

                // Runs on the worker thread, calling onNextClick first and then
                // onSendQuestionnaire.
                if (questionActionListener != null) {
                    questionActionListener.onNextClick();
                    questionActionListener
                            .onSendQuestionnaire(jsonObject, question,
                                    progressBar, questionNextButton);
                }
            });
            executorService.shutdown();
        });
    }

    private void prepareJsonObject(String questionValue, boolean request)
            throws JSONException {
        // Starts from the question's stored value string, so its other keys are kept and only
        // "value" and "required" are replaced; throws JSONException if that string is not a JSON
        // object.
        jsonObject = new JSONObject(questionValue);

        JSONObject valueObject = new JSONObject();

        // Non-blank input has passed isValidPhoneNumber in the click handler, so
        // formattedPhoneNumber holds its E.164 form here.
        if (!editText.getText().toString().trim().equals("")) {
            valueObject.put("phoneNumber", formattedPhoneNumber);
        } else {
            valueObject.put("phoneNumber", JSONObject.NULL);
        }

        // The emptiness check uses the untrimmed text, so a comment of only spaces is sent as "".
        if(commentCheckbox.isChecked() && commentEt.getText() != null && !commentEt.getText().toString().isEmpty()){
            valueObject.put("comment", commentEt.getText().toString().trim());
        } else {
            valueObject.put("comment", JSONObject.NULL);
        }

        // The result looks like {..., "value": {"phoneNumber": "+442079460000", "comment": null},
        // "required": true}.
        jsonObject.put("value", valueObject);
        jsonObject.put("required", request);
    }

    private boolean isValidPhoneNumber() throws NumberParseException {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        // Input without a leading plus sign is read as a GB number. Empty text, or text that cannot
        // be parsed, is invalid like a number that does not exist.
        Phonenumber.PhoneNumber phoneNumber = null;
        boolean isValid;
        try {
            phoneNumber = phoneUtil.parse(editText.getText().toString().trim(), "GB");
            isValid = phoneUtil.isValidNumber(phoneNumber);
        } catch (NumberParseException e) {
            isValid = false;
        }

        // On failure the button and progress bar are restored on the main thread and
        // formattedPhoneNumber keeps its earlier value.
        if(!isValid){
            getActivity().runOnUiThread(() ->{
                progressBar.setVisibility(View.GONE);
                questionNextButton.setEnabled(true);
                questionNextButton.setAlpha(1f);
                editText.setError("Incorrect phone number");
            });
            return false;
        }

        // phoneNumber is non-null here, because isValid can only be true after the parse
        // succeeded.
        formattedPhoneNumber = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
        return true;
    }
}
