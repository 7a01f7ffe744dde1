/*
 * Builds one question page from the Question in its arguments and writes the answer back as JSON.
 * onCreateView fills the radio, money and free-text fields from question.value, and hides the
 * money and text fields unless choice 0 is selected. Next reads the fields on the main thread. A
 * one-task background thread then rebuilds the JSON from question.getValue(), marks the chosen
 * option and finds the old and new skipTo targets. It calls onCheckRadioRule and then
 * onSendQuestionnaire on the host. The host must implement QuestionActionListener and be a
 * QuestionnaireActivityNew.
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
import app.evrinor.incase.databinding.QuestionRadioMoneyFreetextBinding;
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
 * A radio question with a money field and an 80-character free text, both shown and saved only
 * while the first choice is picked. Next writes value.radio, value.money and value.freetext, applies
 * the radio's skip rule and sends the answer.
 */
public class RadioMoneyFreeTextFragment extends Fragment {

    private QuestionRadioMoneyFreetextBinding binding;
    private Question question;
    private QuestionActionListener questionActionListener;
    /**
     * Rebuilt on each Next from question.getValue(); this is the object handed to
     * onSendQuestionnaire.
     */
    private JSONObject jsonObject = new JSONObject();

    /**
     * References to binding views, assigned in onCreateView and used by the listeners and
     * showMoneyAndFreeText.
     */
    SegmentedControl<String> radioSegmentedControl;
    EditText moneyEt;
    EditText freeTextEt;
    TextView freeTextCounter;
    LinearLayout moneyLayout;
    Button questionNextButton;
    ProgressBar progressBar;

    public RadioMoneyFreeTextFragment() {
        // Required empty public constructor
    }

    /**
     * The Question travels as a Serializable argument, so the fragment manager can rebuild the
     * page after a recreation.
     */
    public static RadioMoneyFreeTextFragment newInstance(Question question) {
        RadioMoneyFreeTextFragment fragment = new RadioMoneyFreeTextFragment();
        Bundle args = new Bundle();
        args.putSerializable("QUESTION", question);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that doesn't implement the listener fails here at attach time, before any view is
        // built.
        if (context instanceof QuestionActionListener) {
            questionActionListener = (QuestionActionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement onQuestionFragmentListener");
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
        // Inflated without a parent; the fragment manager attaches the returned root to the
        // container.
        binding = QuestionRadioMoneyFreetextBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        radioSegmentedControl = binding.questionRadioMoneyFreeTextSelector;
        moneyEt = binding.questionRadioMoneyFreeTextBalanceEt;
        freeTextEt = binding.questionRadioMoneyFreeTextEt;
        freeTextCounter = binding.questionRmfFreeTextCounter;
        moneyLayout = binding.questionRadioMoneyFreeTextMoneyLayout;
        questionNextButton = binding.questionNextButton;
        progressBar = binding.sendProgressBar;

        QuestionnaireUtils.setQuestionTextView(binding.questionnaireQuestion, question.getQuestion());
        binding.questionnaireRequiredText.setVisibility(View.VISIBLE);
        // The label is always shown and reads required or optional according to the question.
        binding.questionnaireRequiredText.setText(question.isRequired()
                ? R.string.summary_required_text : R.string.summary_optional_text);

        // Casts the host, so this page only works inside QuestionnaireActivityNew.
        QuestionnaireActivityNew activity = (QuestionnaireActivityNew) getActivity();
        boolean isQuestionnaireEnabled = activity.isQuestionnaireEnabled();
        QuestionnaireUtils.setViewAndChildrenEnabled(view, isQuestionnaireEnabled);
        if (isQuestionnaireEnabled) {
            questionNextButton.setVisibility(View.VISIBLE);
            // The last question shows Finish instead of Next.
            questionNextButton.setText(activity.isLastQuestion(question)
                    ? R.string.btn_finish : R.string.questionnaire_btn_next);
        } else {
            questionNextButton.setVisibility(View.GONE);
            // Returning false refuses every segment selection, so the shown answer can't be
            // changed in read-only mode.
            radioSegmentedControl.setOnSegmentSelectRequestListener(segmentViewHolder -> false);
        }

        // Clears the segments before setRadioValues adds the saved choices; without a saved radio
        // the control stays empty.
        radioSegmentedControl.removeAllSegments();
        // The text is capped at 80 characters, and the counter below counts down from the same
        // limit.
        TextViewHtmlUtils.setEditTextMaxLength(freeTextEt, 80);
        freeTextEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: 25 typed characters show "55 characters left".
                freeTextCounter.setText((80 - s.length()) + " characters left");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // This is the text for an empty field. The watcher is already attached, so when
        // setFreeTextValue fills the field below, the count is corrected.
        freeTextCounter.setText("80 characters left");

        // -1 means no choice is selected; it stays -1 when the saved JSON has no radio or can't be
        // parsed.
        int currentSelection = -1;
        // A parse failure is logged, and the page opens with whatever fields were filled before
        // the failure.
        try {
            JSONObject json = new JSONObject(question.getValue());
            if (json.has("value")) {
                JSONObject value = json.getJSONObject("value");
                if (value.has("radio")) {
                    // setRadioValues returns the index of the saved selection, which decides just
                    // below whether the details show.
                    currentSelection = QuestionnaireUtils.setRadioValues(value.getJSONObject("radio"), radioSegmentedControl);
                }
                if (value.has("money")) {
                    QuestionnaireUtils.setMoneyValue(value.getJSONObject("money"), moneyEt);
                }
                if (value.has("freetext")) {
                    QuestionnaireUtils.setFreeTextValue(value.getJSONObject("freetext"), freeTextEt);
                }
            }
        } catch (JSONException e) {
            Timber.e(e);
        }
        // The details show only for choice 0, both at start and after each segment click.
        showMoneyAndFreeText(currentSelection == 0);
        radioSegmentedControl.addOnSegmentClickListener(segmentViewHolder ->
                showMoneyAndFreeText(segmentViewHolder.getAbsolutePosition() == 0));

        questionNextButton.setOnClickListener(v -> {
            // The button is disabled and dimmed while the send runs. On a JSON failure it is
            // restored below; otherwise it is handed to onSendQuestionnaire together with the
            // progress bar.
            progressBar.setVisibility(View.VISIBLE);
            questionNextButton.setEnabled(false);
            questionNextButton.setAlpha(0.8f);
            // All view values are read here on the main thread, before the work moves to a
            // background thread.
            int selected = radioSegmentedControl.getLastSelectedAbsolutePosition();
            String amount = moneyEt.getText().toString();
            String text = freeTextEt.getText().toString();
            // A new executor is made for each click; shutdown right after execute lets its thread
            // end once the task finishes.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                try {
                    // Starts from the stored value each time, so only the selection flags, money
                    // and freetext change, and the rest of the JSON is kept.
                    jsonObject = new JSONObject(question.getValue());
                    JSONObject value = jsonObject.optJSONObject("value");
                    // A value with no "value" object gets an empty one, which the parts below are
                    // written into.
                    if (value == null) {
                        value = new JSONObject();
                        jsonObject.put("value", value);
                    }
                    String previousSkipTo = null;
                    String currentSkipTo = null;
                    JSONObject radio = value.optJSONObject("radio");
                    JSONArray choices = radio != null ? radio.optJSONArray("choices") : null;
                    if (choices != null) {
                        // A single pass reads the old skip target from the choice marked selected
                        // before, then rewrites the flags. Example: choice 0 (skipTo "q5") was
                        // selected and the user picks choice 1 (skipTo "q9"). previousSkipTo
                        // becomes "q5", currentSkipTo becomes "q9", and the flags become 0 and 1.
                        for (int i = 0; i < choices.length(); i++) {
                            JSONObject choice = choices.getJSONObject(i);
                            if (choice.optInt("selected") == 1 && choice.has("skipTo")) {
                                previousSkipTo = choice.getString("skipTo");
                            }
                            // A selection of -1 clears every flag.
                            choice.put("selected", i == selected ? 1 : 0);
                            if (i == selected && choice.has("skipTo")) {
                                currentSkipTo = choice.getString("skipTo");
                            }
                        }
                    }
                    // Money and text belong to the first choice only; any other answer clears them.
                    boolean withDetails = selected == 0;
                    JSONObject money = new JSONObject();
                    // The amount is kept only for choice 0 and only when numeric, stored as a
                    // Double; otherwise it is JSON null. Example: "12.50" gives 12.5, and "" gives
                    // null. The currency is always GBP.
                    money.put("amount", withDetails && NumberUtils.isNumeric(amount) ? (Object) Double.valueOf(amount) : JSONObject.NULL);
                    money.put("currency", "GBP");
                    value.put("money", money);
                    JSONObject freetext = new JSONObject();
                    // Blank text is saved as null; other text is saved untrimmed.
                    freetext.put("text", withDetails && !text.trim().isEmpty() ? text : JSONObject.NULL);
                    value.put("freetext", freetext);
                    jsonObject.put("required", question.isRequired());
                    // Runs on the background thread before the send; either skip target is null
                    // when its choice has no skipTo.
                    questionActionListener.onCheckRadioRule(question, previousSkipTo, currentSkipTo);
                } catch (JSONException | NumberFormatException e) {
                    Timber.e(e);
                    // Nothing is sent on a failure. The progress bar and button are restored
                    // through post, because this code is on the background thread.
                    progressBar.post(() -> {
                        progressBar.setVisibility(View.GONE);
                        questionNextButton.setEnabled(true);
                        questionNextButton.setAlpha(1f);
                    });
                    return;
                }
                // Reached only when the JSON was built without error; it still runs on the
                // background thread.
                questionActionListener.onSendQuestionnaire(jsonObject, question, progressBar, questionNextButton);
            });
            executor.shutdown();
        });
        return view;
    }

    /**
     * One switch for the money field, the text field and its counter, so the three always show or
     * hide together.
     */
    private void showMoneyAndFreeText(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        moneyLayout.setVisibility(visibility);
        freeTextEt.setVisibility(visibility);
        freeTextCounter.setVisibility(visibility);
    }
}
