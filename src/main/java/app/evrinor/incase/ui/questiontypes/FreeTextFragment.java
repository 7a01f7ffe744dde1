/*
 * Shows one free-text question, prefills any saved answer, and on Next sends the entered text to
 * the host. checkForValidation reads the question's tags to cap input length and show a limit
 * label, and the host QuestionnaireActivityNew decides the enabled state and the button label.
 * Tapping Next disables the button and shows progress, then builds the answer JSON on a
 * single-thread executor and passes it, together with the progress bar and the button, to the
 * QuestionActionListener.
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
import app.evrinor.incase.apimodel.Updates.FreetextQuestionValue;
import app.evrinor.incase.databinding.QuestionFreeTextBinding;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionActionListener;
import app.evrinor.incase.utilities.Constants;
import app.evrinor.incase.utilities.QuestionnaireUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class FreeTextFragment extends Fragment{

    private QuestionFreeTextBinding binding;
    private View view;

    EditText editText;
    Button questionNextButton;
    ProgressBar progressBar;

    private Question question;
    /**
     * Answer payload passed to onSendQuestionnaire; it keeps its previous contents, initially
     * empty, when parsing the stored value throws.
     */
    private JSONObject jsonObject = new JSONObject();
    private QuestionActionListener questionActionListener;
    TextView limitText;

    /**
     * Used by newInstance and by the framework on recreation; the question then arrives through
     * arguments.
     */
    public FreeTextFragment() {

    }

    public FreeTextFragment(Question question) {
        this.question = question;
    }

    /**
     * The listener given here is replaced in onAttach by the host context.
     */
    public FreeTextFragment(Question question, QuestionActionListener questionActionListener) {
        this.question = question;
        this.questionActionListener = questionActionListener;
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param question we need all the information on the question.
     * @return A new instance of fragment FreeTextFragment.
     */
    public static FreeTextFragment newInstance(Question question) {
        FreeTextFragment fragment = new FreeTextFragment();
        Bundle args = new Bundle();
        args.putSerializable("QUESTION",question);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof QuestionActionListener) {
            // The host must implement QuestionActionListener, otherwise attaching throws.
            questionActionListener = (QuestionActionListener) context;
        } else {
            throw new RuntimeException(context.toString() +
                    " must implement onQuestionFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The "QUESTION" key must match the one written by newInstance.
            question = (Question) getArguments().getSerializable("QUESTION");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent, ignoring the inflater and
        // container parameters.
        binding = QuestionFreeTextBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        questionNextButton = binding.questionNextButton;
        editText = binding.questionnaireFreeTextEt;
        progressBar = binding.sendProgressBar;
        limitText = binding.questionniareTextLimitText;

        QuestionnaireUtils.setQuestionTextView((TextView) view.findViewById(R.id.questionnaire_question),question.getQuestion());
        TextView requiredText = view.findViewById(R.id.questionnaire_required_text);
        requiredText.setVisibility(View.VISIBLE);
        // Must run after editText and limitText are bound; saved text set further down also passes
        // through these length filters and is cut to the limit.
        checkForValidation();

        if (question.isRequired()) {
            requiredText.setText(R.string.summary_required_text);
        } else {
            requiredText.setText(R.string.summary_optional_text);
        }

        /**
         * ----- Questionnaire Enable / Disable magic begins here -----------
         */
        boolean isEnabled = ((QuestionnaireActivityNew) getActivity()).isQuestionnaireEnabled();
        // The cast above requires QuestionnaireActivityNew as host; all widgets are disabled when
        // the questionnaire is not editable.
        QuestionnaireUtils.setViewAndChildrenEnabled(view, isEnabled); // set all widgets enable state.
        // Handle next button enabled state:
        if (isEnabled) {
            questionNextButton.setVisibility(View.VISIBLE);
            if (((QuestionnaireActivityNew)getActivity()).isLastQuestion(question)) {
                questionNextButton.setText(R.string.btn_finish);
            } else {
                questionNextButton.setText(R.string.questionnaire_btn_next);
            }
        } else {
            questionNextButton.setVisibility(View.GONE);
        }

        if (question != null) {
            // Wraps the stored value so getTextValue can pull out the saved text.
            FreetextQuestionValue freetextQuestionValue =
                    new FreetextQuestionValue(question.getValue(),
                            question.getId(),question.getName(),question.getTags(),
                            question.getType(),question.getQuestion(),
                            question.isRequired(),question.getInformation(),
                            question.isRule(),question.isEnabled(),
                    question.getSkipTo(),question.getSkipToYes(),question.getSkipToNo());
            // The literal string "null" counts as no answer, so the field stays empty.
            if(freetextQuestionValue.getTextValue()!= null && !freetextQuestionValue.getTextValue().equals("null")) {
                editText.setText(freetextQuestionValue.getTextValue());
            }
        }


        questionNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // Shows progress and dims the disabled button before the work starts; both views
                // are handed to the listener, and this fragment does not re-enable the button
                // itself.
                progressBar.setVisibility(View.VISIBLE);
                questionNextButton.setEnabled(false);
                questionNextButton.setAlpha(0.8f);
                ExecutorService executorService =
                        Executors.newSingleThreadExecutor();
                executorService.execute(() -> {
                    String questionValueJsonString = question.getValue();
                    boolean required = question.isRequired();
                    if(editText != null) {
                        try {
                            jsonObject = new JSONObject(questionValueJsonString);
                            JSONObject object = new JSONObject();
                            // Whitespace-only input sends JSON null, while non-blank text is sent
                            // untrimmed; for example "  42 " goes out as "  42 ".
                            if (!editText.getText().toString().trim().equals("")) {
                                object.put("text", editText.getText().toString());
                            } else {
                                object.put("text", JSONObject.NULL);
                            }
                            // The answer becomes {"text": ...}, replacing the stored value, with
                            // the question's required flag added.
                            jsonObject.put("value", object);
                            jsonObject.put("required",required);

                        } catch (JSONException e) {
                            // On a parse failure the error is only logged, and jsonObject keeps
                            // its earlier contents.
                            Timber.e(e);
                        }

                    }
                    // Reached even after a parse error, so the listener always gets a payload when
                    // it is set.
                    if (questionActionListener != null) {
                        questionActionListener.onNextClick();
                        questionActionListener.onSendQuestionnaire(
                                jsonObject,
                                question, progressBar, questionNextButton);
                    }

                });

                // Lets the single submitted task finish, then stops the executor's thread.
                executorService.shutdown();
            }
        });
        return view;
    }

    /**
     * Matches each tag against two constant lists. Year tags cap input at 4 characters and show
     * the label. Integer tags cap input at 30 and show a label that says so. With
     * several matching tags, the last one's filter wins.
     */
    private void checkForValidation() {
        // Every tag is checked; a question with no tags leaves the filters and the label as the
        // layout set them.
        List<String> tags = question.getTags();
        for(int i=0; i<tags.size(); i++){
            String t = tags.get(i);
            List<String> yearsFields = Arrays.asList(Constants.VALIDATION_YEARS_TAGS_ARRAY);
            List<String> integersFields = Arrays.asList(Constants.VALIDATION_TAGS_ARRAY);
            // The year list is checked first, so a tag found in both lists gets the 4-character
            // limit.
            if(yearsFields.contains(t))
            {
                limitText.setText("4 characters max");
                // setFilters replaces the whole filter array, so any earlier filter on the field
                // is discarded.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                limitText.setVisibility(View.VISIBLE);

            } else if (integersFields.contains(t)) {
                limitText.setText("30 characters max");
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                limitText.setVisibility(View.VISIBLE);

            }
        }
    }
}
