/*
 * Shows a name question as four text boxes for title, first, middle and last name, prefilled from
 * the question's stored value. The question comes from a constructor or from arguments read in
 * onCreate, and onAttach takes the listener from the host. On the next or finish button, a worker
 * thread reads the four boxes and replaces "value" in a copy of the stored JSON with title,
 * first_name, middle_names and last_name. It then adds "required", fills a null "read_at" with the
 * current time and records that time in the database. Last, it calls onNextClick and
 * onSendQuestionnaire.
 */
package app.evrinor.incase.ui.questiontypes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.evrinor.incase.R;
import app.evrinor.incase.apimodel.Updates.FullNameQuestionValue;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.databinding.QuestionNameBinding;
import app.evrinor.incase.helpers.QuestionnaireHelpers;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionActionListener;
import app.evrinor.incase.utilities.DateUtils;
import app.evrinor.incase.utilities.QuestionnaireUtils;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class NameFragment extends Fragment {

    private Question question;
    private QuestionActionListener questionActionListener;
    private QuestionnaireHelpers questionnaireHelpers;
    /**
     * Payload for onSendQuestionnaire, rebuilt on each click. When the rebuild is skipped or
     * parsing fails, it keeps its previous content, at first an empty object.
     */
    private JSONObject jsonObject = new JSONObject();

    /**
     * The four name boxes, bound in onCreateView and null until then.
     */
    EditText title;
    EditText firstName;
    EditText middleName;
    EditText surName;
    Button questionNextButton;
    ProgressBar progressBar;

    private QuestionNameBinding binding;
    private View view;

    public NameFragment() {
        // Required empty public constructor
    }

    public NameFragment(Question question) {
        this.question = question;
    }

    /**
     * The listener given here is replaced in onAttach, which either takes the host or throws.
     */
    public NameFragment(Question question, QuestionActionListener questionActionListener) {
        this.question = question;
        this.questionActionListener = questionActionListener;
    }

    /**
     * Stores the question under the "QUESTION" key that onCreate reads back after recreation.
     */
    public static NameFragment newInstance(Question question) {
        NameFragment fragment = new NameFragment();
        Bundle args = new Bundle();
        args.putSerializable("QUESTION", question);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        // Any host that is not a QuestionActionListener throws here, so an attached fragment
        // always has a listener.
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

        // getContext() is available here because onCreate runs after onAttach.
        questionnaireHelpers = new QuestionnaireHelpers(getContext());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = QuestionNameBinding.inflate(getLayoutInflater());
        view = binding.getRoot();


        questionNextButton = binding.questionNextButton;
        title = binding.questionNameTitleEt;
        firstName = binding.questionNameEt;
        middleName = binding.questionMiddleNameEt;
        surName = binding.questionLastNameEt;
        progressBar = binding.sendProgressBar;

        TextView questionLabel = view.findViewById(R.id.questionnaire_question);

        // question must be set by now; it is dereferenced without a null check.
        String questionVal=question.getQuestion();
        QuestionnaireUtils.setQuestionTextView(questionLabel, questionVal);

        // Set the requiredText value
        TextView requiredText = view.findViewById(R.id.questionnaire_required_text);
        requiredText.setVisibility(View.VISIBLE);
        // The label is always shown, with the required or the optional text.
        if (question.isRequired()) {
            requiredText.setText(R.string.summary_required_text);
        } else {
            requiredText.setText(R.string.summary_optional_text);
        }

        // The host must be a QuestionnaireActivityNew. A disabled questionnaire disables every
        // view and hides the button.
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

        if (question != null) {
            // The stored value is wrapped in a FullNameQuestionValue to read its four name parts.
            FullNameQuestionValue existingQuestionVal = new FullNameQuestionValue(question.getValue(), question.getId(),
                    question.getName(), question.getTags(), question.getType(), question.getQuestion(),
                    question.isRequired(), question.getInformation(), question.isRule(),
                    question.isEnabled(), question.getSkipTo(), question.getSkipToYes(),
                    question.getSkipToNo());

            // The title is skipped when it is null, empty or "null". The other three parts are
            // skipped only when null or "null", so an empty string still goes through setText.
            if (existingQuestionVal.getTitle() != null && !existingQuestionVal.getTitle().isEmpty() && !existingQuestionVal.getTitle().equals("null")) {
                title.setText(existingQuestionVal.getTitle());
            }

            if (existingQuestionVal.getFirstname() != null && !existingQuestionVal.getFirstname().equals("null")) {
                firstName.setText(existingQuestionVal.getFirstname());
            }

            if (existingQuestionVal.getMiddlename() != null && !existingQuestionVal.getMiddlename().equals("null")) {
                middleName.setText(existingQuestionVal.getMiddlename());
            }

            if (existingQuestionVal.getSurname() != null && !existingQuestionVal.getSurname().equals("null")) {
                surName.setText(existingQuestionVal.getSurname());
            }

        }

        questionNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Progress is shown and the button is disabled and dimmed; both views are passed
                // to onSendQuestionnaire.
                progressBar.setVisibility(View.VISIBLE);
                questionNextButton.setEnabled(false);
                questionNextButton.setAlpha(0.8F);

                // A new executor is made per click. The click handler does not wait for the task,
                // and the listener callbacks run on the worker thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();

                // Submit a task for execution
                executor.execute(() -> {

                    // Each click starts from the stored question value, not from an earlier
                    // click's jsonObject.
                    String questionValueToString = question.getValue();
                    boolean isRequired = question.isRequired();

                    // The boxes' text is read here, inside the task on the worker thread. If any
                    // box were null the JSON would not be rebuilt, and the previous jsonObject
                    // would be sent.
                    if (title != null && firstName != null && middleName != null && surName != null) {
                        try {
                            jsonObject = new JSONObject(questionValueToString);
                            JSONObject nameValues = new JSONObject();

                            // Each part that is blank after trimming becomes JSON null, and any
                            // other part is stored untrimmed. For example, a title of "  " becomes
                            // null and " Dr" stays " Dr".
                            if (!title.getText().toString().trim().equals("")) {
                                nameValues.put("title", title.getText().toString());
                            } else {
                                nameValues.put("title", JSONObject.NULL);
                            }

                            if (!firstName.getText().toString().trim().equals("")) {
                                nameValues.put("first_name", firstName.getText().toString());
                            } else {
                                nameValues.put("first_name", JSONObject.NULL);
                            }

                            if (!middleName.getText().toString().trim().equals("")) {
                                nameValues.put("middle_names", middleName.getText().toString());
                            } else {
                                nameValues.put("middle_names", JSONObject.NULL);
                            }

                            if (!surName.getText().toString().trim().equals("")) {
                                nameValues.put("last_name", surName.getText().toString());
                            } else {
                                nameValues.put("last_name", JSONObject.NULL);
                            }

                            // "value" is replaced whole by the four parts, so any other keys it
                            // held are dropped.
                            jsonObject.put("value", nameValues);
                            jsonObject.put("required", isRequired);

                            // If read_at field is null
                            if (jsonObject.isNull("read_at")) {
                                // Set read_at field to current UTC datetime
                                jsonObject.put("read_at", DateUtils.toISO8601UTC(new Date()));
                                // isNull above is true both when "read_at" is absent and when it
                                // holds JSON null. The current time is also written to the stored
                                // question's row by id, and this database call runs inside the
                                // task, off the main thread.
                                AppDatabase.getDatabase(getContext()).questionsDao().updateReadAt(new Date(), question.getId());
                            }

                        } catch (JSONException e) {
                            // A parse failure is logged, and jsonObject keeps its previous content
                            // for the send below.
                            Timber.e(e);
                        }
                    }

                    // Both callbacks run on the worker thread, with onNextClick first.
                    if (questionActionListener != null) {
                        questionActionListener.onNextClick();
                        questionActionListener.onSendQuestionnaire(jsonObject, question, progressBar, questionNextButton);
                    }

                });

                // shutdown() lets the queued task finish and then ends the thread; the click
                // handler returns without waiting.
                executor.shutdown();

            }
        });

        return view;
    }
}
