/*
 * Shows one questionnaire question made of a free-text field, a segmented radio choice, a money
 * amount and a second free-text field. It restores earlier answers from the question's stored JSON
 * value and writes the edited answers back into it. The host must implement QuestionActionListener
 * and be a QuestionnaireActivityNew: onAttach takes the listener from it, and onCreateView asks it
 * whether the questionnaire is editable and whether this is the last question. The money field and
 * second free text are shown only while the first radio option is chosen. Pressing next rebuilds
 * the JSON on a background thread, reports skip targets, then hands the result to the listener.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.evrinor.incase.R;
import app.evrinor.incase.apimodel.Updates.QuestionValue;
import app.evrinor.incase.databinding.QuestionFreetextRadioMoneyFreetextBinding;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionActionListener;
import app.evrinor.incase.utilities.NumberUtils;
import app.evrinor.incase.utilities.QuestionnaireUtils;
import app.evrinor.incase.utilities.TextViewHtmlUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;
import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.listeners.OnSegmentSelectRequestListener;

import timber.log.Timber;

public class FreeTextRadioMoneyFreeTextFragment extends Fragment {
    /**
     * Set by the two-argument constructor, but onAttach replaces it with the host context, so the
     * host's listener is the one used once attached.
     */
    private QuestionActionListener questionActionListener;
    private Question question;
    private View view;

    SegmentedControl<String> questionFreeTextRadioMoneyFreeTextSegmentedControl;
    EditText freeTextRadioMoneyFreeTextFreeTextEt;
    EditText freeTextRadioMoneyFreeTextMoneyEt;
    EditText freeTextRadioMoneyFreeTextFreeText2Et;
    TextView freeTextRadioMoneyFreeTextCounter;
    TextView freeTextRadioMoneyFreeText2Counter;

    Button questionNextButton;
    ProgressBar progressBar;
    LinearLayout freeTextRadioMoneyFreeTextMoneyLinearLayout;
    /**
     * Holds the payload built on the last next-button press; it is reassigned inside the
     * background task and then passed to onSendQuestionnaire.
     */
    private JSONObject jsonObject = new JSONObject();

    public FreeTextRadioMoneyFreeTextFragment(Question question, QuestionActionListener questionActionListener) {
        this.question = question;
        this.questionActionListener = questionActionListener;
    }

    public FreeTextRadioMoneyFreeTextFragment(Question question) {
        this.question = question;
    }

    public FreeTextRadioMoneyFreeTextFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the question in the arguments bundle under "QUESTION", which onCreate reads back, so
     * the question survives fragment re-creation through the bundle rather than through a
     * constructor.
     */
    public static FreeTextRadioMoneyFreeTextFragment newInstance(Question question) {
        FreeTextRadioMoneyFreeTextFragment fragment = new FreeTextRadioMoneyFreeTextFragment();
        Bundle args = new Bundle();
        args.putSerializable("QUESTION", question);
        fragment.setArguments(args);
        return fragment;
    }

    private QuestionFreetextRadioMoneyFreetextBinding binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that is not a QuestionActionListener throws, so every attached
        // instance has a listener for the next-button callbacks.
        if (context instanceof QuestionActionListener) {
            questionActionListener = (QuestionActionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement onQuestionFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The question is replaced only when arguments exist; an instance built with a constructor
        // and no arguments keeps the question it was given.
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("QUESTION");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = QuestionFreetextRadioMoneyFreetextBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        //Binds variables to fragment xml
        questionNextButton = binding.questionNextButton;
        progressBar = binding.sendProgressBar;
        questionFreeTextRadioMoneyFreeTextSegmentedControl = binding.questionFreeTextRadioMoneyFreeTextRadioSelector;
        freeTextRadioMoneyFreeTextFreeTextEt = binding.questionFreeTextRadioMoneyFreeTextTopEt;
        freeTextRadioMoneyFreeTextMoneyEt = binding.questionFreeTextRadioMoneyFreeTextBalanceEt;
        freeTextRadioMoneyFreeTextFreeText2Et = binding.questionFreeTextRadioMoneyFreeTextBottomEt;
        freeTextRadioMoneyFreeTextCounter = binding.questionFrmfFreeTextCounter; //counter for number of characters within free text
        freeTextRadioMoneyFreeText2Counter = binding.questionFrmfFreeText2Counter; // counter for number of characters within free text 2
        freeTextRadioMoneyFreeTextMoneyLinearLayout = binding.questionFreeTextRadioMoneyFreeTextMoneyLayout; // layout for money input
        //sets questionnaire questions and whether they are required/optional
        QuestionnaireUtils.setQuestionTextView(view.findViewById(R.id.questionnaire_question), question.getQuestion());
        // The required/optional label is always made visible, and its text depends only on
        // question.isRequired().
        TextView requiredText = view.findViewById(R.id.questionnaire_required_text);
        requiredText.setVisibility(View.VISIBLE);
        if (question.isRequired()) {
            requiredText.setText(R.string.summary_required_text);
        } else {
            requiredText.setText(R.string.summary_optional_text);
        }
        //Enable or disable the full questionnaire
        boolean questionnaireEnabled = ((QuestionnaireActivityNew) getActivity()).isQuestionnaireEnabled();
        QuestionnaireUtils.setViewAndChildrenEnabled(view, questionnaireEnabled);
        if(questionnaireEnabled) {
            questionNextButton.setVisibility(View.VISIBLE);
            // The button reads finish on the last question and next otherwise, but its click
            // handling below is the same in both cases.
            if (((QuestionnaireActivityNew) getActivity()).isLastQuestion(question)) {
                questionNextButton.setText(R.string.btn_finish);
            } else {
                questionNextButton.setText(R.string.questionnaire_btn_next);
            }
        } else {
            questionNextButton.setVisibility(View.GONE);
        }
        //extracts the question value
        QuestionValue questionValue = new QuestionValue(question.getValue(), question.getId(), question.getName(), question.getTags(), question.getType(), question.getQuestion(), question.isRequired(), question.getInformation(), question.isRule(), question.isEnabled(), question.getSkipTo(), question.getSkipToYes(), question.getSkipToNo());
        //clears segmented control
        questionFreeTextRadioMoneyFreeTextSegmentedControl.removeAllSegments();
        //Sets the limit for amount of text that can be entered for free text and free text 2
        TextViewHtmlUtils.setEditTextMaxLength(freeTextRadioMoneyFreeTextFreeText2Et, 80);
        // Creates a listener that counts the amount of characters entered using freeTextRadioMoneyFreeTextFreeText2Et
        freeTextRadioMoneyFreeTextFreeText2Et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows how many of the 80 allowed characters remain; for example, 5 typed
                // characters give "75 characters left".
                String remainingChars = (((80 - charSequence.length()) + " characters left"));
                freeTextRadioMoneyFreeText2Counter.setText(remainingChars);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        TextViewHtmlUtils.setEditTextMaxLength(freeTextRadioMoneyFreeTextFreeTextEt, 80);
        freeTextRadioMoneyFreeTextFreeTextEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String remainingChars = (((80 - charSequence.length()) + " characters left"));
                freeTextRadioMoneyFreeTextCounter.setText(remainingChars);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Both counters start at the full limit; after this the watchers rewrite them whenever the
        // text in their field changes.
        freeTextRadioMoneyFreeTextCounter.setText("80 characters left");
        freeTextRadioMoneyFreeText2Counter.setText("80 characters left");
        //parses the stored question value
        int currentSelected = 0;
        try {
            // Each part is restored only if its key exists under "value"; a JSONException is
            // logged and leaves whatever was restored up to that point.
            JSONObject jsonValue = new JSONObject(questionValue.getJsonValue());
            if (jsonValue.has("value")) {
                JSONObject value = jsonValue.getJSONObject("value");
                if (value.has("freetext")) {
                    QuestionnaireUtils.setFreeTextValue(value.getJSONObject("freetext"), freeTextRadioMoneyFreeTextFreeTextEt);
                }
                if (value.has("radio")) {
                    // The index returned by setRadioValues decides the initial visibility of the
                    // money and second free-text fields below.
                    currentSelected = QuestionnaireUtils.setRadioValues(value.getJSONObject("radio"), questionFreeTextRadioMoneyFreeTextSegmentedControl);
                }
                if (value.has("money")) {
                    QuestionnaireUtils.setMoneyValue(value.getJSONObject("money"), freeTextRadioMoneyFreeTextMoneyEt);
                }
                if (value.has("freetext2")) {
                    QuestionnaireUtils.setFreeTextValue(value.getJSONObject("freetext2"), freeTextRadioMoneyFreeTextFreeText2Et);
                }
            }
        } catch (JSONException e) {
            Timber.e(e);
        }
        //Displays the money field and free text 2 if the first option is selected
        if (currentSelected == 0) {
            freeTextRadioMoneyFreeTextMoneyLinearLayout.setVisibility(View.VISIBLE);
            freeTextRadioMoneyFreeTextFreeText2Et.setVisibility(View.VISIBLE);
            freeTextRadioMoneyFreeText2Counter.setVisibility(View.VISIBLE);
        } else {
            freeTextRadioMoneyFreeTextMoneyLinearLayout.setVisibility(View.GONE);
            freeTextRadioMoneyFreeTextFreeText2Et.setVisibility(View.GONE);
            freeTextRadioMoneyFreeText2Counter.setVisibility(View.GONE);
        }
        //When a radio button is selected
        questionFreeTextRadioMoneyFreeTextSegmentedControl.addOnSegmentClickListener(segmentViewHolder -> {
            // Mirrors the initial visibility rule on each tap: position 0 shows the money layout,
            // the second free text and its counter, and any other position hides all three.
            if (segmentViewHolder.getAbsolutePosition() == 0) {
                freeTextRadioMoneyFreeTextMoneyLinearLayout.setVisibility(View.VISIBLE);
                freeTextRadioMoneyFreeTextFreeText2Et.setVisibility(View.VISIBLE);
                freeTextRadioMoneyFreeText2Counter.setVisibility(View.VISIBLE);
            } else {
                freeTextRadioMoneyFreeTextMoneyLinearLayout.setVisibility(View.GONE);
                freeTextRadioMoneyFreeTextFreeText2Et.setVisibility(View.GONE);
                freeTextRadioMoneyFreeText2Counter.setVisibility(View.GONE);
            }
        });
        //If read only disables segmented control
        if (!questionnaireEnabled) {
            // Returning false refuses every selection request, so in read-only mode the restored
            // choice cannot be changed by tapping.
            questionFreeTextRadioMoneyFreeTextSegmentedControl.setOnSegmentSelectRequestListener(new OnSegmentSelectRequestListener<String>() {
                @Override
                public boolean onSegmentSelectRequest(SegmentViewHolder<String> segmentViewHolder) {
                    return false;
                }
            });
        }
        //when the next button is clicked. Sends data to activity and calls related methods
        questionNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar is shown and the button disabled and dimmed before the work
                // starts, which blocks a second press while the task runs; this handler never
                // re-enables the button.
                progressBar.setVisibility(View.VISIBLE);
                questionNextButton.setEnabled(false);
                questionNextButton.setAlpha(0.8f);
                // A new single-thread executor is made per press; shutdown right after execute
                // lets the queued task finish and then ends the thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(() -> {
                    // Rebuilds from the question's stored value, not from the previous payload, so
                    // each press starts from the saved JSON and overwrites fields with the current
                    // input.
                    String jsonValue = question.getValue();
                    boolean required = question.isRequired();

                    try {
                        jsonObject = new JSONObject(jsonValue);
                        String yesSkip = null;
                        String noSkip = null;
                        if (jsonObject.has("value")) {
                            JSONObject value = jsonObject.getJSONObject("value");
                            //Checks if freetext is populated and stores that information
                            if (freeTextRadioMoneyFreeTextFreeTextEt != null) {
                                // Empty text is saved as JSON null rather than an empty string,
                                // and a missing freetext object is created, so the saved value
                                // always has freetext.text after this step.
                                if (value.has("freetext")) {
                                    if (!freeTextRadioMoneyFreeTextFreeTextEt.getText().toString().isEmpty()) {
                                        value.getJSONObject("freetext").put("text", freeTextRadioMoneyFreeTextFreeTextEt.getText().toString());
                                    } else {
                                        value.getJSONObject("freetext").put("text", JSONObject.NULL);
                                    }
                                } else {
                                    JSONObject freetext = new JSONObject();
                                    if (!freeTextRadioMoneyFreeTextFreeTextEt.getText().toString().isEmpty()) {
                                        freetext.put("text", freeTextRadioMoneyFreeTextFreeTextEt.getText().toString());
                                    } else {
                                        freetext.put("text", JSONObject.NULL);
                                    }
                                    value.put("freetext", freetext);
                                }
                            }
                            //Checks which radio button is selected, the position and gets value of skipTo
                            int radioSelected = -1;
                            if (value.has("radio") && value.getJSONObject("radio").has("choices")) {
                                JSONObject radio = value.getJSONObject("radio");
                                JSONArray choices = radio.getJSONArray("choices");
                                for (int i = 0; i < choices.length(); i++) {
                                    // Reads the stored selected flag for index i before that same
                                    // index is overwritten below, so yesSkip is the skipTo of the
                                    // choice saved as selected before this press.
                                    if (choices.getJSONObject(i).getInt("selected") == 1) {
                                        if (choices.getJSONObject(i).has("skipTo")) {
                                            yesSkip = choices.getJSONObject(i).getString("skipTo");
                                        }
                                    }
                                    // The choice matching the control's last selected position is
                                    // marked 1 and all others 0, and noSkip takes that choice's
                                    // skipTo; for example, stored selection 1 and new selection 2
                                    // give yesSkip from choice 1 and noSkip from choice 2.
                                    if (i == questionFreeTextRadioMoneyFreeTextSegmentedControl.getLastSelectedAbsolutePosition()) {
                                        radio.getJSONArray("choices").getJSONObject(i).put("selected", 1);
                                        radioSelected = i;
                                        if (choices.getJSONObject(i).has("skipTo")) {
                                            noSkip = choices.getJSONObject(i).getString("skipTo");
                                        }
                                    } else {
                                        radio.getJSONArray("choices").getJSONObject(i).put("selected", 0);
                                    }
                                }
                            }
                            // first option selected, or no selection
                            if (radioSelected <= 0) {
                                if (freeTextRadioMoneyFreeTextMoneyEt != null) {
                                    if (value.has("money")) {
                                        // A numeric entry such as "12.50" is saved as the double
                                        // 12.5; any non-numeric or empty entry saves a null
                                        // amount, and the currency is set to "GBP" in every case.
                                        if (NumberUtils.isNumeric(freeTextRadioMoneyFreeTextMoneyEt.getText().toString())) {
                                            value.getJSONObject("money").put("amount", Double.valueOf(freeTextRadioMoneyFreeTextMoneyEt.getText().toString()));
                                            value.getJSONObject("money").put("currency", "GBP");
                                        } else {
                                            value.getJSONObject("money").put("amount", JSONObject.NULL);
                                            value.getJSONObject("money").put("currency", "GBP");
                                        }
                                    } else {
                                        JSONObject money = new JSONObject();
                                        if (NumberUtils.isNumeric(freeTextRadioMoneyFreeTextMoneyEt.getText().toString())) {
                                            money.put("amount", Double.valueOf(freeTextRadioMoneyFreeTextMoneyEt.getText().toString()));
                                        } else {
                                            money.put("amount", JSONObject.NULL);
                                        }
                                        money.put("currency", "GBP");
                                        value.put("money", money);
                                    }
                                    jsonObject.put("required", required);
                                }
                                // Follows the same rule as the first free text: empty input
                                // becomes JSON null and a missing freetext2 object is created.
                                if (freeTextRadioMoneyFreeTextFreeText2Et != null) {
                                    if (value.has("freetext2")) {
                                        if (!freeTextRadioMoneyFreeTextFreeText2Et.getText().toString().isEmpty()) {
                                            value.getJSONObject("freetext2").put("text", freeTextRadioMoneyFreeTextFreeText2Et.getText().toString());
                                        } else {
                                            value.getJSONObject("freetext2").put("text", JSONObject.NULL);
                                        }
                                    } else {
                                        JSONObject freetext = new JSONObject();
                                        if (!freeTextRadioMoneyFreeTextFreeText2Et.getText().toString().isEmpty()) {
                                            freetext.put("text", freeTextRadioMoneyFreeTextFreeText2Et.getText().toString());
                                        } else {
                                            freetext.put("text", JSONObject.NULL);
                                        }
                                        value.put("freetext2", freetext);
                                    }
                                }
                            }
                        }
                        // Written whether or not the radio and money steps ran, so the payload
                        // always carries the question's required flag once parsing succeeds.
                        jsonObject.put("required", required);
                        //Call related methods and activity
                        if (questionActionListener != null) {
                            // Receives both skip targets only when no JSONException occurred;
                            // either target is null when the matching choice has no skipTo.
                            questionActionListener.onCheckRadioRule(question, yesSkip, noSkip);
                        }
                    } catch (JSONException e) {
                        Timber.e(e);
                    }
                    // Runs even after a JSONException, so it then receives whatever jsonObject
                    // already held: the previous payload, or an empty object on the first press.
                    if (questionActionListener != null) {
                        // Called from the executor thread, passing the progress bar and button
                        // along with the payload and the question.
                        questionActionListener.onSendQuestionnaire(jsonObject, question, progressBar, questionNextButton);
                    }
                });
                executor.shutdown();
            }
        });
        //Returns the fragment loaded with the question template
        return view;
    }
}
