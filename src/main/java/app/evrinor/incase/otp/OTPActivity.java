/*
 * Runs a two-screen one-time-code check before opening a document. The first screen explains the
 * step, and its send button switches to the code screen and requests a code through OTPViewModel,
 * using the login token and email from shared preferences. Resend is gated by isResendActive,
 * which only enableOTPResendButton sets, fed both by the view model's countdown and by send
 * results. Entering six characters enables verify, and a successful check opens the document
 * viewer when the document is fully signed and party selection otherwise. A code arriving through
 * onNewIntent under OTP_CODE fills the pin view, and the text watcher then enables verify.
 */
package app.evrinor.incase.otp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.evrinor.incase.PartySelectionActivity;
import app.evrinor.incase.R;
import app.evrinor.incase.ViewDocumentActivity;
import app.evrinor.incase.databinding.ActivityOTPBinding;
import app.evrinor.incase.utilities.Constants;

import com.chaos.view.PinView;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class OTPActivity extends AppCompatActivity {
    Button verifyButton;
    PinView pinView;
    /**
     * Kept at -1 and false when the intent has no extras at all; if extras exist but lack a key,
     * the Bundle getters give 0 and false instead.
     */
    private long documentId = -1;
    private boolean isFullySigned = false;
    private OTPViewModel viewModel;
    private OTPSMSBroadcastReceiver otpsmsBroadcastReceiver;
    private OTPRepository otpRepository;

    TextView resendOtpTv;
    /**
     * Starts true so the first send goes through; changed only by enableOTPResendButton.
     */
    private boolean isResendActive = true;
    ConstraintLayout securityMessageScreen;
    ConstraintLayout otpVerificationScreen;
    Button sendOtpButton;
    private ActivityOTPBinding binding;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOTPBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        verifyButton = binding.verifyButton;
        pinView = binding.pinView;
        resendOtpTv = binding.resendOtpBtn;
        securityMessageScreen = binding.screenOne;
        otpVerificationScreen = binding.screenTwo;
        sendOtpButton = binding.sendOtpButton;
        progressBar = binding.spinner;

        sendOtpButton.setOnClickListener(v -> this.sendOTPOnClick());
        resendOtpTv.setOnClickListener(v -> this.resendOTPOnClick());
        verifyButton.setOnClickListener(v -> this.verifyButtonOnClick());

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            documentId = extras.getLong("DOCUMENT_ID");
            isFullySigned = extras.getBoolean("IS_FULLY_SIGNED");
        }

        otpsmsBroadcastReceiver = new OTPSMSBroadcastReceiver();
        otpRepository = new OTPRepository();

        IntentFilter otpSmsFilter = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        // Registered on every creation and unregistered in onDestroy, so each instance owns one
        // receiver.
        registerReceiver(otpsmsBroadcastReceiver, otpSmsFilter);
        viewModel = new ViewModelProvider(this).get(OTPViewModel.class);
        // Runs before the observers and startCountdownTimer, so every later view-model call here
        // comes after init.
        viewModel.init(otpRepository);

        // Each emitted countdown message replaces the resend label's text.
        viewModel.getCountDownMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                resendOtpTv.setText(s);
            }
        });

        viewModel.getIsResendActive().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isResendActive) {
                OTPActivity.this.enableOTPResendButton(isResendActive);
            }
        });

        viewModel.startCountdownTimer();

        pinView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly six characters enable verify: typing the sixth digit enables it, and
                // deleting one or reaching any other length disables it again.
                if (s.length() == 6)
                    setVerifyButtonEnabled(true);
                else setVerifyButtonEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //send otp for the first time
    void sendOTPOnClick() {
        setVerifyButtonEnabled(false);
        showScreen(false);
        // The screen switches every time, but a code is sent only while resend is not locked.
        // Reopening the code screen during a countdown does not send again. Without leave to read
        // texts, it is asked for first, and the answer sends the code.
        if (isResendActive) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECEIVE_SMS}, Constants.RECEIVE_SMS_REQUEST_CODE);
            else
                sendOTPCode();
        }
    }

    // resend the otp code
    void resendOTPOnClick() {
        // Skips the isResendActive check and relies on the label being disabled, since a disabled
        // view receives no clicks.
        sendOTPCode();
    }

    void verifyButtonOnClick() {
        verifyOTPCode();
    }

    private void sendOTPCode() {
        // Resend is locked before the request so repeated taps cannot send twice. It unlocks here
        // only on failure; after a success it stays locked until the view model reports otherwise.
        progressBar.setVisibility(View.VISIBLE);
        enableOTPResendButton(false);
        final SharedPreferences sharedPref = getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // With no stored token the fallback string is sent unchanged as the token; email may be
        // null.
        String loginToken = sharedPref.getString("LOGIN_TOKEN", "DEFAULT!!!");
        String email = sharedPref.getString("EMAIL", null);

        // Each send creates a new LiveData and an observer bound to this activity's lifecycle, so
        // a result arriving after destruction is not delivered.
        LiveData<Response<ResponseBody>> liveData = viewModel.createOTPCode(loginToken, email);

        liveData.observe(this, new Observer<Response<ResponseBody>>() {
            @Override
            public void onChanged(Response<ResponseBody> responseBodyResponse) {
                progressBar.setVisibility(View.GONE);
                if (responseBodyResponse == null || !responseBodyResponse.isSuccessful()) {
                    enableOTPResendButton(true);
                    Toast.makeText(OTPActivity.this, "There was a problem with sending the OTP code. Please try again later!", Toast.LENGTH_SHORT).show();
                } else {
                    // Only a successful send records the time through the view model.
                    viewModel.saveCurrentTimeToSharedPrefs();
                    Toast.makeText(OTPActivity.this, "OTP code sent successfully", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /* verify the otp code user has input.
     */
    private void verifyOTPCode() {
        final SharedPreferences sharedPref = getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        String loginToken = sharedPref.getString("LOGIN_TOKEN", "DEFAULT!!!");
        String email = sharedPref.getString("EMAIL", null);

        // Verify is only enabled at six characters, so the code sent here is normally six long.
        if (pinView.getText() != null) {
            progressBar.setVisibility(View.VISIBLE);
            // Disabled during the request; with six characters in the pin the alpha stays at 1.0,
            // so the button does not visibly dim.
            setVerifyButtonEnabled(false);
            LiveData<Response<ResponseBody>> liveData = viewModel.verifyOTPCode(loginToken, pinView.getText().toString(), email);

            liveData.observe(this, new Observer<Response<ResponseBody>>() {
                @Override
                public void onChanged(Response<ResponseBody> responseBodyResponse) {
                    progressBar.setVisibility(View.GONE);
                    // Re-enabled on both outcomes so a wrong code can be corrected and
                    // resubmitted.
                    setVerifyButtonEnabled(true);
                    if (responseBodyResponse != null && responseBodyResponse.isSuccessful()) {
                        openActivity(documentId, isFullySigned);
                    } else {
                        Toast.makeText(OTPActivity.this, "Invalid OTP Code. Please check and try again!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(otpsmsBroadcastReceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String code = bundle.getString("OTP_CODE");
            // Null or empty codes are ignored, leaving whatever the user typed.
            if (code != null && !code.isEmpty()) {
                pinView.setText(code);
            }
        }
    }

    private void enableOTPResendButton(boolean isActive) {
        isResendActive = isActive;
        // A disabled label ignores clicks; 0.9 alpha only slightly dims it as a visual cue.
        resendOtpTv.setEnabled(isActive);
        if (isActive)
            resendOtpTv.setAlpha(1.0f);
        else
            resendOtpTv.setAlpha(0.9f);
    }

    @Override
    public void onBackPressed() {
        // Back leaves only from the first screen. On the code screen it returns to the first
        // screen and leaves isResendActive as it was.
        if (securityMessageScreen.getVisibility() == View.VISIBLE)
            super.onBackPressed();
        else
            showScreen(true);
    }

    private void showScreen(boolean isFirstScreen) {
        if (isFirstScreen) {
            securityMessageScreen.setVisibility(View.VISIBLE);
            otpVerificationScreen.setVisibility(View.GONE);
        } else {
            securityMessageScreen.setVisibility(View.GONE);
            otpVerificationScreen.setVisibility(View.VISIBLE);
        }
    }

    private void setVerifyButtonEnabled(boolean enable) {
        verifyButton.setEnabled(enable);
        // Alpha depends on both inputs: enable=false with four characters gives 0.5, enable=false
        // with six characters (during verification) keeps 1.0, and enable=true always gives 1.0.
        if (!enable && (pinView.getText() == null || pinView.getText().length() != 6)) {
            verifyButton.setAlpha(0.5f);
        } else {
            verifyButton.setAlpha(1.0f);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 3666) {
            sendOTPCode();
        }
    }

    private void openActivity(long documentId, boolean isFullySigned) {
        // Example: isFullySigned true opens ViewDocumentActivity and false opens
        // PartySelectionActivity; both receive the same three extras.
        Class targetActivity = isFullySigned ? ViewDocumentActivity.class : PartySelectionActivity.class;

        // Read from this activity's own intent, defaulting to false when absent.
        boolean isTR1Document = getIntent().getBooleanExtra("IS_TR1_DOCUMENT", false);

        Intent intent = new Intent(OTPActivity.this, targetActivity);
        intent.putExtra("DOCUMENT_ID", documentId);
        intent.putExtra("IS_FULLY_SIGNED", isFullySigned);
        intent.putExtra("IS_TR1_DOCUMENT", isTR1Document);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);
        // Finishing removes the code screen, so back from the next screen does not return here.
        finish();
    }
}
