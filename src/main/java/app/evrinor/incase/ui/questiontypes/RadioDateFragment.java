/*
 * Shows one question that pairs radio choices with a date picker, fills both from the question's
 * stored JSON value, and on Next writes the user's choice and date back into a fresh copy of that
 * JSON. The question comes either from a constructor or from the "QUESTION" argument read in
 * onCreate. The host must implement QuestionActionListener and be a QuestionnaireActivityNew. The
 * picker is shown only while the first segment is chosen, and any other choice clears the stored
 * date. A worker thread builds the answer, calls onCheckRadioRule and then onSendQuestionnaire on
 * the listener.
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
import app.evrinor.incase.apimodel.Updates.CombinedTypeQuestionValue;
import app.evrinor.incase.databinding.QuestionRadioDateBinding;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionActionListener;
import app.evrinor.incase.utilities.DateUtils;
import app.evrinor.incase.utilities.QuestionnaireUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

import timber.log.Timber;

public class RadioDateFragment extends Fragment {
    /**
     * Holds the answer built by the last Next click; it starts as an empty object, so the send
     * call never receives null, even when parsing fails before the field is replaced.
     */
    private JSONObject jsonObject = new JSONObject();
    private Question question;
    private QuestionActionListener questionActionListener;

    DatePicker datePicker;
    Button questionNextButton;
    SegmentedControl<String> questionRadioDateSegmentedControl;
    TextView questionTextView;
    ProgressBar progressBar;

    private QuestionRadioDateBinding binding;

    private View view;

    public RadioDateFragment() {
        // Required empty public constructor
    }

    public RadioDateFragment(Question question) {
        this.question = question;
    }

    public RadioDateFragment(Question question, QuestionActionListener activity) {
        this.question = question;
        questionActionListener = activity;
    }

    /**
     * Stores the question in the arguments bundle under "QUESTION", where onCreate reads it back,
     * so Question has to be Serializable for this path.
     */
    public static RadioDateFragment newInstance(Question question) {
        RadioDateFragment radioDateFragment = new RadioDateFragment();

        Bundle args = new Bundle();
        args.putSerializable("QUESTION", question);
        radioDateFragment.setArguments(args);

        return radioDateFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host is not a listener, so every attached fragment has a non-null
        // listener, even one built through newInstance.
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
        // Replaces the question only when arguments exist, so a question passed to a constructor
        // is kept when there are none.
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("QUESTION");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = QuestionRadioDateBinding.inflate(getLayoutInflater());
        view = binding.getRoot();

        questionNextButton = binding.questionNextButton;
        questionTextView = binding.questionnaireQuestion;
        datePicker = binding.datePicker;
        questionRadioDateSegmentedControl = binding.questionRadioDateSelector;
        progressBar = binding.sendProgressBar;

        String q = question.getQuestion();
        QuestionnaireUtils.setQuestionTextView(questionTextView, q);

        // Set text label for required indicator
        TextView required_text = view.findViewById(R.id.questionnaire_required_text);
        required_text.setVisibility(View.VISIBLE);
        if (question.isRequired()) {
            required_text.setText(R.string.summary_required_text);
        } else {
            required_text.setText(R.string.summary_optional_text);
        }

        // The host activity is cast to QuestionnaireActivityNew; when the questionnaire is
        // disabled, all views are disabled and Next is hidden, so no answer can be sent from this
        // screen.
        boolean enabled = ((QuestionnaireActivityNew) getActivity()).isQuestionnaireEnabled();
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

        // Wraps the stored question so that its JSON value can be read back through getJsonValue
        // below.
        CombinedTypeQuestionValue combinedTypeQuestionValue = new CombinedTypeQuestionValue(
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

        // Stays 0 when there is no "radio" entry or parsing fails, which leaves the date picker
        // visible below.
        int selectedRowPosition = 0;
        questionRadioDateSegmentedControl.removeAllSegments();

        try {
            // This local object shadows the field; only the copy built in the Next handler is ever
            // sent.
            JSONObject jsonObject = new JSONObject(combinedTypeQuestionValue.getJsonValue());
            if (jsonObject.has("value")) {
                JSONObject json_value = jsonObject.getJSONObject("value");
                if (json_value.has("radio")) {
                    // The returned position decides below whether the date picker is shown.
                    selectedRowPosition = QuestionnaireUtils.setRadioValues(
                            json_value.getJSONObject("radio"),
                            questionRadioDateSegmentedControl
                    );
                }
                if (json_value.has("date")) {
                    String date = json_value.getJSONObject("date").getString("date");

                    Calendar calendar = Calendar.getInstance();
                    // Handle dates that are not valid
                    Date now = new Date();
                    // Both a missing date and the literal text "null", which is what a JSON null
                    // reads as through getString, fall back to today's date, so the picker always
                    // gets a valid value.
                    if (date != null && !date.equals("null")) {
                        calendar.setTime(
                                DateUtils.fromISO8601UTC(date)
                        );
                    } else {
                        calendar.setTime(now);
                    }
                    int year = calendar.get(Calendar.YEAR);
                    // Calendar months are zero-based like DatePicker's, so a stored March date
                    // gives month 2 and is passed on unchanged.
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);

                    datePicker.updateDate(year, month, day);
                }
            }
        } catch (JSONException e) {
            Timber.e(e);
        }

        // Only the first choice goes with a date; for example, a stored selection at position 1
        // hides the picker.
        if (selectedRowPosition == 0) {
            datePicker.setVisibility(View.VISIBLE);
        } else {
            datePicker.setVisibility(View.GONE);
        }

        questionRadioDateSegmentedControl.addOnSegmentClickListener(segmentViewHolder -> {
            // Keeps picker visibility in step with taps, using the same rule as the initial state.
            if (segmentViewHolder.getAbsolutePosition() == 0) {
                datePicker.setVisibility(View.VISIBLE);
            } else {
                datePicker.setVisibility(View.GONE);
            }
        });

        if (!enabled) {
            // Rejecting every select request keeps the choices fixed while the questionnaire is
            // disabled.
            questionRadioDateSegmentedControl.setOnSegmentSelectRequestListener(segmentViewHolder -> false);
        }

        questionNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows progress and disables and dims the button so a second tap cannot start
                // another send; both views are handed to onSendQuestionnaire along with the
                // answer.
                progressBar.setVisibility(View.VISIBLE);
                questionNextButton.setEnabled(false);
                questionNextButton.setAlpha(0.8f);

                // Each click gets a fresh single-thread executor; calling shutdown after the task
                // is queued lets that task finish and then ends the thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(() -> {
                    String answer = question.getValue();
                    boolean required = question.isRequired();

                    try {
                        // The answer is rebuilt from the stored value on every click, not from an
                        // earlier click's result, so only the widget state at this moment is
                        // written into it.
                        jsonObject = new JSONObject(answer);
                        String yes = null;
                        String no = null;
                        int responseIndex = -1;

                        if (jsonObject.has("value")) {
                            JSONObject json_value = jsonObject.getJSONObject("value");
                            if (json_value.has("radio")) {
                                if (json_value.getJSONObject("radio").has("choices")) {
                                    JSONObject json_radio = json_value.getJSONObject("radio");
                                    JSONArray json_choiceArray = json_radio.getJSONArray("choices");

                                    // Within each pass the old "selected" flag is read before it
                                    // is overwritten, so yes receives the skipTo of the previously
                                    // stored choice and no the skipTo of the choice now selected
                                    // in the control. Because json_radio and json_choiceArray are
                                    // the objects inside jsonObject, the puts change the answer
                                    // that is sent.
                                    for (int c = 0; c < json_choiceArray.length(); c++) {
                                        if ((json_choiceArray.getJSONObject(c).getInt("selected") == 1)
                                                && json_choiceArray.getJSONObject(c).has("skipTo")) {
                                            yes = json_choiceArray.getJSONObject(c).getString("skipTo");
                                        }
                                        if (c == questionRadioDateSegmentedControl.getLastSelectedAbsolutePosition()) {
                                            json_radio.getJSONArray("choices").getJSONObject(c).put("selected", 1);
                                            responseIndex = c;
                                            if (json_choiceArray.getJSONObject(c).has("skipTo")) {
                                                no = json_choiceArray.getJSONObject(c).getString("skipTo");
                                            }
                                        } else {
                                            json_radio.getJSONArray("choices").getJSONObject(c).put("selected", 0);
                                        }
                                    }
                                }
                            }

                            // Example: picking the choice at index 2 gives responseIndex 2 and
                            // stores a JSON null as the date; index 0, or no matching choice (-1),
                            // records the picker's date instead.
                            if (responseIndex > 0) {
                                if (json_value.has("date")) {
                                    json_value.getJSONObject("date").put("date", JSONObject.NULL);
                                }
                            } else {
                                if (datePicker != null) {
                                    int unixDay = datePicker.getDayOfMonth();
                                    int unixMonth = datePicker.getMonth();
                                    int unixYear = datePicker.getYear();
                                    Calendar unixCalendar = Calendar.getInstance();
                                    // set(year, month, day) leaves the time-of-day fields from
                                    // getInstance, so the stored instant carries the current clock
                                    // time on the chosen day before it is converted to an ISO 8601
                                    // UTC string.
                                    unixCalendar.set(unixYear, unixMonth, unixDay);
                                    Date unixDate = unixCalendar.getTime();
                                    String dateString = DateUtils.toISO8601UTC(unixDate);

                                    if (json_value.has("date")) {
                                        json_value.getJSONObject("date").put("date", dateString);
                                    } else {
                                        JSONObject json_dateValue = new JSONObject();
                                        json_dateValue.put("date", dateString);

                                        json_value.put("date", json_dateValue);
                                    }
                                }
                            }
                        }

                        // "required" is added at the top level of the answer, beside "value".
                        jsonObject.put("required", required);
                        // The rule check is skipped when parsing throws, but the send below still
                        // runs. It sends whatever jsonObject then holds: the partly updated answer
                        // or, if the stored value could not be parsed, the object from an earlier
                        // click or the empty initial one.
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
                // The click handler returns without waiting for the task, which makes the rule
                // check and send.
                executor.shutdown();
            }
        });

        return view;
    }
}
