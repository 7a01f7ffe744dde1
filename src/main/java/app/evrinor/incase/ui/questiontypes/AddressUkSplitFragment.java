/*
 * Shows a UK address question in five fields and sends the answer to the hosting activity. With
 * the "postcode_lookup" flag on and no town stored, only the house and postcode fields show,
 * beside Search and Manual buttons. Search calls the address lookup API and opens AddressResults,
 * and the choice returned from there fills all five fields. Manual, or any result that returns
 * data, reveals every field. Next builds a JSON object with a "value" of the five fields and the
 * "required" flag and hands it to the listener from a worker thread. The host must be a
 * QuestionnaireActivityNew implementing QuestionActionListener.
 */
package app.evrinor.incase.ui.questiontypes;

import static android.content.Context.MODE_PRIVATE;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.evrinor.incase.AddressResults;
import app.evrinor.incase.R;
import app.evrinor.incase.apimodel.IdCheck.AddressLookupDto;
import app.evrinor.incase.apimodel.IdCheck.IncaseFormattedAddressDto;
import app.evrinor.incase.apimodel.Updates.AddressUKSplitQuestionValue;
import app.evrinor.incase.databinding.QuestionAddressUkSplitBinding;
import app.evrinor.incase.helpers.FeatureFlagHelper;
import app.evrinor.incase.helpers.StringHelpers;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionActionListener;
import app.evrinor.incase.utilities.QuestionnaireUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class AddressUkSplitFragment extends Fragment {

    private Question question;
    private QuestionActionListener questionActionListener;
    ProgressBar progressBar;
    /**
     * Payload handed to the listener on Next. Each click replaces it with the parsed stored value;
     * if that parse fails it keeps its previous contents, which are empty on the first click.
     */
    private JSONObject jsonObject = new JSONObject();
    private View view;
    private QuestionAddressUkSplitBinding binding;
    Button questionNextButton;
    Button addressSearchButton;
    Button manualButton;
    EditText houseNameOrNumber;
    EditText streetName;
    EditText locality;
    EditText city;
    EditText postCode;
    /**
     * Opens AddressResults and receives its choice; it is registered in onCreate because the
     * Activity Result API requires registration before the fragment is started.
     */
    private ActivityResultLauncher<Intent> addressActivityResultLauncher;

    public AddressUkSplitFragment() {
    }

    /**
     * Sets the question directly; onCreate replaces it only when an argument bundle exists.
     */
    public AddressUkSplitFragment(Question question) {
        this.question = question;
    }

    /**
     * The listener given here is overwritten in onAttach by the host context.
     */
    public AddressUkSplitFragment(Question question, QuestionActionListener questionActionListener) {
        this.question = question;
        this.questionActionListener = questionActionListener;
    }

    /**
     * The question travels under "QUESTION" in the arguments and is read back in onCreate, so it
     * is still there when the fragment is recreated.
     */
    public static AddressUkSplitFragment newInstance(Question question) {
        AddressUkSplitFragment addressUkSplitFragment = new AddressUkSplitFragment();
        Bundle args = new Bundle();
        args.putSerializable("QUESTION", question);
        addressUkSplitFragment.setArguments(args);
        return addressUkSplitFragment;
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
        addressActivityResultLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                        new ActivityResultCallback<ActivityResult>() {
                            @Override
                            public void onActivityResult(ActivityResult result) {
                                Intent data = result.getData();
                                // Back on the results screen returns no data: the search stays open.
                                if (data == null) {
                                    return;
                                }
                                // The chosen address, if any, comes back as a serializable extra
                                // under "address".
                                IncaseFormattedAddressDto selectedAddress = (IncaseFormattedAddressDto) data.getSerializableExtra("address");
                                Boolean manualEntry = false;
                                if(data.hasExtra("enter manually")){
                                    manualEntry = (Boolean) data.getSerializableExtra("enter manually");
                                }

                                // The formatted address's line1 to line4 fill house, street,
                                // locality and town in that order, and its postcode fills the
                                // postcode field; without an address the fields keep what they
                                // held.
                                if (selectedAddress != null){
                                    houseNameOrNumber.setText(selectedAddress.getIncase_address_format().line1);
                                    streetName.setText(selectedAddress.getIncase_address_format().line2);
                                    locality.setText(selectedAddress.getIncase_address_format().line3);
                                    city.setText(selectedAddress.getIncase_address_format().line4);
                                    postCode.setText(selectedAddress.getIncase_address_format().postcode);
                                }
                                // Any returned data, with or without an address, switches to the
                                // full field view and hides Search and Manual.
                                setFieldsForCompletedSearch();
                            }
                        });
    }

    /**
     * Reveals street, locality and town and hides both search buttons; house and postcode are
     * visible in both modes. INVISIBLE rather than GONE keeps each hidden view's space in the
     * layout, so constraints anchored to it stay in place.
     */
    private void setFieldsForCompletedSearch(){
        streetName.setVisibility(View.VISIBLE);
        locality.setVisibility(View.VISIBLE);
        city.setVisibility(View.VISIBLE);
        addressSearchButton.setVisibility(View.INVISIBLE);
        manualButton.setVisibility(View.INVISIBLE);
    }

    /**
     * The reverse of setFieldsForCompletedSearch: only the house and postcode fields stay visible
     * as search terms.
     */
    private void setFieldsForNewSearch() {
        streetName.setVisibility(View.INVISIBLE);
        locality.setVisibility(View.INVISIBLE);
        city.setVisibility(View.INVISIBLE);
        addressSearchButton.setVisibility(View.VISIBLE);
        manualButton.setVisibility(View.VISIBLE);
    }

    /**
     * Picks the starting mode from the stored value, not from the current text: no stored town
     * with the lookup flag on gives search mode, and anything else gives the full view. It reads
     * the view fields, so it must run after onCreateView has bound them.
     */
    public void checkToHideTextFields(){
        AddressUKSplitQuestionValue addressUKSplitQuestionValue = new AddressUKSplitQuestionValue(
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

        /* Hide street, locality and town fields for a new search if no town is stored */
        if(!StringHelpers.checkIfStringHasValue(addressUKSplitQuestionValue.getTown()) &&
            FeatureFlagHelper.isFlagEnabled("postcode_lookup")) {
            setFieldsForNewSearch();
            // Need to change hint text for search term fields
            houseNameOrNumber.setHint(R.string.question_address_address_line_1_hint_text);
            streetName.setHint(R.string.question_address_address_line_2_hint_text);
            locality.setHint(R.string.question_address_address_line_3_hint_text);

        }

        /* Show all text fields */
        else {
            setFieldsForCompletedSearch();

        }
    }

    /**
     * Looks up addresses for the postcode and house text typed now. The postcode is sent with
     * every space removed, so "AB1 2CD" becomes "AB12CD"; the house text is sent as typed. enqueue
     * returns at once, and Retrofit on Android delivers the callbacks on the main thread, so the
     * UI work below runs there.
     */
    public void findAddresses(){
        //Get Authorization token
        SharedPreferences sharedPref = getContext().getSharedPreferences(getString(R.string.preference_file_key), MODE_PRIVATE);
        // When no login token is stored, the fixed fallback string is sent as the token instead.
        String sessionToken = sharedPref.getString("LOGIN_TOKEN", "DEFAULT!!!");

        //Asynchronous API request to lookup address
        Call<AddressLookupDto> addressLookupDtoCall  = IncaseApiClient.getAuthorizedInstance(sessionToken, false).getAddressLookupApi().searchAddresses(postCode.getText().toString().replace(" ", ""), houseNameOrNumber.getText().toString());

        addressLookupDtoCall.enqueue(new Callback<AddressLookupDto>() {
            @Override
            public void onResponse(Call<AddressLookupDto> call, Response<AddressLookupDto> response) {

                //If there is an error body, show its error message if any and stop; otherwise show the address results page
                if(response.errorBody()!=null) {
                    try {
                        // The error body can be read only once and must be a JSON object;
                        // otherwise the parse or state exception is caught and only a stack trace
                        // is printed.
                        JsonObject errbody = JsonParser.parseString(response.errorBody().string()).getAsJsonObject();
                        if (errbody.has("error")) {
                            //Show response message
                            String errorMessage = errbody.get("error").toString().replaceAll("\"", "");
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setMessage(errorMessage)
                                    .setCancelable(true);
                            //Center align message
                            AlertDialog alert = builder.show();
                            // The dialog's message view exists only after show, so the centering
                            // is applied afterwards.
                            TextView messageText = (TextView)alert.findViewById(android.R.id.message);
                            messageText.setGravity(Gravity.CENTER);
                            return;
                        }
                    } catch (IOException | JsonParseException | IllegalStateException e) {
                        e.printStackTrace();
                    }
                    return;
                }

                //Pass the list of addresses onto the address results page

                //Intent to open address results screen
                Intent addressResultsIntent = new Intent(getContext(), AddressResults.class);

                //Map Incase addressDto list into an array
                IncaseFormattedAddressDto[] addressLookupDtolistarray = new IncaseFormattedAddressDto[response.body().getAddresses().size()];
                Integer i = 0;
                for(IncaseFormattedAddressDto incaseFormattedAddressDto : response.body().getAddresses()) {
                    addressLookupDtolistarray[i] = incaseFormattedAddressDto;
                    i = i + 1;
                }

                //Add addresses to the intents
                addressResultsIntent.putExtra("addresses", addressLookupDtolistarray);

                //Launch address results activity and response is handled by Activity combined launcher
                addressActivityResultLauncher.launch(addressResultsIntent);

            }

            @Override
            public void onFailure(Call<AddressLookupDto> call, Throwable t) {
                // A network or conversion failure is only logged; the fields and buttons stay as
                // they were.
                Timber.e(t.toString());
            }
        });

    }



    /**
     * Installs the Search click handler and does not search by itself; onCreateView calls it once,
     * after the buttons are bound.
     */
    public void searchButtonPressed(){
        addressSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Close keyboard on button press
                try {
                    // getCurrentFocus can be null when no view has focus; the resulting exception,
                    // like any other here, is ignored so the search still proceeds.
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception err) {
                }

                //If post code is empty notify user
                if(StringHelpers.checkIfStringHasValue(postCode.getText().toString())) {
                    findAddresses();
                    // The outline is drawn on the postcode field's background, which must be a
                    // GradientDrawable. mutate gives this field its own copy so the stroke does
                    // not change other views sharing the drawable, and a 5 pixel stroke in
                    // 0x00000000, fully transparent, hides any red outline.
                    GradientDrawable gradientDrawable = (GradientDrawable) postCode.getBackground();
                    gradientDrawable.mutate();
                    gradientDrawable.setStroke(5, 0x00000000);
                }else{
                    GradientDrawable gradientDrawable = (GradientDrawable) postCode.getBackground();
                    gradientDrawable.mutate();
                    gradientDrawable.setStroke(5, Color.RED);
                    Animation shakeAnim = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
                    postCode.startAnimation(shakeAnim);
                }
            }
        });
    }

    /**
     * Skips the lookup: clears any red outline on the postcode and reveals all fields, keeping
     * what the user typed.
     */
    public void manualButtonPressed(){
        manualButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GradientDrawable gradientDrawable = (GradientDrawable) postCode.getBackground();
                gradientDrawable.mutate();
                gradientDrawable.setStroke(5, 0x00000000);
                setFieldsForCompletedSearch();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflates with the fragment's own inflater, without attaching to container; the returned
        // root becomes the fragment view.
        binding = QuestionAddressUkSplitBinding.inflate(getLayoutInflater());
        view = binding.getRoot();

        questionNextButton = binding.questionNextButton;
        houseNameOrNumber = binding.questionAddressHouseNumberEt;
        streetName = binding.questionAddressStreetEt;
        locality = binding.questionAddressLocalityEt;
        city = binding.questionAddressCityEt;
        postCode = binding.questionAddressPostcodeEt;
        progressBar = binding.sendProgressBar;
        addressSearchButton = binding.searchButton;
        manualButton = binding.manualButton;

        QuestionnaireUtils.setQuestionTextView(
                view.findViewById(R.id.questionnaire_question),
                question.getQuestion());
        TextView requiredText = view.findViewById(R.id.questionnaire_required_text);
        requiredText.setVisibility(VISIBLE);
        if (question.isRequired()) {
            requiredText.setText(R.string.summary_required_text);
        } else {
            requiredText.setText(R.string.summary_optional_text);
        }

        /* If we have turned off address lookup feature */
        if(!FeatureFlagHelper.isFlagEnabled("postcode_lookup")) {
            /* Set post code layout constraints to middle of page beneath city*/
            ConstraintLayout.LayoutParams postcodeLayoutParams = (ConstraintLayout.LayoutParams) postCode.getLayoutParams();
            // With the lookup off, the postcode is re-anchored below the town field and the house
            // field below the address hint text; the casts require both views to sit directly in a
            // ConstraintLayout.
            postcodeLayoutParams.topToBottom = city.getId();
            postCode.setLayoutParams(postcodeLayoutParams);

            /* Set house number layout constraints to be middle of the page*/
            ConstraintLayout.LayoutParams houseNameOrNumberParams = (ConstraintLayout.LayoutParams) houseNameOrNumber.getLayoutParams();
            houseNameOrNumberParams.topToBottom = ((TextView) view.findViewById(R.id.questionnaire_address_hint_text)).getId();
            houseNameOrNumber.setLayoutParams(houseNameOrNumberParams);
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




        //Get question vals from question object
        AddressUKSplitQuestionValue addressUKSplitQuestionValue = new AddressUKSplitQuestionValue(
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

        //Set values in text field if there is a value cached
        if(StringHelpers.checkIfStringHasValue(addressUKSplitQuestionValue.getHouseNameOrNumber())){
            houseNameOrNumber.setText(addressUKSplitQuestionValue.getHouseNameOrNumber());
        }

        if(StringHelpers.checkIfStringHasValue(addressUKSplitQuestionValue.getStreetName())){
            streetName.setText(addressUKSplitQuestionValue.getStreetName());
        }

        if(StringHelpers.checkIfStringHasValue(addressUKSplitQuestionValue.getLocality())){
            locality.setText(addressUKSplitQuestionValue.getLocality());
        }

        if(StringHelpers.checkIfStringHasValue(addressUKSplitQuestionValue.getTown())){
            city.setText(addressUKSplitQuestionValue.getTown());
        }

        if(StringHelpers.checkIfStringHasValue(addressUKSplitQuestionValue.getPostCode())){
            postCode.setText(addressUKSplitQuestionValue.getPostCode());
        }



        
        // Must follow the binding and prefill above: checkToHideTextFields chooses the mode from
        // the stored town, and the two calls after it attach the Search and Manual handlers.
        checkToHideTextFields();
        searchButtonPressed();
        manualButtonPressed();


        questionNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows progress and disables Next so a second tap cannot start another submit;
                // this fragment never re-enables them, and the bar and button are passed on to the
                // listener.
                progressBar.setVisibility(VISIBLE);
                questionNextButton.setEnabled(false);
                questionNextButton.setAlpha(0.8f);

                // The task runs on its own thread, both listener calls included, and the click
                // returns without waiting for it.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(() -> {
                    String value = question.getValue();
                    boolean required = question.isRequired();

                    // Only these three fields are checked before reading; when any of them is
                    // unbound, jsonObject is sent as it stood.
                    if (houseNameOrNumber != null && city != null && postCode != null) {
                        try {
                            // Starts from the stored question JSON so its other keys are kept,
                            // then overwrites "value" and "required".
                            jsonObject = new JSONObject(value);
                            JSONObject jsonValue = new JSONObject();
                            // Blank or whitespace-only text becomes JSON null, and other text is
                            // sent untrimmed. Fields hidden in search mode still contribute
                            // whatever they hold.
                            if (!houseNameOrNumber.getText().toString().trim().equals("")) {
                                jsonValue.put("house_name_or_number", houseNameOrNumber.getText().toString());
                            } else {
                                jsonValue.put("house_name_or_number", JSONObject.NULL);
                            }
                            if (!streetName.getText().toString().trim().equals("")) {
                                jsonValue.put("street_name", streetName.getText().toString());
                            } else {
                                jsonValue.put("street_name", JSONObject.NULL);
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
                // end.
                executor.shutdown();
            }
        });

        return view;
    }
}
