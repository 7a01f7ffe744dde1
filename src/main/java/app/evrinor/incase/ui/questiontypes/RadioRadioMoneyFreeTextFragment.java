/*
 * Shows a questionnaire question made of two segmented selectors, a money field and an
 * 80-character free-text field, and saves the answers. onCreateView parses the question's stored
 * JSON to fill the selectors and fields. It then shows or hides the second selector, money layout
 * and free text based on the first selector: index 0 hides them all, index 1 shows only the second
 * selector, and any higher index shows everything. On Next, a background thread re-reads the
 * stored JSON, writes the current selections and inputs into its "value" object, adds "required",
 * and passes skip targets and the JSON to the listener.
 */
package app.evrinor.incase.ui.questiontypes;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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
import app.evrinor.incase.databinding.QuestionRadioRadioMoneyFreetextBinding;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionActionListener;
import app.evrinor.incase.utilities.NumberUtils;
import app.evrinor.incase.utilities.QuestionnaireUtils;
import app.evrinor.incase.utilities.TextViewHtmlUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

import timber.log.Timber;

/**
 * The hosting activity must implement QuestionActionListener (checked in onAttach) and must be a
 * QuestionnaireActivityNew, because onCreateView casts getActivity() to that type.
 */
public class RadioRadioMoneyFreeTextFragment extends Fragment {

    /**
     * Set by a constructor or restored from the "QUESTION" argument in onCreate. Each Next click
     * reads its current stored value rather than a copy taken at view creation.
     */
    private Question question;
    /**
     * May come from the two-argument constructor, but onAttach replaces it with the attached
     * context. The Next handler null-checks it before each callback.
     */
    private QuestionActionListener questionActionListener;
    private View view;

    private QuestionRadioRadioMoneyFreetextBinding binding;

    Button questionNextButton;
    TextView questionTextView;

    SegmentedControl<String> questionRadioRadioMoneyFreeTextSegmentedControl;
    SegmentedControl<String> questionRadioRadioMoneyFreeTextSegmentedControl2;
    EditText radioRadioMoneyFreeTextMoneyEt;
    EditText radioRadioMoneyFreeTextFreeTextEt;
    TextView rrmfFreeTextCounter;
    LinearLayout radioRadioMoneyFreeTextMoneyLinearLayout;
    ProgressBar progressBar;

    /**
     * Replaced on every Next click by a fresh parse of the stored value, then mutated and sent. If
     * that parse throws, it keeps the previous click's object, or this initial empty one.
     */
    private JSONObject jsonObject = new JSONObject();

    /**
     * The framework recreates fragments through this no-argument constructor, so the question can
     * then come only from the arguments bundle read in onCreate.
     */
    public RadioRadioMoneyFreeTextFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the question directly without an arguments bundle, so onCreate leaves this field as
     * given.
     */
    public RadioRadioMoneyFreeTextFragment(Question question) {
        this.question = question;
    }

    public RadioRadioMoneyFreeTextFragment(Question question, QuestionActionListener questionActionListener) {
        this.question = question;
        this.questionActionListener = questionActionListener;
    }

    /**
     * Stores the question under "QUESTION", the same key onCreate reads back. This is the only
     * factory that survives recreation with its question, which requires Question to be
     * Serializable.
     */
    public static RadioRadioMoneyFreeTextFragment newInstance(Question question) {
        RadioRadioMoneyFreeTextFragment fragment = new RadioRadioMoneyFreeTextFragment();

        Bundle args = new Bundle();
        args.putSerializable("QUESTION", question);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Any listener passed to the constructor is overwritten here; a context that does not
        // implement the interface fails fast with a RuntimeException.
        if (context instanceof QuestionActionListener) {
            questionActionListener = (QuestionActionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement onQuestionFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only overwrites the field when arguments exist, so a question set by a constructor is
        // kept when no bundle was supplied.
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("QUESTION");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates with the fragment's own inflater and no parent, so the returned root is not
        // attached to the container here. The caller attaches it.
        binding = QuestionRadioRadioMoneyFreetextBinding.inflate(getLayoutInflater());
        view = binding.getRoot();

        questionNextButton = binding.questionNextButton;
        questionTextView = binding.questionnaireQuestion;
        questionRadioRadioMoneyFreeTextSegmentedControl = binding.questionRadioRadioMoneyFreeTextSelector;
        questionRadioRadioMoneyFreeTextSegmentedControl2 = binding.questionRadioRadioMoneyFreeTextSelector2;
        radioRadioMoneyFreeTextMoneyEt = binding.questionRadioRadioMoneyFreeTextBalanceEt;
        radioRadioMoneyFreeTextFreeTextEt = binding.questionRadioRadioMoneyFreeTextEt;
        rrmfFreeTextCounter = binding.questionRrmfFreeTextCounter;
        radioRadioMoneyFreeTextMoneyLinearLayout = binding.questionRadioRadioMoneyFreeTextMoneyLayout;
        progressBar = binding.sendProgressBar;

        // Dereferences the question immediately, so the fragment must have been given one by a
        // constructor or by newInstance before its view is created.
        String questionTitle = question.getQuestion();
        QuestionnaireUtils.setQuestionTextView(questionTextView, questionTitle);

        // Make summary required text view visible
        TextView requiredTextView = view.findViewById(R.id.questionnaire_required_text);
        requiredTextView.setVisibility(View.VISIBLE);

        // The label under the question switches between the required and optional strings
        // according to the question's flag.
        if (question.isRequired())
            requiredTextView.setText(R.string.summary_required_text);
        else
            requiredTextView.setText(R.string.summary_optional_text);

        boolean isQuestionnaireEnabled = ((QuestionnaireActivityNew) getActivity()).isQuestionnaireEnabled();

        // When the questionnaire is read-only, the whole view tree is disabled, and the Next
        // button is hidden in the branch below.
        QuestionnaireUtils.setViewAndChildrenEnabled(view, isQuestionnaireEnabled);

        if ((isQuestionnaireEnabled)) {
            questionNextButton.setVisibility(View.VISIBLE);

            // The last question gets a finish label instead of next; the activity decides which
            // question is last.
            if (((QuestionnaireActivityNew) getActivity()).isLastQuestion(question))
                questionNextButton.setText(R.string.btn_finish);
            else
                questionNextButton.setText(R.string.questionnaire_btn_next);

        } else {
            questionNextButton.setVisibility(View.GONE);
        }


        // This local QuestionValue shadows the field of the same name, so "question" below refers
        // to it. The Next handler uses the qualified this.question to reach the field.
        QuestionValue question = new QuestionValue(this.question.getValue(), this.question.getId(), this.question.getName(),
                this.question.getTags(), this.question.getType(), this.question.getQuestion(), this.question.isRequired(),
                this.question.getInformation(), this.question.isRule(), this.question.isEnabled(), this.question.getSkipTo(),
                this.question.getSkipToYes(), this.question.getSkipToNo());

        // Both selectors are emptied first so their segments come only from the stored JSON parsed
        // below, even if the view is rebuilt.
        questionRadioRadioMoneyFreeTextSegmentedControl.removeAllSegments();
        questionRadioRadioMoneyFreeTextSegmentedControl2.removeAllSegments();
        // Stays -1 unless a "radio" object is present. Otherwise it takes the index returned by
        // setRadioValues, which decides the initial visibility below.
        int currentSelection = -1;

        // The 80 limit here must match the counter arithmetic in onTextChanged and the initial
        // counter text. For example, 15 typed characters give 80 - 15 = 65, shown as "65
        // characters left".
        TextViewHtmlUtils.setEditTextMaxLength(radioRadioMoneyFreeTextFreeTextEt, 80);
        radioRadioMoneyFreeTextFreeTextEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                int i = 80 - s.length();
                String counterText = i + " characters left";
                rrmfFreeTextCounter.setText(counterText);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Set before the stored free text is loaded below; any text change that reaches the
        // watcher afterwards replaces this value.
        rrmfFreeTextCounter.setText("80 characters left");

        // Each of "radio", "radio2", "money" and "freetext" under "value" is optional. A
        // JSONException is only logged, leaving any parts already applied and currentSelection as
        // set so far.
        try {
            JSONObject json = new JSONObject(question.getJsonValue());

            if (json.has("value")) {
                JSONObject jsonvalue = json.getJSONObject("value");

                if (jsonvalue.has("radio"))
                    currentSelection = QuestionnaireUtils.setRadioValues(jsonvalue.getJSONObject("radio"), questionRadioRadioMoneyFreeTextSegmentedControl);

                if (jsonvalue.has("radio2"))
                    QuestionnaireUtils.setRadioValues(jsonvalue.getJSONObject("radio2"), questionRadioRadioMoneyFreeTextSegmentedControl2);

                if (jsonvalue.has("money"))
                    QuestionnaireUtils.setMoneyValue(jsonvalue.getJSONObject("money"), radioRadioMoneyFreeTextMoneyEt);

                if (jsonvalue.has("freetext"))
                    QuestionnaireUtils.setFreeTextValue(jsonvalue.getJSONObject("freetext"), radioRadioMoneyFreeTextFreeTextEt);
            }

        } catch (JSONException e) {
            Timber.e(e);
        }

        // The same visibility table as the click listener below: no selection or index 0 hides
        // everything dependent, 1 shows only the second selector, 2 or more shows all fields.
        if (currentSelection > -1) {
            if (currentSelection == 0) {
                questionRadioRadioMoneyFreeTextSegmentedControl2.setVisibility(View.GONE);
                radioRadioMoneyFreeTextMoneyLinearLayout.setVisibility(View.GONE);
                radioRadioMoneyFreeTextFreeTextEt.setVisibility(View.GONE);
                rrmfFreeTextCounter.setVisibility(View.GONE);
            } else if (currentSelection == 1) {
                questionRadioRadioMoneyFreeTextSegmentedControl2.setVisibility(View.VISIBLE);
                radioRadioMoneyFreeTextMoneyLinearLayout.setVisibility(View.GONE);
                radioRadioMoneyFreeTextFreeTextEt.setVisibility(View.GONE);
                rrmfFreeTextCounter.setVisibility(View.GONE);
            } else {
                questionRadioRadioMoneyFreeTextSegmentedControl2.setVisibility(View.VISIBLE);
                radioRadioMoneyFreeTextMoneyLinearLayout.setVisibility(View.VISIBLE);
                radioRadioMoneyFreeTextFreeTextEt.setVisibility(View.VISIBLE);
                rrmfFreeTextCounter.setVisibility(View.VISIBLE);
            }
        } else {
            questionRadioRadioMoneyFreeTextSegmentedControl2.setVisibility(View.GONE);
            radioRadioMoneyFreeTextMoneyLinearLayout.setVisibility(View.GONE);
            radioRadioMoneyFreeTextFreeTextEt.setVisibility(View.GONE);
            rrmfFreeTextCounter.setVisibility(View.GONE);
        }

        // Applies the visibility table on each click of the first selector. Choosing index 0 also
        // clears the second selector so no hidden choice stays selected in it.
        questionRadioRadioMoneyFreeTextSegmentedControl.addOnSegmentClickListener(segmentViewHolder -> {

            if (segmentViewHolder.getAbsolutePosition() == 0) {
                questionRadioRadioMoneyFreeTextSegmentedControl2.setVisibility(View.GONE);
                radioRadioMoneyFreeTextMoneyLinearLayout.setVisibility(View.GONE);
                radioRadioMoneyFreeTextFreeTextEt.setVisibility(View.GONE);
                rrmfFreeTextCounter.setVisibility(View.GONE);

                questionRadioRadioMoneyFreeTextSegmentedControl2.clearSelection(true);
            } else if (segmentViewHolder.getAbsolutePosition() == 1) {
                questionRadioRadioMoneyFreeTextSegmentedControl2.setVisibility(View.VISIBLE);
                radioRadioMoneyFreeTextMoneyLinearLayout.setVisibility(View.GONE);
                radioRadioMoneyFreeTextFreeTextEt.setVisibility(View.GONE);
                rrmfFreeTextCounter.setVisibility(View.GONE);
            } else {
                questionRadioRadioMoneyFreeTextSegmentedControl2.setVisibility(View.VISIBLE);
                radioRadioMoneyFreeTextMoneyLinearLayout.setVisibility(View.VISIBLE);
                radioRadioMoneyFreeTextFreeTextEt.setVisibility(View.VISIBLE);
                rrmfFreeTextCounter.setVisibility(View.VISIBLE);
            }

            // When the clicked segment reports itself selected, a reset is posted on the current
            // (main) thread's looper after 100 ms. It clears both selectors and hides every
            // dependent field, overriding the visibility just applied.
            if (segmentViewHolder.isSelected()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        questionRadioRadioMoneyFreeTextSegmentedControl.clearSelection(true);
                        questionRadioRadioMoneyFreeTextSegmentedControl2.clearSelection(true);
                        questionRadioRadioMoneyFreeTextSegmentedControl2.setVisibility(View.GONE);
                        radioRadioMoneyFreeTextMoneyLinearLayout.setVisibility(View.GONE);
                        radioRadioMoneyFreeTextFreeTextEt.setVisibility(View.GONE);
                        rrmfFreeTextCounter.setVisibility(View.GONE);
                    }

                }, 100);
            }
        });

        // In read-only mode every selection request is refused, so the stored selections shown
        // cannot be changed by taps.
        if (!isQuestionnaireEnabled) {
            questionRadioRadioMoneyFreeTextSegmentedControl.setOnSegmentSelectRequestListener(segmentViewHolder -> false);
            questionRadioRadioMoneyFreeTextSegmentedControl2.setOnSegmentSelectRequestListener(segmentViewHolder -> false);
        }

        // Shows progress and dims and disables the button before the work starts. Both stay in
        // that state here and are handed to onSendQuestionnaire.
        questionNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBar.setVisibility(View.VISIBLE);
                questionNextButton.setEnabled(false);
                questionNextButton.setAlpha(0.8f);

                // A new single-thread executor runs the save off the main thread. shutdown right
                // after execute lets the queued task finish and then ends the thread.
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(() -> {
                    // Reads the field, not the shadowing local, so each click starts from the
                    // question's current stored JSON.
                    String jsonString = RadioRadioMoneyFreeTextFragment.this.question.getValue();
                    boolean isRequired = RadioRadioMoneyFreeTextFragment.this.question.isRequired();

                    try {
                        jsonObject = new JSONObject(jsonString);

                        // skipIfYes takes the skipTo of the choice that was marked selected in the
                        // stored JSON. skipIfNo takes the skipTo of the choice selected now; both
                        // stay null if no such choice has skipTo.
                        String skipIfYes = null;
                        String skipIfNo = null;

                        if (jsonObject.has("value")) {
                            JSONObject jsonvalue = jsonObject.getJSONObject("value");

                            int radioSelection = -1;

                            if (jsonvalue.has("radio")) {
                                if (jsonvalue.getJSONObject("radio").has("choices")) {

                                    JSONObject radioObj = jsonvalue.getJSONObject("radio");
                                    JSONArray radioArray = radioObj.getJSONArray("choices");

                                    for (int i = 0; i < radioArray.length(); i++) {
                                        // "selected" is read before this iteration overwrites it,
                                        // so it reflects the stored state. A choice with no
                                        // "selected" key throws, ending the save in the catch
                                        // block. If several stored choices are selected, the last
                                        // one's skipTo wins.
                                        if (radioArray.getJSONObject(i).getInt("selected") == 1 && radioArray.getJSONObject(i).has("skipTo"))
                                            skipIfYes = radioArray.getJSONObject(i).getString("skipTo");

                                        // Example: stored choice 0 selected with skipTo "A", and
                                        // the user now picks index 2 with skipTo "C". Choice 2
                                        // becomes 1 and the others 0, radioSelection = 2,
                                        // skipIfYes = "A", skipIfNo = "C". If no index matches the
                                        // control's position, radioSelection stays -1.
                                        if (i == questionRadioRadioMoneyFreeTextSegmentedControl.getLastSelectedAbsolutePosition()) {
                                            radioObj.getJSONArray("choices").getJSONObject(i).put("selected", 1);
                                            radioSelection = i;
                                            if (radioArray.getJSONObject(i).has("skipTo"))
                                                skipIfNo = radioArray.getJSONObject(i).getString("skipTo");
                                        } else
                                            radioObj.getJSONArray("choices").getJSONObject(i).put("selected", 0);
                                    }
                                }
                            }

                            if (jsonvalue.has("radio2")) {
                                if (jsonvalue.getJSONObject("radio2").has("choices")) {

                                    JSONObject radioObj = jsonvalue.getJSONObject("radio2");
                                    JSONArray radioArray = radioObj.getJSONArray("choices");

                                    for (int j = 0; j < radioArray.length(); j++) {
                                        // The second selector's choices are marked the same way,
                                        // but they supply no skip targets.
                                        if (j == questionRadioRadioMoneyFreeTextSegmentedControl2.getLastSelectedAbsolutePosition()) {
                                            radioObj.getJSONArray("choices").getJSONObject(j).put("selected", 1);
                                        } else
                                            radioObj.getJSONArray("choices").getJSONObject(j).put("selected", 0);
                                    }
                                }
                            }

                            if (radioSelection > -1) {

                                // First choice: every second-selector choice is cleared, money
                                // amount becomes JSON null with currency "GBP", and text becomes
                                // null. Missing money or freetext objects are created so both keys
                                // always exist.
                                if (radioSelection == 0) {
                                    if (jsonvalue.has("radio2")) {
                                        if (jsonvalue.getJSONObject("radio2").has("choices")) {

                                            JSONObject radioObj = jsonvalue.getJSONObject("radio2");
                                            JSONArray radioArray = radioObj.getJSONArray("choices");

                                            for (int j = 0; j < radioArray.length(); j++) {
                                                radioObj.getJSONArray("choices").getJSONObject(j).put("selected", 0);
                                            }
                                        }
                                    }

                                    if (jsonvalue.has("money")) {
                                        jsonvalue.getJSONObject("money").put("amount", JSONObject.NULL);
                                        jsonvalue.getJSONObject("money").put("currency", "GBP");
                                    } else {
                                        JSONObject moneyObj = new JSONObject();
                                        moneyObj.put("amount", JSONObject.NULL);
                                        moneyObj.put("currency", "GBP");

                                        jsonvalue.put("money", moneyObj);
                                    }

                                    if (jsonvalue.has("freetext"))
                                        jsonvalue.getJSONObject("freetext").put("text", JSONObject.NULL);
                                    else {
                                        JSONObject freeTextObj = new JSONObject();
                                        freeTextObj.put("text", JSONObject.NULL);

                                        jsonvalue.put("freetext", freeTextObj);
                                    }
                                } else if (radioSelection == 1) {

                                    // Second choice: the second-selector marks made above are
                                    // kept, but money and free text are still reset to null,
                                    // creating the objects if absent.
                                    if (jsonvalue.has("money")) {
                                        jsonvalue.getJSONObject("money").put("amount", JSONObject.NULL);
                                        jsonvalue.getJSONObject("money").put("currency", "GBP");
                                    } else {
                                        JSONObject moneyObj = new JSONObject();
                                        moneyObj.put("amount", JSONObject.NULL);
                                        moneyObj.put("currency", "GBP");

                                        jsonvalue.put("money", moneyObj);
                                    }

                                    if (jsonvalue.has("freetext")) {
                                        jsonvalue.getJSONObject("freetext").put("text", JSONObject.NULL);
                                    } else {
                                        JSONObject freeTextObj = new JSONObject();
                                        freeTextObj.put("text", JSONObject.NULL);

                                        jsonvalue.put("freetext", freeTextObj);
                                    }
                                } else {
                                    if (radioRadioMoneyFreeTextMoneyEt != null) {
                                        if (jsonvalue.has("money")) {
                                            // Third or later choice: the typed amount is stored as
                                            // a double when NumberUtils.isNumeric accepts it, so
                                            // "12.50" becomes 12.5. Otherwise, including empty
                                            // input, the amount is JSON null; currency is always
                                            // "GBP".
                                            if (NumberUtils.isNumeric(radioRadioMoneyFreeTextMoneyEt.getText().toString())) {
                                                jsonvalue.getJSONObject("money").put("amount", Double.valueOf(radioRadioMoneyFreeTextMoneyEt.getText().toString()));
                                                jsonvalue.getJSONObject("money").put("currency", "GBP");
                                            } else {
                                                jsonvalue.getJSONObject("money").put("amount", JSONObject.NULL);
                                                jsonvalue.getJSONObject("money").put("currency", "GBP");
                                            }
                                        } else {
                                            JSONObject moneyObj = new JSONObject();
                                            if (NumberUtils.isNumeric(radioRadioMoneyFreeTextMoneyEt.getText().toString()))
                                                moneyObj.put("amount", Double.valueOf(radioRadioMoneyFreeTextMoneyEt.getText().toString()));
                                            else
                                                moneyObj.put("amount", JSONObject.NULL);

                                            moneyObj.put("currency", "GBP");

                                            jsonvalue.put("money", moneyObj);
                                        }

                                        jsonObject.put("required", isRequired);
                                    }

                                    if (radioRadioMoneyFreeTextFreeTextEt != null) {
                                        if (jsonvalue.has("freetext")) {
                                            // An empty free-text field is stored as JSON null
                                            // rather than an empty string, matching the reset
                                            // branches.
                                            if (!radioRadioMoneyFreeTextFreeTextEt.getText().toString().isEmpty()) {
                                                jsonvalue.getJSONObject("freetext").put("text", radioRadioMoneyFreeTextFreeTextEt.getText().toString());
                                            } else {
                                                jsonvalue.getJSONObject("freetext").put("text", JSONObject.NULL);
                                            }
                                        } else {
                                            JSONObject freeTextObj = new JSONObject();
                                            if (!radioRadioMoneyFreeTextFreeTextEt.getText().toString().isEmpty())
                                                freeTextObj.put("text", radioRadioMoneyFreeTextFreeTextEt.getText().toString());
                                            else
                                                freeTextObj.put("text", JSONObject.NULL);

                                            jsonvalue.put("freetext", freeTextObj);
                                        }
                                    }
                                }
                            } else {
                                // No first-selector choice matched: every choice in both selectors
                                // is cleared, and money and free text are reset to null, creating
                                // them if absent.
                                if (jsonvalue.has("radio")) {
                                    if (jsonvalue.getJSONObject("radio").has("choices")) {

                                        JSONObject radioObj = jsonvalue.getJSONObject("radio");
                                        JSONArray radioArray = radioObj.getJSONArray("choices");
                                        for (int k = 0; k < radioArray.length(); k++) {
                                            radioObj.getJSONArray("choices").getJSONObject(k).put("selected", 0);
                                        }
                                    }
                                }
                                if (jsonvalue.has("radio2")) {
                                    if (jsonvalue.getJSONObject("radio2").has("choices")) {
                                        JSONObject radioObj = jsonvalue.getJSONObject("radio2");
                                        JSONArray radioArray = radioObj.getJSONArray("choices");
                                        for (int l = 0; l < radioArray.length(); l++) {
                                            radioObj.getJSONArray("choices").getJSONObject(l).put("selected", 0);
                                        }
                                    }
                                }

                                if (jsonvalue.has("money")) {
                                    jsonvalue.getJSONObject("money").put("amount", JSONObject.NULL);
                                    jsonvalue.getJSONObject("money").put("currency", "GBP");
                                } else {
                                    JSONObject moneyObj = new JSONObject();
                                    moneyObj.put("amount", JSONObject.NULL);
                                    moneyObj.put("currency", "GBP");

                                    jsonvalue.put("money", moneyObj);
                                }

                                if (jsonvalue.has("freetext"))
                                    jsonvalue.getJSONObject("freetext").put("text", JSONObject.NULL);
                                else {
                                    JSONObject freeTextObj = new JSONObject();
                                    freeTextObj.put("text", JSONObject.NULL);

                                    jsonvalue.put("freetext", freeTextObj);
                                }
                            }
                        }

                        // The required flag is written at the top level of the JSON, beside
                        // "value", on every successful path.
                        jsonObject.put("required", isRequired);

                        // Reached only when no JSONException occurred. Both skip targets may be
                        // null. This runs on the executor thread, not the main thread.
                        if (RadioRadioMoneyFreeTextFragment.this.questionActionListener != null)
                            RadioRadioMoneyFreeTextFragment.this.questionActionListener.onCheckRadioRule(RadioRadioMoneyFreeTextFragment.this.question, skipIfYes, skipIfNo);

                    } catch (JSONException e) {
                        Timber.e(e);
                    }

                    // Runs even after a JSONException, sending jsonObject as it stands: partly
                    // updated, or left from an earlier click if the parse itself failed. Like the
                    // rule check, it is called on the executor thread.
                    if (RadioRadioMoneyFreeTextFragment.this.questionActionListener != null)
                        RadioRadioMoneyFreeTextFragment.this.questionActionListener.onSendQuestionnaire(jsonObject, RadioRadioMoneyFreeTextFragment.this.question, progressBar, questionNextButton);
                });

                executorService.shutdown();
            }
        });

        return view;
    }
}
