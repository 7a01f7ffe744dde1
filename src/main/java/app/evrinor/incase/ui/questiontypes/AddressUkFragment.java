/*
 * Shows one questionnaire question that asks for a UK address in four free-text fields and sends
 * the answer back to the hosting activity. The question arrives through the argument bundle or a
 * constructor. onCreateView prefills the fields from the question's stored value, sets the
 * required or optional label, and enables or disables everything by the activity's read-only
 * state. Pressing Next builds a JSON object from the stored value, with a new "value" object
 * holding the four fields and the "required" flag, then hands it to the listener from a worker
 * thread. The host must be a QuestionnaireActivityNew and implement QuestionActionListener.
 */
package app.evrinor.incase.ui.questiontypes;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.apache.commons.lang3.StringUtils.trimToEmpty;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.evrinor.incase.R;
import app.evrinor.incase.apimodel.Updates.AddressUKQuestionValue;
import app.evrinor.incase.databinding.QuestionAddressUkBinding;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionActionListener;
import app.evrinor.incase.utilities.QuestionnaireUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class AddressUkFragment extends Fragment {

    private Question question;
    private QuestionActionListener questionActionListener;
    ProgressBar progressBar;
    /**
     * Payload handed to the listener on Next. Each click replaces it with the parsed stored value;
     * if that parse fails it keeps its previous contents, which are empty on the first click.
     */
    private JSONObject jsonObject = new JSONObject();
    private View view;
    private QuestionAddressUkBinding binding;
    Button questionNextButton;
    EditText houseAndStreet;
    EditText locality;
    EditText city;
    EditText postCode;

    public AddressUkFragment() {
    }

    /**
     * Sets the question directly; onCreate replaces it only when an argument bundle exists, so an
     * instance made here keeps this question.
     */
    public AddressUkFragment(Question question) {
        this.question = question;
    }

    /**
     * The listener given here is overwritten in onAttach by the host context, which must itself
     * implement QuestionActionListener.
     */
    public AddressUkFragment(Question question, QuestionActionListener questionActionListener) {
        this.question = question;
        this.questionActionListener = questionActionListener;
    }

    /**
     * The question is stored under "QUESTION" in the arguments, which onCreate reads back, so it
     * is still there when the fragment is recreated from its bundle.
     */
    public static AddressUkFragment newInstance(Question question) {
        AddressUkFragment addressUkFragment = new AddressUkFragment();
        Bundle args = new Bundle();
        args.putSerializable("QUESTION", question);
        addressUkFragment.setArguments(args);
        return addressUkFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that is not a QuestionActionListener stops the attach with a RuntimeException.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflates with the fragment's own inflater rather than the one passed in, without
        // attaching to container; the returned root becomes the fragment view.
        binding = QuestionAddressUkBinding.inflate(getLayoutInflater());
        view = binding.getRoot();

        questionNextButton = binding.questionNextButton;
        houseAndStreet = binding.questionAddressHouseNumberEt;
        locality = binding.questionAddressLocalityEt;
        city = binding.questionAddressCityEt;
        postCode = binding.questionAddressPostcodeEt;
        progressBar = binding.sendProgressBar;

        QuestionnaireUtils.setQuestionTextView(
                view.findViewById(R.id.questionnaire_question),
                question.getQuestion());
        TextView requiredText = view.findViewById(R.id.questionnaire_required_text);
        // The label is always shown; only its text follows isRequired.
        requiredText.setVisibility(VISIBLE);
        if (question.isRequired()) {
            requiredText.setText(R.string.summary_required_text);
        } else {
            requiredText.setText(R.string.summary_optional_text);
        }

        // Disable view (and all children) if questionnaire is in readonly mode
        boolean enabled = ((QuestionnaireActivityNew) getActivity()).isQuestionnaireEnabled();
        // Next is hidden in read-only mode; otherwise it reads Finish for the activity's last
        // question and Next for any other.
        QuestionnaireUtils.setViewAndChildrenEnabled(view, enabled);
        if (enabled) {
            questionNextButton.setVisibility(VISIBLE);
            if (((QuestionnaireActivityNew) getActivity()).isLastQuestion(question)) {
                questionNextButton.setText(R.string.btn_finish);
            } else {
                questionNextButton.setText(R.string.questionnaire_btn_next);
            }
        } else {
            questionNextButton.setVisibility(GONE);
        }




        // Wraps the question's stored value so its address parts can be read through the getters
        // below.
        AddressUKQuestionValue addressUKQuestionValue = new AddressUKQuestionValue(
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


        // Each stored part is shown trimmed, with null or the text "null" in any case shown as
        // empty: " 10 High St " becomes "10 High St" and "Null" becomes "".
        houseAndStreet.setText(
            trimToEmpty(
            StringUtils.equalsIgnoreCase(addressUKQuestionValue.getHouseNumberAndStreet(), "null") ? "" : addressUKQuestionValue.getHouseNumberAndStreet()));


        locality.setText(
            trimToEmpty(
                        StringUtils.equalsIgnoreCase(addressUKQuestionValue.getLocality(), "null") ? "" : addressUKQuestionValue.getLocality()));

        city.setText(
                trimToEmpty(
                            StringUtils.equalsIgnoreCase(addressUKQuestionValue.getTown(), "null") ? "" : addressUKQuestionValue.getTown()));

        postCode.setText(
                trimToEmpty(
                        (StringUtils.equalsIgnoreCase(addressUKQuestionValue.getPostCode(), "null") ? "" : addressUKQuestionValue.getPostCode())));

        questionNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows progress and disables Next so a second tap cannot start another submit;
                // nothing in this fragment re-enables them, and the bar and button are passed on
                // to the listener.
                progressBar.setVisibility(VISIBLE);
                questionNextButton.setEnabled(false);
                questionNextButton.setAlpha(0.8f);

                // The task runs on its own thread, both listener calls included, and the click
                // returns without waiting for it.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(() -> {
                    String value = question.getValue();
                    boolean required = question.isRequired();

                    // The payload is rebuilt only when these three fields are bound; otherwise
                    // jsonObject is sent as it stood.
                    if (houseAndStreet != null && city != null && postCode != null) {
                        try {
                            // Starts from the stored question JSON so its other keys are kept,
                            // then overwrites "value" and "required".
                            jsonObject = new JSONObject(value);
                            JSONObject jsonValue = new JSONObject();
                            // Blank or whitespace-only text becomes JSON null; other text is sent
                            // untrimmed, so " AB1 2CD " keeps its spaces.
                            if (!houseAndStreet.getText().toString().trim().equals("")) {
                                jsonValue.put("house_number_street_name", houseAndStreet.getText().toString());
                            } else {
                                jsonValue.put("house_number_street_name", JSONObject.NULL);
                            }
                            if (!locality.getText().toString().trim().equals("")) {
                                jsonValue.put("locality", locality.getText().toString());
                            } else {
                                jsonValue.put("locality", JSONObject.NULL);
                            }
                            if (!city.getText().toString().trim().equals("")) {
                                jsonValue.put("town", city.getText().toString());
                            } else {
                                jsonValue.put("town", JSONObject.NULL);
                            }
                            if (!postCode.getText().toString().trim().equals("")) {
                                jsonValue.put("postcode", postCode.getText().toString());
                            } else {
                                jsonValue.put("postcode", JSONObject.NULL);
                            }
                            jsonObject.put("value", jsonValue);
                            jsonObject.put("required", required);
                        } catch (JSONException e) {
                            Timber.e(e);
                        }
                    }

                    // onNextClick runs before onSendQuestionnaire; both run on the worker thread,
                    // and neither runs without a listener.
                    if (questionActionListener != null) {
                        questionActionListener.onNextClick();
                        questionActionListener.onSendQuestionnaire(jsonObject, question, progressBar, questionNextButton);
                    }
                });
                // shutdown lets the already submitted task finish and then lets the single thread
                // end, so each click's executor is released.
                executor.shutdown();
            }
        });



        return view;
    }
}
