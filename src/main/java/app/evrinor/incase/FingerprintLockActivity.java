/*
 * Holds the app behind a biometric prompt and hands RESULT_OK back to the caller only after a
 * successful authentication. The prompt opens as soon as the activity is created and can be
 * reopened with the button. Its callback runs on a single-thread executor owned by this activity
 * and shut down in onDestroy. Back presses are swallowed, so the back button cannot dismiss this
 * screen.
 */
package app.evrinor.incase;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;

import app.evrinor.incase.databinding.ActivityFingerprintLockBinding;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FingerprintLockActivity extends AppCompatActivity {
    private ActivityFingerprintLockBinding binding;
    private ExecutorService executor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFingerprintLockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The prompt delivers its callbacks on this thread rather than the main thread.
        executor = Executors.newSingleThreadExecutor();

        BiometricPrompt biometricPrompt = new BiometricPrompt(FingerprintLockActivity.this,
                executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(
                    @NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);

                // Only success is handled: a cancelled or failed attempt leaves this screen open
                // so the user can retry with the button.
                Intent returnIntent = new Intent();
                returnIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                setResult(RESULT_OK, returnIntent);
                finish();

            }
        });

        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Access restricted!")
                .setSubtitle("Please confirm your identity")
                .setNegativeButtonText("Cancel").build();

        // Show the prompt again when the button is clicked:
        binding.fingerprintShowDialogButton.setOnClickListener(view -> biometricPrompt.authenticate(promptInfo));

        // Display prompt on start:
        biometricPrompt.authenticate(promptInfo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("fingerprint_lock");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        executor.shutdown();
    }

    @Override
    public void onBackPressed() {
        // Do nothing
    }
}
