/*
 * Collects a witness's name, email and UK phone number for a document, sends them to the server
 * and then moves on to witness confirmation. On creation it finds the witness linked to the
 * document and the stored signatory, downloads that witness's details once, saves them locally and
 * prefills the form. Fields are checked when they lose focus and again when Next is pressed. A
 * valid phone number is normalised to E.164 and patched with the other fields, and success opens
 * the confirmation screen. While a request runs, showProgressBar locks the form.
 */
package app.evrinor.incase.witness;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.evrinor.incase.R;
import app.evrinor.incase.ViewDocumentActivity;
import app.evrinor.incase.apimodel.witness.WitnessDetailsDto;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.databinding.ActivityWitnessDetailsBinding;
import app.evrinor.incase.otp.ConfirmWitnessActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class WitnessDetailsActivity extends AppCompatActivity {

    private ActivityWitnessDetailsBinding binding;
    private PhoneNumberUtil phoneUtil;
    private String formattedPhoneNumber;
    private WitnessDetailsViewModel viewModel;
    private long documentId;
    private String witnessId;
    Button nextButton;
    TextInputEditText witnessNameEt;
    TextInputEditText witnessEmailEt;
    TextInputEditText witnessPhoneEt;
    ProgressBar progressBar;
    /**
     * Stops repeated downloads when the witness LiveData emits more than once. It is set after the
     * first details response arrives, even an empty one.
     */
    private boolean isWitnessDetailsDownloaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWitnessDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        nextButton = binding.witnessDetailsNextBtn;
        witnessNameEt = binding.witnessNameEt;
        witnessEmailEt = binding.witnessEmailEt;
        witnessPhoneEt = binding.witnessPhoneEt;
        progressBar = binding.sendProgressBar;

        nextButton.setOnClickListener(v -> onNextButtonClick());
        phoneUtil = PhoneNumberUtil.getInstance();
        Intent intent = getIntent();
        // -1 marks a launch without a document ID, and that value is still used in the witness
        // lookup below.
        documentId = intent.getLongExtra("DOCUMENT_ID", -1);

        viewModel = new ViewModelProvider(this).get(WitnessDetailsViewModel.class);
        viewModel.init();

        SharedPreferences authSharedPref = getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // Empty when no signatory is stored. Together with the document ID, this value scopes the
        // witness lookup.
        String signatoryGuid = authSharedPref.getString("SIGNATORY_UUID", "");
        // Formats digits as a UK number while the user types. The cursor is then moved to the end
        // of the current text.
        witnessPhoneEt.addTextChangedListener(new PhoneNumberFormattingTextWatcher("GB"));
        Selection.setSelection(witnessPhoneEt.getText(), witnessPhoneEt.getText().length());

        addWitnessPhoneValidation();
        addWitnessEmailValidation();
        addWitnessNameValidation();

        // The outer observer receives the local witness record and its ID drives the details
        // download. witnessId must be set here before Next can patch anything.
        viewModel.getWitnessByDocumentIdAndSignatoryId(this,
                        documentId, signatoryGuid)
                .observe(this, witness -> {
                    if (witness != null) {
                        witnessId = witness.getId();
                        if (!isWitnessDetailsDownloaded) {
                            showProgressBar(true);
                            String bearerHeader = getAuthToken();
                            viewModel.getWitnessDetails(bearerHeader, this.witnessId)
                                    .observe(this, new Observer<Response<WitnessDetailsDto>>() {
                                        @Override
                                        public void onChanged(Response<WitnessDetailsDto> witnessDetailsDtoResponse) {
                                            showProgressBar(false);
                                            if (witnessDetailsDtoResponse != null) {
                                                WitnessDetailsDto w = witnessDetailsDtoResponse.body();
                                                if (w != null) {
                                                    AppDatabase appDatabase = AppDatabase.getDatabase(WitnessDetailsActivity.this);
                                                    // Saves the downloaded details before the fields are
                                                    // filled. Setting the phone text also runs the +44
                                                    // watcher and the formatting watcher.
                                                    viewModel.insertWitnessToDb(appDatabase, w, witness);
                                                    witnessNameEt.setText(w.getName());
                                                    witnessEmailEt.setText(w.getEmail());
                                                    witnessPhoneEt.setText(w.getTelephone_number());
                                                }
                                            }
                                            isWitnessDetailsDownloaded = true;
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Checks all three fields for emptiness before returning, so every empty field shows its own
     * error at once. Phone validity is checked only after all three are filled.
     */
    void onNextButtonClick() {
        showProgressBar(false);
        boolean validationError = false;

        if (witnessNameEt.getText() == null || witnessNameEt.getText().toString().trim().isEmpty()) {
            validationError = true;
            witnessNameEt.setError("Witness name is required");
        }
        if (witnessEmailEt.getText() == null || witnessEmailEt.getText().toString().trim().isEmpty()) {
            validationError = true;
            witnessEmailEt.setError("Witness email is required");
        }
        if (witnessPhoneEt.getText() == null || witnessPhoneEt.getText().toString().trim().isEmpty()) {
            validationError = true;
            witnessPhoneEt.setError("Witness phone is required");
        }
        if (validationError) {
            showProgressBar(false);
            return;
        }
        try {
            // isValidPhoneNumber also stores the E.164 form in formattedPhoneNumber, which
            // sendWitnessDetails reads, so this check must run first.
            if (isValidPhoneNumber(witnessPhoneEt.getText().toString().trim())) {
                sendWitnessDetails();
            } else {
                progressBar.setVisibility(View.GONE);
                nextButton.setEnabled(true);
                nextButton.setAlpha(1f);
                witnessPhoneEt.setError("Incorrect phone number");
            }
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the payload from the trimmed name and email and from the phone number in the E.164
     * form saved by the last successful validation. A successful response replaces this screen
     * with the confirmation screen and copies the TR1 flag from the launching intent. A failure or
     * null response only shows a toast. The form is unlocked in both cases.
     */
    private void sendWitnessDetails() {
        showProgressBar(true);
        String bearerHeader = getAuthToken();
        WitnessDetails witnessDetails = new WitnessDetails();
        witnessDetails.setName(witnessNameEt.getText().toString().trim());
        witnessDetails.setEmail(witnessEmailEt.getText().toString().trim());
        witnessDetails.setTelephone_number(formattedPhoneNumber);
        viewModel.patchWitnessDetails(bearerHeader, witnessId, witnessDetails).observe(this, new Observer<Response<ResponseBody>>() {
            @Override
            public void onChanged(Response<ResponseBody> responseBodyResponse) {
                showProgressBar(false);
                if (responseBodyResponse != null && responseBodyResponse.isSuccessful()) {
                    Intent intent = getIntent();
                    boolean isTR1Document = intent.getBooleanExtra("IS_TR1_DOCUMENT", false);
                    Intent confirmWitnessesIntent = new Intent(WitnessDetailsActivity.this, ConfirmWitnessActivity.class);
                    // If a confirmation screen is already in the task, CLEAR_TOP closes the
                    // activities above it instead of stacking another one. EXCLUDE_FROM_RECENTS
                    // keeps the new task out of the recents list.
                    confirmWitnessesIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    confirmWitnessesIntent.putExtra("DOCUMENT_ID", documentId);
                    confirmWitnessesIntent.putExtra("IS_TR1_DOCUMENT", isTR1Document);
                    confirmWitnessesIntent.putExtra("SIGNATURE_TYPE", "DOCUMENT");
                    startActivity(confirmWitnessesIntent);
                    finish();
                } else {
                    Toast.makeText(WitnessDetailsActivity.this, "There was a problem with sending data. Please try again later!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reads the login token from the app's private preferences and returns the placeholder default
     * when none is stored. Callers pass the result on as the bearer value.
     */
    private String getAuthToken() {
        SharedPreferences sharedPref = getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        return sharedPref.getString("LOGIN_TOKEN", "DEFAULT!!!");
    }

    /**
     * Parses with GB as the default region, so digits without a country code count as a UK number.
     * On success the E.164 form is cached; for example, "+44 20 7946 0000" becomes
     * "+442079460000". An invalid number returns false and leaves the previously cached value in
     * place.
     */
    private boolean isValidPhoneNumber(String phoneNumberString) throws NumberParseException {
        Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(phoneNumberString, "GB");

        if (phoneUtil.isValidNumber(phoneNumber)) {
            formattedPhoneNumber = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
            return true;
        }

        return false;
    }

    /**
     * Counts the whitespace-separated words in the trimmed name. For example, "  Ann   Lee " trims
     * to "Ann   Lee" and splits on the run of spaces into 2 words. An empty field returns 0
     * directly, because splitting "" would give one empty word.
     */
    private Integer checkNameWordCount() {
        String str = witnessNameEt.getText().toString().trim();

        if (str.isEmpty()) {
            return 0;
        }

        String[] words = str.split("\\s+");
        return words.length;
    }

    private void addWitnessNameValidation() {
        witnessNameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Fewer than two words, such as a single first name, flags the field when
                    // focus leaves it. This does not block Next, which only checks that the field
                    // is not empty.
                    if (checkNameWordCount() < 2) {
                        witnessNameEt.setError("Witness name is invalid");
                    }
                }
            }
        });
    }

    private void addWitnessEmailValidation() {
        witnessEmailEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Checked against Android's built-in email pattern, and an empty field is
                    // flagged as well.
                    if (TextUtils.isEmpty(witnessEmailEt.getText().toString()) || !Patterns.EMAIL_ADDRESS.matcher(witnessEmailEt.getText().toString()).matches()) {
                        witnessEmailEt.setError("Witness email is invalid");
                    }
                }
            }
        });
    }

    private void addWitnessPhoneValidation() {
        witnessPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the field starting with +44: any edit that removes the prefix replaces the
                // whole text with "+44", so clearing the field leaves "+44". The setText call runs
                // this watcher again, but the new text passes the check, so the loop stops there.
                if (!s.toString().startsWith("+44")) {
                    witnessPhoneEt.setText("+44");
                    Selection.setSelection(witnessPhoneEt.getText(), witnessPhoneEt.getText().length());
                }
            }
        });

        witnessPhoneEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    try {
                        // Parses the untrimmed text, unlike the Next path. A valid number found
                        // here also updates formattedPhoneNumber.
                        if (!isValidPhoneNumber(witnessPhoneEt.getText().toString())) {
                            witnessPhoneEt.setError("Witness phone is invalid");
                        }
                    } catch (NumberParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * A single switch for the busy state. true disables the button and all three fields, dims the
     * button to half opacity and shows the spinner, and false reverses each of these.
     */
    private void showProgressBar(boolean showProgressBar) {
        nextButton.setEnabled(!showProgressBar);
        if (showProgressBar) {
            progressBar.setVisibility(View.VISIBLE);
            nextButton.setAlpha(0.5f);
        } else {
            progressBar.setVisibility(View.GONE);
            nextButton.setAlpha(1f);
        }
        witnessNameEt.setEnabled(!showProgressBar);
        witnessEmailEt.setEnabled(!showProgressBar);
        witnessPhoneEt.setEnabled(!showProgressBar);
    }

    @Override
    public void onBackPressed() {
        // The launching intent's extras, not saved state, supply the flags for the document
        // screen. Without extras, back does nothing, because the default back handling is never
        // called.
        Bundle savedInstanceState = getIntent().getExtras();
        if (savedInstanceState != null) {
            boolean isFullySigned = savedInstanceState.getBoolean("IS_FULLY_SIGNED");
            boolean isTR1Document = savedInstanceState.getBoolean("IS_TR1_DOCUMENT");
            Intent intentViewDocument = new Intent(WitnessDetailsActivity.this, ViewDocumentActivity.class);
            intentViewDocument.putExtra("DOCUMENT_ID", documentId);
            intentViewDocument.putExtra("IS_FULLY_SIGNED", isFullySigned);
            intentViewDocument.putExtra("IS_TR1_DOCUMENT", isTR1Document);
            intentViewDocument.putExtra("SIGNATURE_TYPE", "DOCUMENT");
            startActivity(intentViewDocument);
            finish();
        }
    }
}
