/*
 * Watches the document's signatories, fills the segmented control with one label for each, and
 * remembers the tapped one. Next refuses to go on without a choice; otherwise it saves the choice
 * in preferences and opens the document viewer in place of this screen, passing on the document id
 * and the two flags it was given.
 */
package app.evrinor.incase;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.databinding.ActivityPartySelectionBinding;
import app.evrinor.incase.roommodel.DocumentSignature;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick which signatory of a document they are before viewing it. A party who has
 * already signed can only view it: its label says "Tap to view", which hides Next on the document.
 */
public class PartySelectionActivity extends AppCompatActivity {

    private ActivityPartySelectionBinding binding;
    private DocumentSignature selected;
    private String selectedLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPartySelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Without DOCUMENT_ID, -1 is both queried and passed on.
        long documentId = getIntent().getLongExtra("DOCUMENT_ID", -1);

        binding.btnSelectPartyNext.setOnClickListener(view -> {
            if (selected == null) {
                Toast.makeText(getApplicationContext(), "Please select your name!", Toast.LENGTH_SHORT).show();
                return;
            }
            SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.preference_file_key), MODE_PRIVATE).edit();
            // The stored name is the label as shown, including the signed suffix, not the bare
            // name.
            editor.putString("SELECTED_PARTY_NAME", selectedLabel);
            editor.putString("SIGNATORY_UUID", selected.getId());
            editor.putBoolean("PARTY_IS_SELECTED", true);
            // Marks the choice as a named party rather than an anonymous one.
            editor.putBoolean("PARTY_IS_ANONYMOUS", false);
            editor.apply();

            Intent intent = new Intent(this, ViewDocumentActivity.class);
            // With CLEAR_TOP, a viewer already in the task has the screens above it closed instead
            // of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.putExtra("DOCUMENT_ID", documentId);
            intent.putExtra("IS_FULLY_SIGNED", getIntent().getBooleanExtra("IS_FULLY_SIGNED", false));
            intent.putExtra("IS_TR1_DOCUMENT", getIntent().getBooleanExtra("IS_TR1_DOCUMENT", false));
            startActivity(intent);
            finish();
        });

        AppDatabase.getDatabase(this).signatoriesDao().getSignatoriesForDocument(documentId).observe(this, signatures -> {
            // Segments are built once: later emissions are ignored once the control has segments.
            // An empty first list leaves it at size 0, so a later emission can still build it.
            if (signatures != null && binding.scSelectParty.size() == 0) {
                initSegmentedControl(signatures);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("document_choose_name");
    }

    private void initSegmentedControl(List<DocumentSignature> signatures) {
        List<String> labels = new ArrayList<>();
        for (DocumentSignature signature : signatures) {
            // A signatory with a signing time gets the signed suffix; labels and signatures share
            // indices, which the listener relies on.
            labels.add(signature.getSignedAt() == null ? signature.getName() : signature.getName() + " (Signed - Tap to view)");
        }
        binding.scSelectParty.addSegments(labels);
        binding.scSelectParty.addOnSegmentSelectListener((viewHolder, isSelected, isUserChange) -> {
            if (isSelected) {
                // The segment's absolute position indexes both lists, and only selection events,
                // not deselections, change the choice.
                selected = signatures.get(viewHolder.getAbsolutePosition());
                selectedLabel = labels.get(viewHolder.getAbsolutePosition());
            }
        });
    }
}
