/*
 * Shows a single text answer for an identifier of two letters, six digits and a final letter A to
 * D or a space. The answer is prefilled from the question's stored text and forced to upper case
 * while typing. onAttach takes the listener from the host, and onCreate reads the question from
 * the arguments. On the next or finish button, isNINValid checks the text and an invalid entry
 * gets an error on the field. Otherwise a worker thread replaces "value" in a copy of the stored
 * JSON with a "text" object, adds "required", and calls onNextClick then onSendQuestionnaire.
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
import app.evrinor.incase.apimodel.Updates.FreetextQuestionValue;
import app.evrinor.incase.databinding.QuestionNinBinding;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionActionListener;
import app.evrinor.incase.utilities.QuestionnaireUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class NINFragment extends Fragment {

    private Question question;
    private QuestionActionListener questionActionListener;
    /**
     * Payload for onSendQuestionnaire, replaced on each valid click. When parsing fails it keeps
     * its previous content, at first an empty object.
     */
    private JSONObject jsonObject = new JSONObject();
    /**
     * Bound from the layout in onCreateView and null before that.
     */
    EditText editText;
    Button questionNextButton;
    ProgressBar progressBar;

    private QuestionNinBinding binding;

    public NINFragment() {
        // Required empty public constructor
    }

    public NINFragment(Question question) {
        this.question = question;
    }

    /**
     * The listener passed here is replaced in onAttach, which either takes the host or throws.
     */
    public NINFragment(Question question, QuestionActionListener questionActionListener) {
        this.question = question;
        this.questionActionListener = questionActionListener;
    }

    /**
     * Writes the question under the "QUESTION" key that onCreate reads, so it survives recreation
     * through the no-argument constructor.
     */
    public static NINFragment newInstance(Question question) {
        NINFragment fragment = new NINFragment();
        Bundle args = new Bundle();
        args.putSerializable("QUESTION", question);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every attached instance ends up with the host as its listener; any other host throws.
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

        binding = QuestionNinBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();

        questionNextButton = binding.questionNextButton;
        editText = binding.questionnaireNinEt;
        progressBar=binding.sendProgressBar;

        TextView questionLabel = view.findViewById(R.id.questionnaire_question);

        // question must already be set here, because it is dereferenced without a check.
        String questionVal=question.getQuestion();
        QuestionnaireUtils.setQuestionTextView(questionLabel, questionVal);

        // Set the requiredText value
        TextView requiredText = view.findViewById(R.id.questionnaire_required_text);
        requiredText.setVisibility(View.VISIBLE);
        // The label is always visible; its text reflects whether an answer is required.
        if (question.isRequired()) {
            requiredText.setText(R.string.summary_required_text);
        } else {
            requiredText.setText(R.string.summary_optional_text);
        }

        // The host must be a QuestionnaireActivityNew. When it reports the questionnaire disabled,
        // every view is disabled and the button is hidden.
        boolean isQuestionnaireEnabled = ((QuestionnaireActivityNew) getActivity()).isQuestionnaireEnabled();
        QuestionnaireUtils.setViewAndChildrenEnabled(view, isQuestionnaireEnabled);

        // Set the visibility of questionNextButton
        if (isQuestionnaireEnabled) {
            questionNextButton.setVisibility(View.VISIBLE);

            // Set next button text if it's the last question
            boolean isLastQuestion = ((QuestionnaireActivityNew) getActivity()).isLastQuestion(question);
            if (isLastQuestion) {
                questionNextButton.setText(R.string.btn_finish);
            } else {
                questionNextButton.setText(R.string.questionnaire_btn_next);
            }
        } else {
            questionNextButton.setVisibility(View.GONE);
        }

        if (question != null) {
            // The stored value is wrapped in a FreetextQuestionValue only to read its text.
            FreetextQuestionValue existingQuestionVal = new FreetextQuestionValue(question.getValue(), question.getId(),
                    question.getName(), question.getTags(), question.getType(), question.getQuestion(),
                    question.isRequired(), question.getInformation(), question.isRule(),
                    question.isEnabled(), question.getSkipTo(), question.getSkipToYes(),
                    question.getSkipToNo());

            // Both a real null and the literal string "null" leave the box empty.
            if (existingQuestionVal.getTextValue() != null && !existingQuestionVal.getTextValue().equals("null")) {
                editText.setText(existingQuestionVal.getTextValue());
            }
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Check if the input is already in uppercase
                String text = editable.toString();
                // setText inside afterTextChanged fires this watcher again; the second pass finds
                // the text already upper case and stops, which ends the loop. Because setText
                // resets the cursor, it is then put at the end, so an edit in the middle leaves
                // the cursor at the end.
                if (!text.equals(text.toUpperCase())) {
                    // Convert the text to uppercase
                    String uppercaseText = text.toUpperCase();

                    // Update the EditText with uppercase text
                    editText.setText(uppercaseText);

                    // Move the cursor to the end of the text
                    editText.setSelection(editText.length());
                }
            }
        });

        questionNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The pattern has no lowercase letters, so the upper-case watcher is what lets
                // typed input pass. Blank input is only checked when the question is required.
                String enteredText = editText.getText().toString();
                // For example, an optional question left blank skips the pattern and is sent as
                // JSON null, while a required blank entry fails the pattern and gets the error.
                if ((question.isRequired() || !enteredText.trim().isEmpty()) && !isNINValid(enteredText)) {
                    // Nothing is sent on this branch; the button stays enabled for another try.
                    editText.setError("The NIN number is invalid");
                } else {

                    // Progress is shown and the button is disabled and dimmed before the task
                    // starts; both views go to onSendQuestionnaire.
                    progressBar.setVisibility(View.VISIBLE);
                    questionNextButton.setEnabled(false);
                    questionNextButton.setAlpha(0.8F);

                    // enteredText was read on the main thread before this point, and the task only
                    // uses that String.
                    ExecutorService executor = Executors.newSingleThreadExecutor();

                    // Submit a task for execution
                    executor.execute(() -> {

                        // Each click starts from the stored question value, not from an earlier
                        // click's result.
                        String questionValueToString = question.getValue();
                        boolean isRequired = question.isRequired();

                        // Store the entered text as the question value
                        if (editText != null) {
                            try {
                                jsonObject = new JSONObject(questionValueToString);

                                // The whole "value" entry is replaced by a new object with only
                                // "text", so any other keys under "value" are dropped.
                                JSONObject editTextValue = new JSONObject();

                                // Text that is blank after trimming is stored as JSON null; any
                                // other text is stored untrimmed.
                                if (!enteredText.trim().equals("")) {
                                    editTextValue.put("text", enteredText);
                                } else {
                                    editTextValue.put("text", JSONObject.NULL);
                                }

                                jsonObject.put("value", editTextValue);

                                // The required flag is copied into the payload so it travels with
                                // the answer.
                                jsonObject.put("required", isRequired);
                            } catch (JSONException e) {
                                // If the stored value does not parse, jsonObject keeps its
                                // previous content and that is what gets sent.
                                Timber.e(e);
                            }
                        }

                        // Both callbacks run on the worker thread, with onNextClick first.
                        if (questionActionListener != null) {
                            questionActionListener.onNextClick();
                            questionActionListener.onSendQuestionnaire(jsonObject, question, progressBar, questionNextButton);
                        }

                    });

                    // shutdown() lets the submitted task finish and then ends the thread; the
                    // click does not wait.
                    executor.shutdown();

                }
            }
        });

        return view;
    }

    /**
     * Matches the whole string against a pattern that is compiled on each call. The lookaheads
     * reject the prefixes BG, GB, NK, KN, TN, NT and ZZ. The first letter may not be D, F, I, Q, U
     * or V, and the second may not be those or O. Each of the six digits may have whitespace
     * around it, and the last character must be A to D or one whitespace. For example, "AB123456C"
     * and "AB 12 34 56 C" match, while "AB123456" and "GB123456A" do not.
     */
    public boolean isNINValid(String nin){
        Pattern pattern = Pattern.compile("^(?!BG)(?!GB)(?!NK)(?!KN)(?!TN)(?!NT)(?!ZZ)(?:[A-CEGHJ-PR-TW-Z][A-CEGHJ-NPR-TW-Z])(?:\\s*\\d\\s*){6}([A-D]|\\s)$");
        Matcher matcher = pattern.matcher(nin);
        return matcher.matches();
    }

}
