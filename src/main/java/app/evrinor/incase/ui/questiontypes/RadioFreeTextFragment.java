/*
 * Shows one questionnaire question that pairs a segmented radio control with a free-text field,
 * and sends the edited answer as JSON. On view creation the stored JSON answer preselects a choice
 * and fills in the text. The text field is visible only while the first choice (position 0) is
 * selected. Pressing next rebuilds the JSON on a background thread: it marks the chosen option,
 * stores the text when the first choice or no choice is selected, and reports the old and new
 * skipTo values to the listener before handing the JSON over to be sent. The host must implement
 * QuestionActionListener and must be a QuestionnaireActivityNew.
 */
package app.evrinor.incase.ui.questiontypes;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.evrinor.incase.R;
import app.evrinor.incase.apimodel.Updates.CombinedTypeQuestionValue;
import app.evrinor.incase.databinding.QuestionRadioFreetextBinding;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionActionListener;
import app.evrinor.incase.utilities.Constants;
import app.evrinor.incase.utilities.QuestionnaireUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;
import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.listeners.OnSegmentSelectRequestListener;

import timber.log.Timber;

/**
 * The question can reach this fragment through a constructor or through arguments, and
 * onCreateView needs it to be set.
 */
public class RadioFreeTextFragment extends Fragment {
    private View view;
    TextView questionTextView;
    Button questionNextButton;
    ProgressBar progressBar;
    EditText radioFreeTextEditText;
    SegmentedControl<String> questionRadioSegmentedControl;
    TextView limitText;
    private Question question;

    private QuestionActionListener questionActionListener;
    /**
     * Replaced with the parsed stored value on each next press, then passed to
     * onSendQuestionnaire. If that parse fails, the object from the previous press, or the initial
     * empty one, is sent instead.
     */
    private JSONObject jsonObject = new JSONObject();

    public RadioFreeTextFragment() {
        // Required empty public constructor
    }

    /**
     * Leaves the arguments empty, so onCreate keeps the question given here.
     */
    public RadioFreeTextFragment(Question question) {
        this.question = question;
    }

    /**
     * onAttach always replaces this listener with the host context or throws, so the value given
     * here lasts only until attach.
     */
    public RadioFreeTextFragment(Question question, QuestionActionListener questionActionListener) {
        this.question = question;
        this.questionActionListener = questionActionListener;
    }

    /**
     * Stores the question in the arguments under "QUESTION", where onCreate reads it back after
     * the fragment is recreated.
     */
    public static RadioFreeTextFragment newInstance(Question question) {
        RadioFreeTextFragment fragment = new RadioFreeTextFragment();
        Bundle args = new Bundle();
        args.putSerializable("QUESTION", question);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener fails at once with a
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
        // Arguments exist only for instances built by newInstance, so a question set by a
        // constructor is not overwritten.
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("QUESTION");
        }
    }


    private QuestionRadioFreetextBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = QuestionRadioFreetextBinding.inflate(getLayoutInflater());
        view = binding.getRoot();

        questionNextButton = binding.questionNextButton;
        questionTextView = binding.questionnaireQuestion;
        radioFreeTextEditText = binding.questionnaireRadioFreeTextEt;
        questionRadioSegmentedControl = binding.questionRadioFreeTextSelector;
        progressBar = binding.sendProgressBar;
        limitText = binding.questionniareTextLimitText;

        // The question must be non-null by now, or this call throws a NullPointerException.
        String questionText = question.getQuestion();

        QuestionnaireUtils.setQuestionTextView(questionTextView, questionText);

        TextView tvRequired = view.findViewById(R.id.questionnaire_required_text);

        tvRequired.setVisibility(View.VISIBLE);

        if (question.isRequired()) {
            tvRequired.setText(R.string.summary_required_text);
        } else {
            tvRequired.setText(R.string.summary_optional_text);
        }

        // The host activity is cast directly, so any other activity type throws a
        // ClassCastException. When the questionnaire is disabled, every child view is disabled and
        // the next button is hidden, so no answer can be sent.
        boolean isEnabled = ((QuestionnaireActivityNew) getActivity()).isQuestionnaireEnabled();

        QuestionnaireUtils.setViewAndChildrenEnabled(view, isEnabled);

        if (isEnabled) {
            questionNextButton.setVisibility(View.VISIBLE);
            if (((QuestionnaireActivityNew) getActivity()).isLastQuestion(question)) {
                questionNextButton.setText(R.string.btn_finish);
            } else {
                questionNextButton.setText(R.string.questionnaire_btn_next);
            }
        } else {
            questionNextButton.setVisibility(View.GONE);
        }


        // Wraps the question's fields in one object, whose JSON value is parsed below to restore
        // earlier answers.
        CombinedTypeQuestionValue combinedTypeQuestionValue = new CombinedTypeQuestionValue(question.getValue(),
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

        // Clears any segments already present before the stored choices are applied.
        questionRadioSegmentedControl.removeAllSegments();

        // Stays 0 when there is no stored "value" or "radio", or when parsing fails, so the text
        // field then shows as if the first choice were selected.
        int selectedChoice = 0;
        try {
            JSONObject jsonObject = new JSONObject(combinedTypeQuestionValue.getJsonValue());
            if (jsonObject.has("value")){
                JSONObject radioFreeTextValues = jsonObject.getJSONObject("value");
                if (radioFreeTextValues.has("radio"))
                    selectedChoice = QuestionnaireUtils.setRadioValues(radioFreeTextValues.getJSONObject("radio"), questionRadioSegmentedControl); // set radio values
                if (radioFreeTextValues.has("freetext"))
                    QuestionnaireUtils.setFreeTextValue(radioFreeTextValues.getJSONObject("freetext"), radioFreeTextEditText);
            }
            
        } catch (JSONException e) {
            Timber.e(e);
        }

        // The free text field is only shown for the first choice
        switch (selectedChoice) {
            case 0:
                radioFreeTextEditText.setVisibility(View.VISIBLE);
                checkForValidation();
                break;
            default:
                radioFreeTextEditText.setVisibility(View.GONE);
                limitText.setVisibility(View.GONE);
        }

        // Uses the same rule as the initial switch, keyed on the clicked segment's absolute
        // position, so visibility follows each selection.
        questionRadioSegmentedControl.addOnSegmentClickListener(segmentViewHolder -> {

            switch (segmentViewHolder.getAbsolutePosition()) {
                case 0:
                    radioFreeTextEditText.setVisibility(View.VISIBLE);
                    checkForValidation();
                    break;
                default:
                    radioFreeTextEditText.setVisibility(View.GONE);
                    limitText.setVisibility(View.GONE);
            }
        });

        if (!isEnabled) {
            // Refusing every select request keeps a disabled questionnaire's selection from
            // changing.
            questionRadioSegmentedControl.setOnSegmentSelectRequestListener(new OnSegmentSelectRequestListener<String>() {
                @Override
                public boolean onSegmentSelectRequest(SegmentViewHolder<String> segmentViewHolder) {
                    return false;
                }
            });
        }

        questionNextButton.setOnClickListener(v -> {

            // Shows progress and disables the button so the answer is not sent twice while work
            // runs. The bar and button are then handed to onSendQuestionnaire.
            progressBar.setVisibility(View.VISIBLE);
            questionNextButton.setEnabled(false);
            questionNextButton.setAlpha(0.8f);

            // A new single-thread executor is created per press. The shutdown call after execute
            // lets the submitted task finish and then ends the thread.
            ExecutorService executor1 = Executors.newSingleThreadExecutor();
            executor1.execute(() -> {
                // Starts from the question's stored JSON, so only the choice flags and free text
                // are changed, plus the "required" key added below.
                String prevQuestionValue = question.getValue();

                boolean required = question.isRequired();

                String skipToRadioFreeText = null; // Rule skipTo value
                String skipToRadioFreeTextPrevious = null; // Rule previous selection skipTo value

                try {
                    jsonObject = new JSONObject(prevQuestionValue);

                    if (jsonObject.has("value")){
                        JSONObject radioFreeTextValues = jsonObject.getJSONObject("value");

                        int selected = -1;

                        if (radioFreeTextValues.has("radio")) {

                            if (radioFreeTextValues.getJSONObject("radio").has("choices")) {
                                JSONObject radio = radioFreeTextValues.getJSONObject("radio");
                                JSONArray choices = radio.getJSONArray("choices");

                                // For example, with stored choices [A, B, C] where C has selected
                                // 1 and skipTo "q9", and the user now on A with no skipTo, the
                                // previous value becomes "q9", the new value stays null, A is set
                                // to 1, B and C to 0, and selected becomes 0. If several stored
                                // choices have selected 1, the last one's skipTo is kept. A choice
                                // without a "selected" key throws and jumps to the catch.
                                for (int i=0; i<choices.length(); i++) {
                                    if (choices.getJSONObject(i).getInt("selected") == 1) { // if an index has selected: 1

                                        if (choices.getJSONObject(i).has("skipTo")) { // and has skipTo
                                            skipToRadioFreeTextPrevious = choices.getJSONObject(i).getString("skipTo"); // skipToRadioFreeTextPrevious is assigned to that value
                                        }
                                    }

                                    if (i == questionRadioSegmentedControl.getLastSelectedAbsolutePosition()) { // if the selected index is i (already selected choice)
                                        radio.getJSONArray("choices").getJSONObject(i).put("selected", 1); // select i

                                        if (choices.getJSONObject(i).has("skipTo")) { // and has skipTo
                                            skipToRadioFreeText = choices.getJSONObject(i).getString("skipTo"); // skipToRadioFreeText is assigned to that value
                                        }
                                        selected = i;
                                    }
                                    else {
                                        radio.getJSONArray("choices").getJSONObject(i).put("selected", 0);
                                    }
                                }
                            }
                        }
                        // True for the first choice (0) and for -1, when there are no choices or
                        // none matched the segment position. For any other choice the stored free
                        // text is left as it was.
                        if (selected <= 0) {

                            if (radioFreeTextEditText != null) {

                                if (radioFreeTextValues.has("freetext")) {
                                    // Blank or whitespace-only input is stored as JSON null, and
                                    // other input is stored untrimmed.
                                    if (!radioFreeTextEditText.getText().toString().trim().equals("")) {
                                        radioFreeTextValues.getJSONObject("freetext").put("text", radioFreeTextEditText.getText().toString());
                                    } else {
                                        radioFreeTextValues.getJSONObject("freetext").put("text",JSONObject.NULL);
                                    }


                                } else {
                                    // With no "freetext" key, the free text is added to the
                                    // existing value object, so the radio choices are kept.
                                    JSONObject jsonFreeText = new JSONObject();

                                    if (!radioFreeTextEditText.getText().toString().trim().equals("")) {
                                        jsonFreeText.put("text", radioFreeTextEditText.getText().toString());
                                    } else {
                                        jsonFreeText.put("text",JSONObject.NULL);
                                    }


                                    radioFreeTextValues.put("freetext", jsonFreeText);
                                }
                            }
                        }
                    }

                    // Added at the top level of the object that is sent, beside "value".
                    jsonObject.put("required", required);

                    // Runs before the send, and is skipped when any JSON step above threw.
                    if (questionActionListener != null) {
                        questionActionListener.onCheckRadioRule(question, skipToRadioFreeTextPrevious, skipToRadioFreeText);
                    }

                } catch (JSONException e) {
                    Timber.e(e);
                }

                // Sends even after a JSONException, using whatever jsonObject then holds.
                if (questionActionListener != null) {
                    questionActionListener.onSendQuestionnaire(jsonObject, question, progressBar, questionNextButton);
                }
            });

            executor1.shutdown();

        });

        return view;
    }

    /**
     * Sets a length limit and its label from the question's tags: 4 characters for a year tag, 30
     * for another validation tag. Because setFilters replaces any earlier filter, the last
     * matching tag wins. If no tag matches, the filters and label are left as they were. The tag
     * list must be non-null.
     */
    private void checkForValidation() {

        List<String> tagsList = question.getTags();
        String tag;

        for (int i=0; i < tagsList.size(); i++){
            tag = tagsList.get(i);

            List<String> yearsTags = Arrays.asList(Constants.VALIDATION_YEARS_TAGS_ARRAY);
            List<String> tags = Arrays.asList(Constants.VALIDATION_TAGS_ARRAY);

            // Checked before the general validation tags, so a tag in both lists gets the
            // 4-character limit.
            if (yearsTags.contains(tag)) {
                limitText.setText("4 characters max");
                radioFreeTextEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                limitText.setVisibility(View.VISIBLE);
            } else if (tags.contains(tag)) {
                // The limit label is set to match the filter.
                limitText.setText("30 characters max");
                radioFreeTextEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                limitText.setVisibility(View.VISIBLE);
            }
        }
    }
}
