/*
 * Shows a witness confirmation screen and routes onward or back, carrying the document context in
 * intent extras. Confirming opens signature capture for the document with signature type
 * "DOCUMENT". Pressing back reopens the witness details screen, which also receives the
 * fully-signed flag. Both paths finish this activity, so it never stays under the screen it opens.
 */
package app.evrinor.incase.otp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.evrinor.incase.SignatureCaptureActivity;
import app.evrinor.incase.databinding.ActivityConfirmWitnessBinding;
import app.evrinor.incase.witness.WitnessDetailsActivity;

public class ConfirmWitnessActivity extends AppCompatActivity {
    private ActivityConfirmWitnessBinding binding;
    Button confirmButton;
    /**
     * Read once in onCreate; a missing DOCUMENT_ID leaves -1, and a missing TR1 flag defaults to
     * true.
     */
    private long documentId;
    private boolean isTR1Document;
    private boolean isFullySigned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConfirmWitnessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        confirmButton = binding.confirmWitnessNextButton;

        confirmButton.setOnClickListener(v -> onConfirmClick());

        Intent intent = getIntent();
        documentId = intent.getLongExtra("DOCUMENT_ID", -1);
        isTR1Document = intent.getBooleanExtra("IS_TR1_DOCUMENT", true);
        isFullySigned = intent.getBooleanExtra("IS_FULLY_SIGNED", false);
    }

    void onConfirmClick() {
        Intent intent = new Intent(ConfirmWitnessActivity.this, SignatureCaptureActivity.class);
        // CLEAR_TOP reuses a signature screen already in the task and closes anything above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.putExtra("DOCUMENT_ID", documentId);
        intent.putExtra("IS_TR1_DOCUMENT", isTR1Document);
        intent.putExtra("SIGNATURE_TYPE", "DOCUMENT");
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // isFullySigned is forwarded only on this back path; the confirm path does not pass it on.
        Intent intent = new Intent(ConfirmWitnessActivity.this, WitnessDetailsActivity.class);
        intent.putExtra("DOCUMENT_ID", documentId);
        intent.putExtra("IS_FULLY_SIGNED", isFullySigned);
        intent.putExtra("IS_TR1_DOCUMENT", isTR1Document);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);
        finish();
    }
}
