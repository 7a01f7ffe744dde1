/*
 * Shows one date questionnaire question in a DatePicker, restores any stored date, and on the next
 * button builds a JSON answer carrying the chosen date as an ISO 8601 UTC string for a
 * QuestionActionListener. The question comes from a constructor or from the "QUESTION" argument
 * written by newInstance and read in onCreate, which also creates the QuestionnaireHelpers that
 * onCreateView needs. When that helper reports the questionnaire as an id-check one, the picker
 * only allows dates between 120 and 16 years ago. Sending runs on a fresh single-thread executor
 * and calls onNextClick before onSendQuestionnaire, passing the progress bar and button.
 */
package app.evrinor.incase.ui.questiontypes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.evrinor.incase.R;
import app.evrinor.incase.apimodel.Updates.DateQuestionValue;
import app.evrinor.incase.databinding.QuestionDateBinding;
import app.evrinor.incase.helpers.QuestionnaireHelpers;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionActionListener;
import app.evrinor.incase.utilities.DateUtils;
import app.evrinor.incase.utilities.QuestionnaireUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class DateFragment extends Fragment {

    private QuestionDateBinding binding;
    private View view;
    Button questionNextButton;
    DatePicker datePicker;
    /**
     * Replaced on each send by the parsed stored value; if parsing fails, the previous object, or
     * the initial empty one, is sent instead.
     */
    private JSONObject jsonObject = new JSONObject();
    private boolean isIdCheckQuestionnaire = false;
    ProgressBar progressBar;

    private Question question;
    private QuestionActionListener questionActionListener;
    /**
     * Created in onCreate; setupDOBDatePicker dereferences it, so onCreate must have run before
     * onCreateView.
     */
    private QuestionnaireHelpers questionnaireHelpers;

    public DateFragment() {
        // Required empty public constructor
    }

    public DateFragment(Question question) {
        this.question = question;
    }

    public DateFragment(Question question, QuestionActionListener questionActionListener) {
        this.question = question;
        this.questionActionListener = questionActionListener;
    }

    /**
     * Puts the question in the arguments under "QUESTION" for onCreate; the listener is set later
     * by onAttach.
     */
    public static DateFragment newInstance(Question question) {
        DateFragment fragment = new DateFragment();
        Bundle args = new Bundle();
        args.putSerializable("QUESTION", question);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement QuestionActionListener, otherwise attachment fails with a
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
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("QUESTION");
        }
        // Uses the application context, so the helper does not hold on to the host activity.
        questionnaireHelpers = new QuestionnaireHelpers(getContext().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = QuestionDateBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        questionNextButton = binding.questionNextButton;
        datePicker = binding.datePicker1;
        progressBar = binding.sendProgressBar;

        TextView questionTextView = (TextView) view.findViewById(R.id.questionnaire_question);
        QuestionnaireUtils.setQuestionTextView(questionTextView, question.getQuestion());

        TextView requiredTextView = (TextView) view.findViewById(R.id.questionnaire_required_text);
        requiredTextView.setVisibility(View.VISIBLE);
        if (question.isRequired()) {
            requiredTextView.setText(R.string.summary_required_text);
        } else {
            requiredTextView.setText(R.string.summary_optional_text);
        }

        // The host must be a QuestionnaireActivityNew or the cast throws; when input is disabled
        // all child views are disabled and the button is removed from layout.
        boolean isQuestionnaireEnabled = ((QuestionnaireActivityNew) getActivity()).isQuestionnaireEnabled();
        QuestionnaireUtils.setViewAndChildrenEnabled(view, isQuestionnaireEnabled);
        if (isQuestionnaireEnabled){
            questionNextButton.setVisibility(View.VISIBLE);
            if (((QuestionnaireActivityNew) getActivity()).isLastQuestion(question)){
                questionNextButton.setText(R.string.btn_finish);
            } else {
                questionNextButton.setText(R.string.questionnaire_btn_next);
            }
        } else {
            questionNextButton.setVisibility(View.GONE);
        }

        // Limits are set before the stored date is applied below. A failed or interrupted id-check
        // lookup is only logged, leaving the picker without these limits.
        try {
            setupDOBDatePicker();
        } catch (ExecutionException e) {
            Timber.e(e);
        } catch (InterruptedException e) {
            Timber.e(e);
        }

        DateQuestionValue questionValue = new DateQuestionValue(question.getValue(), question.getId(), question.getName(), question.getTags(), question.getType(), question.getQuestion(), question.isRequired(), question.getInformation(),question.isRule(), question.isEnabled(), question.getSkipTo(), question.getSkipToYes(), question.getSkipToNo());
        // The stored date is split in the device's default time zone. Calendar.MONTH is
        // zero-based, as DatePicker.updateDate expects, so the fifth of March 2001 becomes
        // updateDate(2001, 2, 5).
        if (questionValue.getDate() != null) {
            Date date = questionValue.getDate();
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            datePicker.updateDate(year, month, day);
        }

        questionNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shows progress and disables and dims the button so a second tap cannot start
                // another send; nothing in this class re-enables it.
                progressBar.setVisibility(View.VISIBLE);
                questionNextButton.setEnabled(false);
                questionNextButton.setAlpha(0.8f);

                // Offload work to a new worker thread
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(() -> {
                    String answer = question.getValue();
                    boolean q_required = question.isRequired();
                    if (datePicker != null) {
                        int day = datePicker.getDayOfMonth();
                        int month = datePicker.getMonth();
                        int year = datePicker.getYear();

                        // Calendar.getInstance() starts at the current moment and set(year, month,
                        // day) changes only the date fields, so the time of day of the tap stays
                        // in the value before DateUtils.toISO8601UTC formats it.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(year, month, day);
                        Date date = calendar.getTime();

                        try {
                            jsonObject = new JSONObject(answer);
                            JSONObject valueObject = new JSONObject();
                            valueObject.put("date",DateUtils.toISO8601UTC(date));
                            jsonObject.put("value", valueObject);
                            jsonObject.put("required", q_required);
                        } catch (JSONException e) {
                            Timber.e(e);
                        }
                    }
                    if (questionActionListener != null) {
                        // onNextClick is called before onSendQuestionnaire, and both run only with
                        // a listener; the send happens even when the picker is null and jsonObject
                        // was not rebuilt.
                        questionActionListener.onNextClick();
                        questionActionListener.onSendQuestionnaire(jsonObject, question, progressBar, questionNextButton);
                    }
                });

                executor.shutdown();
            }
        });

        return view;
    }

    /**
     * Linear scan that returns the first question whose type equals "id-check", or null when none
     * matches or the list is empty; a question with a null type throws NullPointerException.
     */
    public static Question getIdCheckQuestionFromList(List<Question> questionList) {
        for (Question item : questionList) {
            if (item.getType().equals("id-check")) {
                return item;
            }
        }
        return null;
    }

    /**
     * get() blocks the calling thread, here the UI thread from onCreateView, until the helper's
     * lookup completes; its result is cast and unboxed as a Boolean.
     */
    private void setupDOBDatePicker() throws ExecutionException, InterruptedException {

        if ((Boolean) questionnaireHelpers.isIdCheckQuestionnaire(question.getQuestionnairesId()).get()) {
            Calendar calendar = Calendar.getInstance();
            // Latest selectable date is 16 years before now, so a date 15 years back cannot be
            // picked.
            calendar.add(Calendar.YEAR, -16); // Set the maximum date to 16 years ago from today
            datePicker.setMaxDate(calendar.getTimeInMillis());
            // add changed the calendar in place; without this reset the minimum would land 136
            // years back instead of 120.
            calendar = Calendar.getInstance(); // Reset the calendar
            calendar.add(Calendar.YEAR, -120);
            datePicker.setMinDate(calendar.getTimeInMillis());
        } else {
            // Only logs; the picker keeps its default range.
            Timber.tag("date_fragment").d("validation failed - no question id in questionnaire");
        }
    }
}
