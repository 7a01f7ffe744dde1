/*
 * Shows one questionnaire question made of two segmented-control radios, a money amount and two
 * free-text fields of at most 80 characters, restores them from the question's stored JSON, and
 * writes the edited answer back into that JSON when Next is pressed. The question comes from a
 * constructor or from the "QUESTION" argument read in onCreate, and the host must implement
 * QuestionActionListener and be a QuestionnaireActivityNew, which decides whether editing is
 * enabled and whether the button reads Finish. The first radio's selection controls the money
 * field and the second free text: at position 0 they are shown and saved, at any other position
 * they are hidden and left unsaved. On Next a background task rebuilds the answer from
 * question.getValue() plus the views, reports skip targets through onCheckRadioRule, then hands
 * the JSON to onSendQuestionnaire.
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
import app.evrinor.incase.databinding.QuestionFreetextRadioRadioMoneyFreetextBinding;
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

public class FreeTextRadioRadioMoneyFreeTextFragment extends Fragment {
    private View view;
    private QuestionFreetextRadioRadioMoneyFreetextBinding binding;
    /**
     * The first control drives the visibility and saving of the money and second free-text fields
     * and supplies skip targets; the second only records its selection under "radio2".
     */
    SegmentedControl<String> questionFreeTextRadioRadioMoneyFreeTextSegmentedControl, questionFreeTextRadioRadioMoneyFreeTextSegmentedControl2;
    Button questionNextButton;
    LinearLayout radioFreeTextRadioMoneyFreeTextMoneyLinearLayout;
    EditText radioFreeTextRadioMoneyFreeTextMoneyEt, radioFreeTextRadioMoneyFreeTextFreeTextEt, radioFreeTextRadioMoneyFreeTextFreeTextEt2;
    TextView freeTextCounter, freeText2Counter;
    ProgressBar progressBar;
    private Question question;
    /**
     * Reassigned by each Next task and then passed to onSendQuestionnaire, so a parse failure at
     * the start of a task leaves the object from an earlier click, or this empty one, to be sent.
     */
    private JSONObject jsonObject = new JSONObject();
    /**
     * Set by the two-argument constructor but replaced in onAttach whenever the context implements
     * the interface.
     */
    private QuestionActionListener questionActionListener;

    /**
     * The no-argument form is what newInstance uses and what Android needs to recreate the
     * fragment; the question then comes from the arguments in onCreate.
     */
    public FreeTextRadioRadioMoneyFreeTextFragment() {

    }

    /**
     * These constructors keep the question only in the field and put nothing into the arguments,
     * so onCreate leaves it as given here.
     */
    public FreeTextRadioRadioMoneyFreeTextFragment(Question question) {
        this.question = question;
    }

    public FreeTextRadioRadioMoneyFreeTextFragment(Question question, QuestionActionListener questionActionListener) {
        this.question = question;
        this.questionActionListener = questionActionListener;
    }

    /**
     * The question must be Serializable to go into the Bundle; onCreate reads it back under the
     * same "QUESTION" key.
     */
    public static FreeTextRadioRadioMoneyFreeTextFragment newInstance(Question question) {
        FreeTextRadioRadioMoneyFreeTextFragment fragment = new FreeTextRadioRadioMoneyFreeTextFragment();
        Bundle args = new Bundle();
        args.putSerializable("QUESTION", question);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement QuestionActionListener fails at once with
        // a RuntimeException rather than later at Next.
        if (context instanceof QuestionActionListener) {
            questionActionListener = (QuestionActionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement onQuestionFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When arguments exist they override any question passed through a constructor.
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("QUESTION");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflates with the fragment's own inflater and no parent, so the container argument is
        // not used.
        binding = QuestionFreetextRadioRadioMoneyFreetextBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        questionNextButton = binding.questionNextButton;
        questionFreeTextRadioRadioMoneyFreeTextSegmentedControl = binding.questionFreeTextRadioRadioMoneyFreeTextSelector;
        questionFreeTextRadioRadioMoneyFreeTextSegmentedControl2 = binding.questionFreeTextRadioRadioMoneyFreeTextSelector2;
        radioFreeTextRadioMoneyFreeTextMoneyEt = binding.questionFreeTextRadioRadioMoneyFreeTextBalanceEt;
        radioFreeTextRadioMoneyFreeTextFreeTextEt = binding.questionFreeTextRadioRadioMoneyFreeTextEt;
        radioFreeTextRadioMoneyFreeTextFreeTextEt2 = binding.questionFreeTextRadioRadioMoneyFreeTextEt2;
        radioFreeTextRadioMoneyFreeTextMoneyLinearLayout = binding.questionFreeTextRadioRadioMoneyFreeTextMoneyLayout;
        freeTextCounter = binding.questionFrrmfFreeTextCounter;
        freeText2Counter = binding.questionFrrmfFreeText2Counter;
        progressBar = binding.sendProgressBar;

        QuestionnaireUtils.setQuestionTextView(view.findViewById(R.id.questionnaire_question), question.getQuestion());
        TextView requiredText = view.findViewById(R.id.questionnaire_required_text);
        requiredText.setVisibility(View.VISIBLE);
        // The label is always shown; only its text switches between required and optional.
        if (question.isRequired()) {
            requiredText.setText(R.string.summary_required_text);
        } else {
            requiredText.setText(R.string.summary_optional_text);
        }
        // Casts the host to QuestionnaireActivityNew, so any other activity throws
        // ClassCastException here; the enabled flag both greys out all views and, below, locks the
        // radios.
        boolean isQuestionnaireEnabled = ((QuestionnaireActivityNew) getActivity()).isQuestionnaireEnabled();
        QuestionnaireUtils.setViewAndChildrenEnabled(view, isQuestionnaireEnabled);
        if (isQuestionnaireEnabled) {
            questionNextButton.setVisibility(View.VISIBLE);
            // The Next button reads Finish only when the activity reports this question as the
            // last one.
            boolean lastQuestion = ((QuestionnaireActivityNew) getActivity()).isLastQuestion(question);
            if (lastQuestion) {
                questionNextButton.setText(R.string.btn_finish);
            } else {
                questionNextButton.setText(R.string.questionnaire_btn_next);
            }
        } else {
            questionNextButton.setVisibility(View.GONE);
        }
        // Only getJsonValue is used from this object, as the source for restoring the views below.
        QuestionValue questionValue = new QuestionValue(question.getValue(), question.getId(), question.getName(), question.getTags(), question.getType(), question.getQuestion(), question.isRequired(), question.getInformation(), question.isRule(), question.isEnabled(), question.getSkipTo(), question.getSkipToYes(), question.getSkipToNo());
        // Both controls are emptied before the stored radio data is applied to them below.
        questionFreeTextRadioRadioMoneyFreeTextSegmentedControl.removeAllSegments();
        questionFreeTextRadioRadioMoneyFreeTextSegmentedControl2.removeAllSegments();

        // The limit of 80 must match maxlen in the two watchers and the initial counter text, or
        // the counters will show wrong numbers.
        TextViewHtmlUtils.setEditTextMaxLength(radioFreeTextRadioMoneyFreeTextFreeTextEt, 80);
        TextViewHtmlUtils.setEditTextMaxLength(radioFreeTextRadioMoneyFreeTextFreeTextEt2, 80);

        radioFreeTextRadioMoneyFreeTextFreeTextEt.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int maxlen = 80;
                // With 25 characters typed this shows "55 characters left"; the value can't go
                // below zero while the 80-character limit holds.
                String counter = (maxlen - s.length()) + " characters left";
                freeTextCounter.setText(counter);
            }

            public void afterTextChanged(Editable s) {
            }
        });

        radioFreeTextRadioMoneyFreeTextFreeTextEt2.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int maxlen = 80;
                String counter = (maxlen - s.length()) + " characters left";
                freeText2Counter.setText(counter);
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // Both counters start at the full 80; after this they change only when their watcher sees
        // a text change.
        String counter = 80 + " characters left";
        freeTextCounter.setText(counter);
        freeText2Counter.setText(counter);

        // Result of restoring the first radio; 0 shows the money and second free text fields
        int radioSelection = 0;
        // Each part is restored only if its key exists under "value"; a JSONException is logged
        // and leaves radioSelection at 0, so the money and second free-text fields stay visible.
        try {
            JSONObject jsonObject = new JSONObject(questionValue.getJsonValue());
            if (jsonObject.has("value")) {
                JSONObject valueJsonObject = jsonObject.getJSONObject("value");
                if (valueJsonObject.has("radio")) {
                    JSONObject radioJsonObject = valueJsonObject.getJSONObject("radio");
                    radioSelection = QuestionnaireUtils.setRadioValues(radioJsonObject, questionFreeTextRadioRadioMoneyFreeTextSegmentedControl);
                }
                if (valueJsonObject.has("radio2")) {
                    JSONObject radio2JsonObject = valueJsonObject.getJSONObject("radio2");
                    QuestionnaireUtils.setRadioValues(radio2JsonObject, questionFreeTextRadioRadioMoneyFreeTextSegmentedControl2);
                }
                if (valueJsonObject.has("money")) {
                    JSONObject moneyJsonObject = valueJsonObject.getJSONObject("money");
                    QuestionnaireUtils.setMoneyValue(moneyJsonObject, radioFreeTextRadioMoneyFreeTextMoneyEt);
                }
                if (valueJsonObject.has("freetext")) {
                    JSONObject freeTextJsonObject = valueJsonObject.getJSONObject("freetext");
                    QuestionnaireUtils.setFreeTextValue(freeTextJsonObject, radioFreeTextRadioMoneyFreeTextFreeTextEt);
                }
                if (valueJsonObject.has("freetext2")) {
                    JSONObject freeText2JsonObject = valueJsonObject.getJSONObject("freetext2");
                    QuestionnaireUtils.setFreeTextValue(freeText2JsonObject, radioFreeTextRadioMoneyFreeTextFreeTextEt2);
                }
            }
        } catch (JSONException e) {
            Timber.e(e);
        }

        // Sets the starting visibility from the restored selection with the same rule the click
        // listener applies later.
        if (radioSelection != 0) {
            radioFreeTextRadioMoneyFreeTextMoneyLinearLayout.setVisibility(View.GONE);
            radioFreeTextRadioMoneyFreeTextFreeTextEt2.setVisibility(View.GONE);
            freeText2Counter.setVisibility(View.GONE);
        } else {
            radioFreeTextRadioMoneyFreeTextMoneyLinearLayout.setVisibility(View.VISIBLE);
            radioFreeTextRadioMoneyFreeTextFreeTextEt2.setVisibility(View.VISIBLE);
            freeText2Counter.setVisibility(View.VISIBLE);
        }

        // Runs only on user clicks, so the restored state above is what holds until the first
        // click.
        questionFreeTextRadioRadioMoneyFreeTextSegmentedControl.addOnSegmentClickListener(segmentViewHolder -> {
            int position = segmentViewHolder.getAbsolutePosition();

            if (position == 0) { // This will run on first Segment Select
                radioFreeTextRadioMoneyFreeTextMoneyLinearLayout.setVisibility(View.VISIBLE);
                radioFreeTextRadioMoneyFreeTextFreeTextEt2.setVisibility(View.VISIBLE);
                freeText2Counter.setVisibility(View.VISIBLE);
            } else {
                radioFreeTextRadioMoneyFreeTextMoneyLinearLayout.setVisibility(View.GONE);
                radioFreeTextRadioMoneyFreeTextFreeTextEt2.setVisibility(View.GONE);
                freeText2Counter.setVisibility(View.GONE);
            }
        });

        // When the questionnaire is disabled, both controls answer false to every selection
        // request, on top of the views being disabled.
        if (!isQuestionnaireEnabled) {
            questionFreeTextRadioRadioMoneyFreeTextSegmentedControl.setOnSegmentSelectRequestListener(segmentViewHolder -> {
                return false;
            });
            questionFreeTextRadioRadioMoneyFreeTextSegmentedControl2.setOnSegmentSelectRequestListener(segmentViewHolder -> {
                return false;
            });
        }

        questionNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows progress and dims and disables the button before the work starts; the
                // button and bar are passed to onSendQuestionnaire, and nothing in this fragment
                // enables the button again.
                progressBar.setVisibility(View.VISIBLE);
                questionNextButton.setEnabled(false);
                questionNextButton.setAlpha(0.8f);
                // A new single-thread executor per click runs the JSON work off the main thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(() -> {
                    // The answer is rebuilt from the stored question value each time, so keys
                    // under "value" that are not written here keep their stored contents.
                    String stringJson = question.getValue();
                    boolean isRequired = question.isRequired();
                    String skipToYes = null;
                    String skipToNo = null;
                    try {
                        jsonObject = new JSONObject(stringJson);
                        if (jsonObject.has("value")) {
                            JSONObject valueJsonObject = jsonObject.getJSONObject("value");
                            // The first free text is written whatever the radios hold; an empty
                            // field becomes JSON null rather than an empty string, and a missing
                            // "freetext" object is created.
                            if (radioFreeTextRadioMoneyFreeTextFreeTextEt != null) {
                                if (valueJsonObject.has("freetext")) {
                                    if (!radioFreeTextRadioMoneyFreeTextFreeTextEt.getText().toString().isEmpty()) {
                                        valueJsonObject.getJSONObject("freetext").put("text", radioFreeTextRadioMoneyFreeTextFreeTextEt.getText().toString());
                                    } else {
                                        valueJsonObject.getJSONObject("freetext").put("text", JSONObject.NULL);
                                    }
                                } else {
                                    JSONObject textJsonObject = new JSONObject();
                                    if (!radioFreeTextRadioMoneyFreeTextFreeTextEt.getText().toString().isEmpty()) {
                                        textJsonObject.put("text", radioFreeTextRadioMoneyFreeTextFreeTextEt.getText().toString());
                                    } else {
                                        textJsonObject.put("text", JSONObject.NULL);
                                    }
                                    // This adds "freetext" to the existing "value" object.
                                    valueJsonObject.put("freetext", textJsonObject);
                                }
                            }
                            // Marks the chosen segment as selected 1 and every other choice as 0;
                            // if the last selected position matches no index, all choices become
                            // 0.
                            if (valueJsonObject.has("radio")) {
                                JSONObject valRadioJsonObject = valueJsonObject.getJSONObject("radio");
                                if (valRadioJsonObject.has("choices")) {
                                    JSONArray choicesArray = valRadioJsonObject.getJSONArray("choices");
                                    for (int i = 0; i < choicesArray.length(); i++) {
                                        // Reads the old selected flag for index i before that
                                        // index is overwritten below, so skipToYes comes from the
                                        // stored choice and skipToNo from the new one. Example:
                                        // stored A selected with skipTo "q5", B with "q7", user
                                        // picks B; i=0 gives skipToYes "q5" and sets A to 0, i=1
                                        // sets B to 1 and gives skipToNo "q7".
                                        if (choicesArray.getJSONObject(i).getInt("selected") == 1) {
                                            if (choicesArray.getJSONObject(i).has("skipTo")) {
                                                skipToYes = choicesArray.getJSONObject(i).getString("skipTo");
                                            }
                                        }
                                        if (i == questionFreeTextRadioRadioMoneyFreeTextSegmentedControl.getLastSelectedAbsolutePosition()) {
                                            valueJsonObject.getJSONObject("radio").getJSONArray("choices").getJSONObject(i).put("selected", 1);
                                            if (choicesArray.getJSONObject(i).has("skipTo")) {
                                                skipToNo = choicesArray.getJSONObject(i).getString("skipTo");
                                            }
                                        } else {
                                            valueJsonObject.getJSONObject("radio").getJSONArray("choices").getJSONObject(i).put("selected", 0);
                                        }
                                    }
                                }
                            }
                            // Same rewriting of selected flags for the second control, but no skip
                            // target is read from it.
                            if (valueJsonObject.has("radio2")) {
                                JSONObject valRadioJsonObject = valueJsonObject.getJSONObject("radio2");
                                if (valRadioJsonObject.has("choices")) {
                                    JSONArray choicesArray = valRadioJsonObject.getJSONArray("choices");
                                    for (int i = 0; i < choicesArray.length(); i++) {
                                        if (i == questionFreeTextRadioRadioMoneyFreeTextSegmentedControl2.getLastSelectedAbsolutePosition()) {
                                            valueJsonObject.getJSONObject("radio2").getJSONArray("choices").getJSONObject(i).put("selected", 1);
                                        } else {
                                            valueJsonObject.getJSONObject("radio2").getJSONArray("choices").getJSONObject(i).put("selected", 0);
                                        }
                                    }
                                }
                            }
                            // Money and second free text are written only while the first
                            // control's selection is its first segment, the one that shows them.
                            if (questionFreeTextRadioRadioMoneyFreeTextSegmentedControl.getLastSelectedAbsolutePosition() == 0) {
                                // The amount is stored as a double when NumberUtils.isNumeric
                                // accepts the text; the "money" object is created if missing.
                                if (radioFreeTextRadioMoneyFreeTextMoneyEt != null) {
                                    if (valueJsonObject.has("money")) {
                                        // An empty field stores a null amount. Currency is
                                        // always "GBP".
                                        if (NumberUtils.isNumeric(radioFreeTextRadioMoneyFreeTextMoneyEt.getText().toString())) {
                                            valueJsonObject.getJSONObject("money").put("amount", Double.valueOf(radioFreeTextRadioMoneyFreeTextMoneyEt.getText().toString()));
                                            valueJsonObject.getJSONObject("money").put("currency", "GBP");
                                        } else {
                                            valueJsonObject.getJSONObject("money").put("amount", JSONObject.NULL);
                                            valueJsonObject.getJSONObject("money").put("currency", "GBP");
                                        }
                                    } else {
                                        JSONObject moneyJsonObject = new JSONObject();
                                        if (NumberUtils.isNumeric(radioFreeTextRadioMoneyFreeTextMoneyEt.getText().toString())) {
                                            moneyJsonObject.put("amount", Double.valueOf(radioFreeTextRadioMoneyFreeTextMoneyEt.getText().toString()));
                                        } else {
                                            moneyJsonObject.put("amount", JSONObject.NULL);
                                        }
                                        moneyJsonObject.put("currency", "GBP");
                                        valueJsonObject.put("money", moneyJsonObject);
                                    }
                                    // Also set unconditionally after this block, so this write
                                    // only matters if a later step throws.
                                    jsonObject.put("required", isRequired);
                                }
                                // Same rules as the first free text: empty becomes JSON null and a
                                // missing "freetext2" object is created.
                                if (radioFreeTextRadioMoneyFreeTextFreeTextEt2 != null) {
                                    if (valueJsonObject.has("freetext2")) {
                                        if (!radioFreeTextRadioMoneyFreeTextFreeTextEt2.getText().toString().isEmpty()) {
                                            valueJsonObject.getJSONObject("freetext2").put("text", radioFreeTextRadioMoneyFreeTextFreeTextEt2.getText().toString());
                                        } else {
                                            valueJsonObject.getJSONObject("freetext2").put("text", JSONObject.NULL);
                                        }
                                    } else {
                                        JSONObject textJsonObject = new JSONObject();
                                        if (!radioFreeTextRadioMoneyFreeTextFreeTextEt2.getText().toString().isEmpty()) {
                                            textJsonObject.put("text", radioFreeTextRadioMoneyFreeTextFreeTextEt2.getText().toString());
                                        } else {
                                            textJsonObject.put("text", JSONObject.NULL);
                                        }
                                        valueJsonObject.put("freetext2", textJsonObject);
                                    }
                                }
                            }
                        }
                        // "required" sits at the top level beside "value" and is written even when
                        // the stored JSON has no "value" key.
                        jsonObject.put("required", isRequired);
                        // Called before the send, with null targets when no choice had a skipTo; a
                        // JSONException skips this call but not the send below.
                        if (questionActionListener != null)
                            questionActionListener.onCheckRadioRule(question, skipToYes, skipToNo);
                    } catch (JSONException e) {
                        Timber.e(e);
                    }
                    // Runs after any JSON error too, sending whatever jsonObject holds at that
                    // point, possibly only partly updated.
                    if (questionActionListener!= null)
                        questionActionListener.onSendQuestionnaire(jsonObject, question, progressBar, questionNextButton);
                });
                executor.shutdown(); // This does not cancel the already-scheduled task.
            }
        });
        return view;
    }
}
