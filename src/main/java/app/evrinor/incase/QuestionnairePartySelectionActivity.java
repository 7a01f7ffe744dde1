/*
 * Lets the user choose which signatory of a questionnaire document they are before signing.
 * onCreate reads the document id, title and signature counts from the Intent and starts the view
 * model for that document. It builds the segmented control each time a non-null signature list is
 * observed, with parties who have already signed dimmed and not clickable. The segment listener
 * records the chosen name and signature id. The Next button saves both to shared preferences, then
 * opens SignatureCaptureActivity and finishes this screen.
 */
package app.evrinor.incase;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.evrinor.incase.databinding.ActivityPartySelectionBinding;
import app.evrinor.incase.roommodel.QuestionnaireSignature;
import app.evrinor.incase.viewmodels.QuestionnairePartySelectionViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;
import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;

public class QuestionnairePartySelectionActivity extends AppCompatActivity {

    /**
     * Both counts come from the Intent, default to 0, and are used only to decide whether
     * placeholder parties are added.
     */
    private int numberOfSignaturesLeft = 0;
    private int numberOfRequiredSignatures = 0;
    private String questionnaireName;
    SegmentedControl<String> partySelectionSegmentedControl;
    Button nextButton;

    /**
     * Set by the segment listener and read by the Next button; selectedSignatureId is -1 for a
     * placeholder party.
     */
    private String selected;
    private long selectedSignatureId;
    private QuestionnairePartySelectionViewModel viewModel;
    private ActivityPartySelectionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPartySelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        partySelectionSegmentedControl = binding.scSelectParty;
        nextButton = binding.btnSelectPartyNext;

        // Defaults to -1 when the extra is absent; the id goes both to the view model and to the
        // next screen.
        long documentId = getIntent().getLongExtra("DOCUMENT_ID", -1);
        questionnaireName = getIntent().getStringExtra("MESSAGE_TITLE");

        numberOfSignaturesLeft = getIntent().getIntExtra("NUMBER_OF_SIGNATURES_LEFT", 0);
        numberOfRequiredSignatures = getIntent().getIntExtra("NUMBER_OF_REQUIRED_SIGNATURES", 0);

        initViewModel(documentId);

        nextButton.setOnClickListener(view -> {
            // Until a segment has been chosen, Next only shows a toast.
            if (selected == null || selected.isEmpty()) {
                Toast.makeText(getApplication().getApplicationContext(), "Please select your name!", Toast.LENGTH_SHORT).show();
            } else {
                // ReadConfirmationActivity reads SELECTED_PARTY_NAME from this same preference
                // file.
                SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.preference_file_key), MODE_PRIVATE).edit();
                editor.putString("SELECTED_PARTY_NAME", selected);
                editor.putBoolean("PARTY_IS_SELECTED", true);
                editor.putBoolean("PARTY_IS_ANONYMOUS", false);
                editor.putLong("QUESTIONNAIRE_SIGNATORY_ID", selectedSignatureId);
                editor.apply();

                openActivity(documentId, SignatureCaptureActivity.class);
            }
        });

        viewModel.signatures.observe(this, questionnaireSignatures -> {
            if (questionnaireSignatures != null) initSegmentedControl(questionnaireSignatures);
        });
    }

    /**
     * Adds one segment per signature in list order. The map ties each absolute position i to its
     * signed flag, and number counts the unsigned entries.
     */
    private void initSegmentedControl(List<QuestionnaireSignature> questionnaireSignatures) {
        List<String> signatories = new ArrayList<>();
        Map<Integer, Boolean> signedMap = new HashMap<>();
        int i = 0, number = 0;

        for (QuestionnaireSignature qs : questionnaireSignatures) {
            signedMap.put(i, qs.isSigned());
            i++;

            if (!qs.isSigned()) number++;

            signatories.add(qs.getName());
        }

        // pad with placeholder signatories up to the required count
        if (numberOfRequiredSignatures > i) {
            // Example: with 4 required, a list of 2 entries with 1 unsigned gives i=2 and
            // number=1. With 3 left, 3 > 1, so positions 2 and 3 get the unsigned placeholders
            // "Person 3" and "Person 4". With 1 left, no padding is added.
            if (numberOfSignaturesLeft > number) {
                for (; i < numberOfRequiredSignatures; i++) {
                    signedMap.put(i, false);

                    signatories.add("Person " + (i + 1));
                }
            }
        }

        partySelectionSegmentedControl.addSegments(signatories);

        // The map keys are the same absolute positions used when the segments were added, so each
        // signed flag lands on its own segment.
        for(Map.Entry<Integer, Boolean> qs : signedMap.entrySet()) {
            if (qs.getValue()) {
                SegmentViewHolder<String> seg = partySelectionSegmentedControl.findSegmentByAbsolutePosition(qs.getKey());

                seg.getSectionView().setAlpha(0.5f);
                seg.getSectionView().setClickable(false);

                // The touch listener shows the toast on every touch of a signed segment and
                // returns false, so it does not consume the touch.
                seg.getSectionView().setOnTouchListener(new View.OnTouchListener(){

                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        Toast.makeText(QuestionnairePartySelectionActivity.this, "Questionnaire already signed by this user", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                });
            }
        }

        // Name and position come from the first callback argument, previouslySelected. A position
        // inside the real signature list maps to that signature's id, a placeholder position
        // beyond the list maps to -1, and a negative position leaves the last id unchanged.
        partySelectionSegmentedControl.addOnSegmentSelectListener(((previouslySelected, currentAbsolutePosition, isUserChange) -> {
            selected = previouslySelected.getSegmentData();

            int pos = previouslySelected.getAbsolutePosition();
            if (pos > -1) {
                if (pos < questionnaireSignatures.size())
                    selectedSignatureId = questionnaireSignatures.get(pos).getId();
                else
                    selectedSignatureId = -1;
            }
        }));
    }

    private void initViewModel(long documentId){
        viewModel = new ViewModelProvider(this).get(QuestionnairePartySelectionViewModel.class);
        viewModel.init(documentId);
    }

    /**
     * The document id is sent as both DOCUMENT_ID and MESSAGE_ID. finish() takes this screen off
     * the back stack, so back from the signature screen does not return here.
     */
    private void openActivity(long documentId, Class<?> className) {
        Intent intent = new Intent(this, className);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.putExtra("DOCUMENT_ID", documentId);
        intent.putExtra("SIGNATURE_TYPE", "QUESTIONNAIRE");
        intent.putExtra("MESSAGE_ID", documentId);
        intent.putExtra("MESSAGE_TITLE", questionnaireName);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A screen view is recorded on every resume, not just on first launch.
        MyApplication.getInstance().trackScreenView("questionnaire_choose_name");
    }
}
