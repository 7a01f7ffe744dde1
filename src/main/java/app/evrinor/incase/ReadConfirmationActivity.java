/*
 * Records that the selected party confirmed reading a document, then moves to the next step. On
 * confirm, it takes the party name saved under SELECTED_PARTY_NAME. On one background thread it
 * updates the read time and loads the document's signatures, waiting for that thread to finish. It
 * opens DocumentChooseOptionsActivity when no signature has a signedAt value, and otherwise
 * SignatureCaptureActivity for a document signature.
 */
package app.evrinor.incase;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.databinding.ActivityReadConfirmationBinding;
import app.evrinor.incase.roommodel.DocumentSignature;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ReadConfirmationActivity extends AppCompatActivity {

    Button confirmButton;
    private ActivityReadConfirmationBinding binding;
    private List<DocumentSignature> documents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReadConfirmationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        confirmButton = binding.btnConfirm;
        confirmButton.setOnClickListener(view -> {

            //read sharedpreference which has the value of the name of the party selected.
            SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
            // When no name was saved, the literal "DEFAULT!!!" is passed to the update as the
            // party name.
            String selectedPartyName = sharedPreferences.getString("SELECTED_PARTY_NAME", "DEFAULT!!!");

            long documentId = getIntent().getLongExtra("DOCUMENT_ID", -1);
            // The timestamp, in milliseconds since the epoch, is taken at tap time on the calling
            // thread.
            long date = new Date().getTime();
            AppDatabase database = AppDatabase.getDatabase(ReadConfirmationActivity.this);

            ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.execute(() -> {
                database.documentDao().updateConfirmedReadAt(date, documentId, selectedPartyName);
                documents = database.documentDao().getSyncAllSignaturesForDoc(documentId);
            });
            // shutdown still lets the one queued task run, and awaitTermination with
            // Long.MAX_VALUE blocks the click handler until it ends. That is what ensures
            // documents has been assigned before the loop below reads it.
            executorService.shutdown();

            try {
                executorService.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
            } catch (InterruptedException e) {

            }

            // Example: three signatures with one signedAt set give signed=1, which leads to
            // SignatureCaptureActivity; if all three are null, signed=0 and
            // DocumentChooseOptionsActivity opens.
            int signed = 0;
            for (DocumentSignature docSig : documents) {
                if(docSig.getSignedAt() != null) signed++;
            }

            Intent intent;
            if(signed == 0) {
                intent = new Intent(ReadConfirmationActivity.this, DocumentChooseOptionsActivity.class);
            } else {
                intent = new Intent(ReadConfirmationActivity.this, SignatureCaptureActivity.class);
                intent.putExtra("SIGNATURE_TYPE", "DOCUMENT");
            }

            // Passed on unchanged, and false when the extra is absent.
            boolean isTr1Doc = getIntent().getBooleanExtra("IS_TR1_DOCUMENT", false);

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.putExtra("DOCUMENT_ID", documentId);
            intent.putExtra( "IS_TR1_DOCUMENT", isTr1Doc);
            startActivity(intent);
            finish();
        });
    }
}
