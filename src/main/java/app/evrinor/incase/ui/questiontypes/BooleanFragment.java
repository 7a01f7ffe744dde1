/*
 * Shows one yes/no questionnaire question, restores any stored answer into two selectable layouts,
 * and on the next button builds a JSON answer and hands it to a QuestionActionListener. The
 * question comes either from a constructor or from the "QUESTION" argument that newInstance stores
 * and onCreate reads back. onAttach then requires the host context to be the listener, replacing
 * any listener passed to a constructor. onCreateView asks the host QuestionnaireActivityNew
 * whether input is enabled and whether this is the last question. The click handler runs on a
 * fresh single-thread executor: it reports the selection through onCheckBooleanRule, rewrites the
 * question's stored JSON with an is_yes value and the required flag, and passes the result to
 * onSendQuestionnaire with the progress bar and button.
 */
package app.evrinor.incase.ui.questiontypes;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.evrinor.incase.R;
import app.evrinor.incase.apimodel.Updates.BooleanQuestionValue;
import app.evrinor.incase.databinding.QuestionBooleanBinding;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionActionListener;
import app.evrinor.incase.utilities.QuestionnaireUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class BooleanFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private QuestionBooleanBinding binding;
    private View view;
    LinearLayout booleanButtonYes;
    LinearLayout booleanButtonNo;
    Button questionNextButton;
    /**
     * Current answer: null until a stored value or a tap sets it, true for yes and false for no;
     * the send step writes it as is_yes.
     */
    public Boolean booleanValue = null;
    /**
     * Replaced on each send by the parsed stored value; if that value cannot be parsed, the object
     * from the previous send, or the initial empty one, is what gets passed on.
     */
    private JSONObject jsonObject = new JSONObject();
    private Question question;
    private QuestionActionListener questionActionListener;

    public BooleanFragment() {
        // Required empty public constructor
    }

    public BooleanFragment(Question question) {
        this.question = question;
    }

    public BooleanFragment(Question question, QuestionActionListener questionActionListener) {
        this.question = question;
        this.questionActionListener = questionActionListener;
    }


    /**
     * Puts the question in the arguments bundle under "QUESTION" so onCreate can read it back; the
     * listener stays unset until onAttach.
     */
    public static BooleanFragment newInstance(Question question) {
        BooleanFragment fragment = new BooleanFragment();
        Bundle args = new Bundle();
        args.putSerializable("QUESTION", question);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement QuestionActionListener; any other context makes attachment fail
        // with a RuntimeException.
        if (context instanceof QuestionActionListener) {
            questionActionListener = (QuestionActionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement onQuestionFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only for instances made by newInstance; for the other constructors the
        // question given there is kept.
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("QUESTION");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = QuestionBooleanBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        questionNextButton = binding.questionNextButton;
        booleanButtonYes = binding.questionnaireBooleanButtonYes;
        booleanButtonNo = binding.questionnaireBooleanButtonNo;

        TextView questionTextView = (TextView) view.findViewById(R.id.questionnaire_question);
        QuestionnaireUtils.setQuestionTextView(questionTextView, question.getQuestion());

        TextView requiredTextView = (TextView) view.findViewById(R.id.questionnaire_required_text);
        // The label is always shown, reading required or optional according to
        // question.isRequired().
        requiredTextView.setVisibility(View.VISIBLE);
        if (question.isRequired()) {
            requiredTextView.setText(R.string.summary_required_text);
        } else {
            requiredTextView.setText(R.string.summary_optional_text);
        }

        // Casting the host to QuestionnaireActivityNew means any other host activity throws
        // ClassCastException here. When input is disabled, every child view is disabled and the
        // next button is removed from layout.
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

        // The two layouts act as a radio pair: a tap selects one, clears the other and records the
        // matching answer.
        booleanButtonYes.setOnClickListener(v -> {
            booleanButtonYes.setSelected(true);
            booleanButtonNo.setSelected(false);
            booleanValue = true;
        });
        booleanButtonNo.setOnClickListener(v -> {
            booleanButtonYes.setSelected(false);
            booleanButtonNo.setSelected(true);
            booleanValue = false;;
        });

        if (question != null) {
            // A stored null leaves both options unselected; true selects only yes and false
            // selects only no.
            BooleanQuestionValue questionValue = new BooleanQuestionValue(question.getValue(), question.getId(), question.getName(), question.getTags(), question.getType(), question.getQuestion(), question.isRequired(), question.getInformation(),question.isRule(), question.isEnabled(), question.getSkipTo(), question.getSkipToYes(), question.getSkipToNo());
            booleanValue = questionValue.getValue();
            booleanButtonYes.setSelected(booleanValue != null && booleanValue);
            booleanButtonNo.setSelected(booleanValue != null && !booleanValue);
        }


        questionNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar is shown and the button disabled and dimmed before the work
                // starts, so a second tap cannot start another send; both views go to
                // onSendQuestionnaire, and nothing in this class re-enables the button.
                ProgressBar progressBar = view.findViewById(R.id.send_progress_bar);
                progressBar.setVisibility(View.VISIBLE);
                questionNextButton.setEnabled(false);
                questionNextButton.setAlpha(0.8f);

                // A new executor is made per click; calling shutdown right after execute still
                // lets the queued task run to completion before the thread ends.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(() -> {
                    String jsonString = question.getValue();
                    boolean q_required = question.isRequired();

                    // The selection reported to the rule check is read from the layouts' selected
                    // state; the JSON is rebuilt only when both layouts are found.
                    LinearLayout ll_yes = view.findViewById(R.id.questionnaire_boolean_button_yes);
                    LinearLayout ll_no = view.findViewById(R.id.questionnaire_boolean_button_no);

                    if (ll_yes != null && ll_no != null) {
                        // Notify about the selected values
                        if (questionActionListener != null) {
                            questionActionListener.onCheckBooleanRule(ll_yes.isSelected(), ll_no.isSelected());
                        }

                        // Prepare JSON object
                        try {
                            jsonObject = new JSONObject(jsonString);
                            JSONObject valueObject = new JSONObject();
                            // An unanswered question gets JSONObject.NULL, so is_yes is present as
                            // JSON null rather than missing. Example: stored {"id":5}, yes tapped,
                            // required question gives
                            // {"id":5,"value":{"is_yes":true},"required":true}.
                            valueObject.put("is_yes", booleanValue != null ? booleanValue : JSONObject.NULL);
                            jsonObject.put("value", valueObject);
                            jsonObject.put("required", q_required);
                        } catch (JSONException e) {
                            Timber.e(e);
                        }
                    }

                    // Notify listener to send the questionnaire data
                    if (questionActionListener != null) {
                        // Runs even when the layouts were not found, in which case jsonObject
                        // still holds its earlier contents.
                        questionActionListener.onSendQuestionnaire(jsonObject, question, progressBar, questionNextButton);
                    }
                });

                // onClick returns without waiting for the task.
                executor.shutdown();
            }

        });

        return view;
    }

    /**
     * Does nothing while mListener is null, which onDetach sets it back to.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback for interactions in this fragment to be communicated
     * to the containing activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
