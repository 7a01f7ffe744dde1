/*
 * Shows one question as a checkable list plus a free-text box, prefilled from the question's
 * stored JSON value. The next or finish button turns the current answers into an updated copy of
 * that JSON for the listener. The question comes from a constructor, or from the arguments that
 * newInstance writes and onCreate reads, and onAttach takes the listener from the host.
 * onCreateView binds the views, sets the required label and enabled state, prefills both inputs
 * and wires the click. A click snapshots the inputs on the main thread, rebuilds jsonObject on a
 * worker thread, then calls onNextClick and onSendQuestionnaire in that order.
 */
package app.evrinor.incase.ui.questiontypes;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.evrinor.incase.R;
import app.evrinor.incase.apimodel.Updates.QuestionValue;
import app.evrinor.incase.databinding.QuestionMultiselectFreetextBinding;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionActionListener;
import app.evrinor.incase.utilities.ListViewUtils;
import app.evrinor.incase.utilities.QuestionnaireUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MultiSelectFreeTextFragment extends Fragment {

    /**
     * The question being shown; its getValue() string is the JSON that prefills the inputs and
     * that every click starts from.
     */
    private Question question;
    private QuestionActionListener questionActionListener;
    /**
     * Payload handed to onSendQuestionnaire. Each click replaces it on the worker thread. When the
     * rebuild is skipped or the stored value fails to parse, it keeps its previous content, at
     * first an empty object, and that is what gets sent.
     */
    private JSONObject jsonObject = new JSONObject();
    /**
     * View references copied from the binding in onCreateView; they are null until then.
     */
    TextView questionTextView;
    EditText multiSelectFreeTextEditText;
    ListView questionMultiSelectFreeTextSelectList;
    Button questionNextButton;
    ProgressBar progressBar;
    private QuestionMultiselectFreetextBinding binding;
    private View view;

    public MultiSelectFreeTextFragment() {
        // Required empty public constructor
    }

    /**
     * Sets the question directly without arguments; onCreate overwrites it only when arguments
     * exist.
     */
    public MultiSelectFreeTextFragment(Question question) {
        this.question = question;
    }

    /**
     * The listener given here is replaced in onAttach, which either takes the host as the listener
     * or throws.
     */
    public MultiSelectFreeTextFragment(Question question, QuestionActionListener questionActionListener) {
        this.question = question;
        this.questionActionListener = questionActionListener;
    }

    /**
     * Stores the question under the "QUESTION" key that onCreate reads back. Because of this, the
     * question comes back with the arguments when the fragment is recreated through the
     * no-argument constructor.
     */
    public static MultiSelectFreeTextFragment newInstance(Question question) {
        MultiSelectFreeTextFragment fragment = new MultiSelectFreeTextFragment();
        Bundle args = new Bundle();
        args.putSerializable("QUESTION", question);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a QuestionActionListener fails here with a RuntimeException, so every
        // attached instance has a listener.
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
        // Inflate the layout for this fragment
        binding = QuestionMultiselectFreetextBinding.inflate(getLayoutInflater());
        view = binding.getRoot();

        questionNextButton = binding.questionNextButton;
        questionTextView=binding.questionnaireQuestion;
        questionMultiSelectFreeTextSelectList=binding.questionMultiFreeTextListView;
        multiSelectFreeTextEditText=binding.questionMultiFreeTextEt;
        progressBar=binding.sendProgressBar;

        // question must already be set, from a constructor or from the arguments; the getters
        // below are called on it without a null check.
        String questionVal=question.getQuestion();
        QuestionnaireUtils.setQuestionTextView(questionTextView, questionVal);

        // The label is always shown; only its text switches between the required and optional
        // strings.
        TextView requiredText = view.findViewById(R.id.questionnaire_required_text);
        requiredText.setVisibility(View.VISIBLE);
        if (question.isRequired()) {
            requiredText.setText(R.string.summary_required_text);
        } else {
            requiredText.setText(R.string.summary_optional_text);
        }

        // The host activity must be a QuestionnaireActivityNew for this cast to succeed. When the
        // questionnaire is disabled, the whole view tree is disabled and the button is hidden, so
        // no answer can be sent.
        boolean isQuestionnaireEnabled = ((QuestionnaireActivityNew) getActivity()).isQuestionnaireEnabled();
        QuestionnaireUtils.setViewAndChildrenEnabled(view, isQuestionnaireEnabled);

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

        // The stored value is wrapped in a QuestionValue only to read its getJsonValue() string,
        // which is parsed below.
        QuestionValue existingQuestionVal = new QuestionValue(question.getValue(), question.getId(),
                question.getName(), question.getTags(), question.getType(), question.getQuestion(),
                question.isRequired(), question.getInformation(), question.isRule(),
                question.isEnabled(), question.getSkipTo(), question.getSkipToYes(),
                question.getSkipToNo());

        try {
            JSONObject json = new JSONObject(existingQuestionVal.getJsonValue());
            // Inputs are prefilled only when the parsed JSON has a "value" object; the free-text
            // box also needs "value.freetext".
            if (json.has("value")) {
                JSONObject value = json.getJSONObject("value");
                QuestionnaireUtils.setMultiSelectValues(getActivity().getApplicationContext(), value, questionMultiSelectFreeTextSelectList);
                // Populate the freetext field
                if (value.has("freetext")) {
                    JSONObject freetext = value.getJSONObject("freetext");
                    QuestionnaireUtils.setFreeTextValue(freetext, multiSelectFreeTextEditText);
                }
            }
        } catch (JSONException e) {
            // A parse failure is logged and leaves both inputs unfilled; the fragment is still
            // shown.
            Timber.e(e);
        }

        // Needed for ListView to render all items
        ListViewUtils.justifyListViewHeightBasedOnChildren(questionMultiSelectFreeTextSelectList);


        questionNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Progress is shown and the button is disabled and dimmed before the task starts;
                // both views are passed on to onSendQuestionnaire.
                progressBar.setVisibility(View.VISIBLE);
                questionNextButton.setEnabled(false);
                questionNextButton.setAlpha(0.8F);

                // A new single-thread executor is made per click. The view state is read here on
                // the main thread, and the listener callbacks run on that worker thread, not the
                // main thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                // clone() gives the task its own copy, so later taps on the list cannot change
                // what is sent. The snapshot is null when the list or its checked positions are
                // null, and then the JSON is not rebuilt.
                final SparseBooleanArray checkedPositions = questionMultiSelectFreeTextSelectList != null
                        && questionMultiSelectFreeTextSelectList.getCheckedItemPositions() != null
                        ? questionMultiSelectFreeTextSelectList.getCheckedItemPositions().clone() : null;
                // The text is captured as a String at click time. It is null only when the edit
                // box is null, a case the task skips.
                final String enteredText = multiSelectFreeTextEditText != null
                        ? multiSelectFreeTextEditText.getText().toString() : null;

                // Submit a task for execution
                executor.execute(() -> {

                    // Each click starts again from the stored question value, not from the
                    // previous click's jsonObject.
                    String questionValueToString = question.getValue();
                    boolean isRequired = question.isRequired();

                    // Get the selected items
                    SparseBooleanArray selected = null;
                    if (questionMultiSelectFreeTextSelectList != null) {
                        selected = checkedPositions;
                    }

                    // With no snapshot this block is skipped, and jsonObject keeps its previous
                    // content.
                    if (selected != null) {
                        try {
                            jsonObject = new JSONObject(questionValueToString);

                            if (jsonObject.has("value")) {
                                JSONObject value = jsonObject.getJSONObject("value");

                                // Update the multiselect choices if multiselect exists
                                if (value.has("multiselect") && value.getJSONObject("multiselect").has("choices")) {
                                    // The check above on "multiselect.choices" matters because
                                    // getJSONObject and getJSONArray throw JSONException for a
                                    // missing key, which would end the whole rebuild in the catch
                                    // below.
                                    JSONObject multiselect = value.getJSONObject("multiselect");
                                    JSONArray choices = multiselect.getJSONArray("choices");

                                    // Choice i is matched to list position i.
                                    // SparseBooleanArray.get returns false for positions never
                                    // set, so they count as unchecked. For example, three choices
                                    // with only position 1 checked become selected 0, 1, 0.
                                    for (int i = 0; i < choices.length(); i++) {
                                        if (selected.get(i)) {
                                            multiselect.getJSONArray("choices").getJSONObject(i).put("selected", 1);
                                        } else {
                                            multiselect.getJSONArray("choices").getJSONObject(i).put("selected", 0);
                                        }
                                    }
                                }

                                // Update the freetext field, creating it if missing
                                if (multiSelectFreeTextEditText != null) {
                                    // Text that is empty after trimming is stored as JSON null;
                                    // any other text is stored untrimmed, so " Hi " stays " Hi ".
                                    String freeText = enteredText;
                                    if (value.has("freetext")) {
                                        if (!freeText.trim().equals("")) {
                                            value.getJSONObject("freetext").put("text", freeText);
                                        } else {
                                            value.getJSONObject("freetext").put("text", JSONObject.NULL);
                                        }
                                    } else {
                                        // When "freetext" is missing, a new object holding only
                                        // "text" is added under "value".
                                        JSONObject freetextValue = new JSONObject();
                                        if (!freeText.trim().equals("")) {
                                            freetextValue.put("text", freeText);
                                        } else {
                                            freetextValue.put("text", JSONObject.NULL);
                                        }
                                        value.put("freetext", freetextValue);
                                    }
                                }
                            }
                            // "required" is set from the question even when the JSON has no
                            // "value" object.
                            jsonObject.put("required", isRequired);
                        } catch (JSONException e) {
                            Timber.e(e);
                        }
                    }

                    // Both callbacks run on the worker thread, and onNextClick comes first.
                    if (questionActionListener != null) {
                        questionActionListener.onNextClick();
                        questionActionListener.onSendQuestionnaire(jsonObject, question, progressBar, questionNextButton);

                    }

                });

                // shutdown() lets the queued task run to its end and then stops the thread; the
                // click handler returns without waiting.
                executor.shutdown();

            }
        });

        return view;
    }
}
