/*
 * Shows one single-choice question as a segmented control, preselects the option stored as
 * selected, and on Next rewrites the "selected" flags in a fresh copy of the stored JSON to match
 * the control. The question comes from a constructor or from the "QUESTION" argument read in
 * onCreate. The host must be a QuestionActionListener and a QuestionnaireActivityNew. A worker
 * thread reports the old and new choices' skipTo targets through onCheckRadioRule and then sends
 * the answer through onSendQuestionnaire.
 */
package app.evrinor.incase.ui.questiontypes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.evrinor.incase.R;
import app.evrinor.incase.apimodel.Updates.QuestionValueOption;
import app.evrinor.incase.apimodel.Updates.RadioQuestionValue;
import app.evrinor.incase.databinding.QuestionRadioBinding;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionActionListener;
import app.evrinor.incase.utilities.QuestionnaireUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

import timber.log.Timber;

public class RadioFragment extends Fragment {
    /**
     * Holds the answer built by the last Next click; it starts empty, so the send never gets null.
     */
    private JSONObject jsonObject = new JSONObject();
    private Question question;
    private QuestionActionListener questionActionListener;

    Button questionNextButton;
    SegmentedControl<String> questionRadioSelector;
    ProgressBar progressBar;

    private QuestionRadioBinding binding;

    private View view;

    public RadioFragment() {
        // Required empty public constructor
    }

    public RadioFragment(Question question) {
        this.question = question;
    }

    public RadioFragment(Question question, QuestionActionListener activity) {
        this.question = question;
        questionActionListener = activity;
    }

    public static RadioFragment newInstance(Question question) {
        RadioFragment radioFragment = new RadioFragment();

        Bundle args = new Bundle();
        args.putSerializable("QUESTION", question);
        radioFragment.setArguments(args);

        return radioFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every attached fragment gets the host as its listener, replacing any listener passed to
        // a constructor; any other host throws.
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
        // Without arguments, the question given to a constructor is kept.
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("QUESTION");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = QuestionRadioBinding.inflate(getLayoutInflater());
        view = binding.getRoot();

        questionNextButton = binding.questionNextButton;
        questionRadioSelector = binding.questionRadioSelector;
        progressBar = binding.sendProgressBar;

        // Set question text
        TextView question_text = view.findViewById(R.id.questionnaire_question);
        QuestionnaireUtils.setQuestionTextView(question_text, question.getQuestion());

        // Set text label for required indicator
        TextView required_text = view.findViewById(R.id.questionnaire_required_text);
        required_text.setVisibility(View.VISIBLE);
        if (question.isRequired()) {
            required_text.setText(R.string.summary_required_text);
        } else {
            required_text.setText(R.string.summary_optional_text);
        }

        // Enable or disable question
        boolean enabled = ((QuestionnaireActivityNew) getActivity()).isQuestionnaireEnabled();
        // When disabled, every view is disabled and Next is hidden, so nothing is sent from this
        // screen.
        QuestionnaireUtils.setViewAndChildrenEnabled(view, enabled);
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

        // Wraps the stored value so its options, each with a name and a selected flag, can be read
        // through getOptions.
        RadioQuestionValue radioQuestionValue = new RadioQuestionValue(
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
                question.getSkipToNo()
        );

        List<QuestionValueOption> questionValueOptions = radioQuestionValue.getOptions();
        List<String> option_names = new ArrayList<>();
        int selected = -1;

        // Segments follow the order of getOptions. If several options are flagged, the last one
        // wins; with none flagged, selected stays -1 and no segment is preset.
        for (int i = 0; i < questionValueOptions.size(); i++) {
            option_names.add(questionValueOptions.get(i).name);
            if (questionValueOptions.get(i).selected) {
                selected = i;
            }
        }

        questionRadioSelector.removeAllSegments();
        questionRadioSelector.addSegments(option_names);
        // Skips preselection when there are no segments or no stored choice.
        if (questionRadioSelector.size() > 0 && selected > -1) {
            questionRadioSelector.setSelectedSegment(selected);
        }

        if (!enabled) {
            // Rejecting every select request freezes the choice while the questionnaire is
            // disabled.
            questionRadioSelector.setOnSegmentSelectRequestListener(segmentViewHolder -> false);
        }

        questionNextButton.setOnClickListener(v -> {
            // Shows progress and disables and dims the button to block a second send while the
            // task runs.
            progressBar.setVisibility(View.VISIBLE);
            questionNextButton.setEnabled(false);
            questionNextButton.setAlpha(0.8f);

            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                String answer = question.getValue();
                boolean required = question.isRequired();
                try {
                    // Rebuilt from the stored value on each click, so only the control's current
                    // position is written into it.
                    jsonObject = new JSONObject(answer);
                    String yes = null;
                    String no = null;

                    // Here the choices sit directly under "value", without the "radio" level used
                    // by the combined radio-date question.
                    if (jsonObject.has("value") && jsonObject.getJSONObject("value").has("choices")) {
                        JSONArray json_choiceArray = jsonObject.getJSONObject("value").getJSONArray("choices");
                        // Each choice's old flag is read before it is overwritten, so yes gets the
                        // skipTo of the previously stored choice and no that of the control's
                        // current position. For example, stored choice 0 and tapped choice 2 give
                        // yes from 0, no from 2, and flags 0, 0, 1. The array is the one inside
                        // jsonObject, so these puts change the sent answer.
                        for (int c = 0; c < json_choiceArray.length(); c++) {
                            if ((json_choiceArray.getJSONObject(c).getInt("selected") == 1) && json_choiceArray.getJSONObject(c).has("skipTo")) {
                                yes = json_choiceArray.getJSONObject(c).getString("skipTo");
                            }
                            if (c == questionRadioSelector.getLastSelectedAbsolutePosition()) {
                                jsonObject.getJSONObject("value").getJSONArray("choices").getJSONObject(c).put("selected", 1);
                                if (json_choiceArray.getJSONObject(c).has("skipTo")) {
                                    no = json_choiceArray.getJSONObject(c).getString("skipTo");
                                }
                            } else {
                                jsonObject.getJSONObject("value").getJSONArray("choices").getJSONObject(c).put("selected", 0);
                            }
                        }
                    }

                    // "required" sits at the top level, beside "value".
                    jsonObject.put("required", required);
                    // Skipped on a parse error, while the send below still runs. It sends the
                    // partly updated answer or, when the stored value cannot be parsed, the
                    // earlier or empty object.
                    if (questionActionListener != null) {
                        questionActionListener.onCheckRadioRule(question, yes, no);
                    }
                } catch (JSONException e) {
                    Timber.e(e);
                }
                if (questionActionListener != null) {
                    questionActionListener.onSendQuestionnaire(jsonObject, question, progressBar, questionNextButton);
                }
            });
            // The click handler returns without waiting; the task makes the rule check and send.
            executor.shutdown();
        });

        return view;
    }
}
