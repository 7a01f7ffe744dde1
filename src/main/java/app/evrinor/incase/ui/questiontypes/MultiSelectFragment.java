/*
 * Shows a multi-select question as a checkable list and sends which options are ticked.
 * onCreateView fills in the question text and the required or optional label, and enables or
 * disables the page from the host activity's state. It then lists the option names and restores
 * their stored selected flags as checked rows. A tap on Next copies the checked positions and, on
 * a one-off worker thread, writes a 1 or 0 "selected" flag into each stored choice by index. It
 * then passes the JSON, the progress bar and the button to the QuestionActionListener.
 */
package app.evrinor.incase.ui.questiontypes;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.evrinor.incase.R;
import app.evrinor.incase.apimodel.Updates.MultiSelectQuestionValue;
import app.evrinor.incase.apimodel.Updates.QuestionValueOption;
import app.evrinor.incase.databinding.QuestionMultiSelectBinding;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionActionListener;
import app.evrinor.incase.utilities.ListViewUtils;
import app.evrinor.incase.utilities.QuestionnaireUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MultiSelectFragment extends Fragment {

    private QuestionMultiSelectBinding binding;

    private View view;
    private Question question;
    private QuestionActionListener questionActionListener;
    private JSONObject jsonObject = new JSONObject();
    Button questionNextButton;
    ProgressBar progressBar;
    /**
     * Row positions match the indexes of the options list built in onCreateView.
     */
    ListView multiSelectList;

    public MultiSelectFragment() {
    }

    public MultiSelectFragment(Question question) {
        this.question = question;
    }

    public MultiSelectFragment(Question question, QuestionActionListener questionActionListener) {
        this.question = question;
        this.questionActionListener = questionActionListener;
    }

    /**
     * The question is carried in the arguments bundle under "QUESTION" and read back by onCreate,
     * so it is still there after recreation through the no-arg constructor.
     */
    public static MultiSelectFragment newInstance(Question question) {
        MultiSelectFragment multiSelectFragment = new MultiSelectFragment();
        Bundle args = new Bundle();
        args.putSerializable("QUESTION", question);
        multiSelectFragment.setArguments(args);
        return multiSelectFragment;
    }
    /**
     * Runs before onCreate, so the host's listener replaces any constructor one; a host without
     * QuestionActionListener stops the fragment with a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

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
            question = (Question)getArguments().getSerializable("QUESTION");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = QuestionMultiSelectBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        questionNextButton = binding.questionNextButton;
        multiSelectList = binding.multiSelectionOptionsLayout2;
        progressBar = binding.sendProgressBar;

        QuestionnaireUtils.setQuestionTextView(view.findViewById(R.id.questionnaire_question), question.getQuestion());
        TextView requiredText = view.findViewById(R.id.questionnaire_required_text);
        requiredText.setVisibility(View.VISIBLE);
        if (question.isRequired()) {
            requiredText.setText(R.string.summary_required_text);
        } else {
            requiredText.setText(R.string.summary_optional_text);
        }

        // Requires a QuestionnaireActivityNew host. A disabled questionnaire disables every view,
        // the list included, and hides Next.
        boolean enabled = ((QuestionnaireActivityNew) getActivity()).isQuestionnaireEnabled();
        QuestionnaireUtils.setViewAndChildrenEnabled(view, enabled);
        if (enabled) {
            questionNextButton.setVisibility(View.VISIBLE);
            if (((QuestionnaireActivityNew)getActivity()).isLastQuestion(question)) {
                questionNextButton.setText(R.string.btn_finish);
            } else {
                questionNextButton.setText(R.string.questionnaire_btn_next);
            }
        } else {
            questionNextButton.setVisibility(View.GONE);
        }

        MultiSelectQuestionValue questionValue = new MultiSelectQuestionValue(question.getValue(), question.getId(), question.getName(), question.getTags(), question.getType(),
                question.getQuestion(), question.isRequired(), question.getInformation(), question.isRule(), question.isEnabled(), question.getSkipTo(), question.getSkipToYes(), question.getSkipToNo());
        List<QuestionValueOption> options = questionValue.getOptions();

        // Names are added in list order, so adapter position i is option i, which both the restore
        // loop and the click handler rely on.
        List<String> optionStringList = new ArrayList<String>();
        for (int i = 0; i < options.size(); i++) {
            QuestionValueOption option = options.get(i);
            optionStringList.add(option.name);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity().getApplicationContext(),
                R.layout.multiple_choice_item, optionStringList);
        // Multiple choice mode must be set before rows are checked; without a choice mode,
        // getCheckedItemPositions returns null and the clone in the click handler would throw.
        multiSelectList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        multiSelectList.setAdapter(adapter);


        ListViewUtils.justifyListViewHeightBasedOnChildren(multiSelectList);

        // Stored selections are applied after the adapter is set, so each position already has a
        // row to check.
        for (int i = 0; i < options.size(); i++) {
            QuestionValueOption option = options.get(i);
            multiSelectList.setItemChecked(i, option.selected);
        }

        // The button is disabled and the progress bar shown first, so further taps cannot start
        // another send; both go on to onSendQuestionnaire.
        questionNextButton.setOnClickListener(view -> {
            progressBar.setVisibility(View.VISIBLE);
            questionNextButton.setEnabled(false);
            questionNextButton.setAlpha(0.8f);
            // Positions never checked read as false and are sent as unselected. The copy is taken
            // here, on the main thread, as the list stays tappable while the task runs.
            SparseBooleanArray checked = multiSelectList.getCheckedItemPositions().clone();
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                // Background work
                String responseJsonValue = question.getValue();
                boolean required = question.isRequired();

                try {
                    // If this parse throws, only a log is written and jsonObject keeps its earlier
                    // content, which is still sent.
                    jsonObject = new JSONObject(responseJsonValue);
                    if (jsonObject.has("value")) {
                        JSONObject responsejsonObject = jsonObject.getJSONObject("value");
                        // When "value" or "choices" is missing, nothing is marked and only the
                        // required flag is added.
                        if (responsejsonObject.has("choices")) {
                            JSONArray optionsJsonArray = jsonObject.getJSONObject("value").getJSONArray("choices");

                            // Stored choice i is matched with list row i. For example, three
                            // choices with rows 0 and 2 checked become selected 1, 0, 1, and
                            // checked rows beyond the array's length are ignored.
                            for (int i = 0; i < optionsJsonArray.length(); i++) {
                                if (checked.get(i)) {
                                    jsonObject.getJSONObject("value").getJSONArray("choices").getJSONObject(i).put("selected", 1);
                                } else {
                                    jsonObject.getJSONObject("value").getJSONArray("choices").getJSONObject(i).put("selected", 0);
                                }
                            }
                        }
                    }
                    jsonObject.put("required", required);
                } catch (JSONException e) {
                    Timber.e(e);
                }
                // Both listener calls run on the worker thread, with onNextClick before
                // onSendQuestionnaire.
                if (questionActionListener != null) {
                    questionActionListener.onNextClick();
                    questionActionListener.onSendQuestionnaire(jsonObject, question, progressBar, questionNextButton);
                }
            });

            // shutdown lets the single task finish and then ends the thread, so each tap creates
            // its own executor.
            executor.shutdown();
        });



        return view;
    }
}
