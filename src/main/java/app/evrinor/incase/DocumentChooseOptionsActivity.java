/*
 * Lets the user pick one option for a document before signing, then hands off to
 * SignatureCaptureActivity. The document id and TR1 flag come from the launching intent and are
 * forwarded unchanged on both exit paths. The view model loads the document's options; with fewer
 * than two the choice is skipped, otherwise a segmented control is built whose selection sets
 * selected to the chosen option's id. Pressing Next records that choice, who made it and when in
 * shared preferences before moving on.
 */
package app.evrinor.incase;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.evrinor.incase.databinding.ActivityDocumentChooseOptionsBinding;
import app.evrinor.incase.roommodel.DocumentOption;
import app.evrinor.incase.viewmodels.ChooseDocumentOptionsViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DocumentChooseOptionsActivity extends AppCompatActivity {

    private ActivityDocumentChooseOptionsBinding binding;

    private ChooseDocumentOptionsViewModel viewModel;

    /**
     * Id of the option last tapped in the segmented control; it stays null until a segment is
     * chosen, and the Next button refuses to proceed while it is null or empty.
     */
    String selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityDocumentChooseOptionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intentIn = getIntent();
        // Falls back to -1 when the extra is absent; the value is passed to the view model and to
        // the next screen as is.
        long documentId = intentIn.getLongExtra("DOCUMENT_ID", -1);
        boolean isTr1Document = intentIn.getBooleanExtra("IS_TR1_DOCUMENT", false);

        initViewModel(documentId);


        binding.btnChooseOptionsNext.setOnClickListener(v -> {

            if (selected == null || selected.isEmpty()) {
                Toast.makeText(getApplication().getApplicationContext(), "Please choose one option!", Toast.LENGTH_SHORT).show();
            } else {
                SharedPreferences sharedPreferences = getSharedPreferences(
                        getString(R.string.preference_file_key), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();

                editor.putString("SELECTED_OPTION", selected);
                // The party name is copied from a value an earlier screen stored under
                // SELECTED_PARTY_NAME, or an empty string if none was stored.
                editor.putString("OPTION_SELECTED_BY",
                        sharedPreferences.getString("SELECTED_PARTY_NAME", ""));
                editor.putString("OPTION_SELECTED_AT", new Date().toString());
                editor.putBoolean("PARTY_IS_SELECTED", true);
                editor.putBoolean("PARTY_IS_ANONYMOUS", false);
                // apply() writes to disk in the background but updates the in-memory preferences
                // at once, so the signature screen can read these keys as soon as it starts.
                editor.apply();

                //start SignatureCapture
                Intent intent = new Intent(DocumentChooseOptionsActivity.this, SignatureCaptureActivity.class);
                // Together with finish() below, this takes the chooser off the back stack, so
                // going back from signature capture does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("DOCUMENT_ID", documentId);
                intent.putExtra("SIGNATURE_TYPE", "DOCUMENT");
                intent.putExtra("IS_TR1_DOCUMENT", isTr1Document);
                startActivity(intent);
                finish();
            }
        });

        viewModel.options.observe(this, options -> {
            // With no list or a single option there is nothing to choose, so the screen forwards
            // straight to signature capture with the same extras and writes no preferences.
            if (options == null || options.size() < 2) {
                // insufficient number to choose so continue to next step
                Intent intent = new Intent(getApplicationContext(), SignatureCaptureActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("DOCUMENT_ID", documentId);
                intent.putExtra("SIGNATURE_TYPE", "DOCUMENT");
                intent.putExtra("IS_TR1_DOCUMENT", isTr1Document);
                startActivity(intent);
                finish();
            } else {
                initSegmentedControl(options);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("document_choose_options");
    }

    private void initSegmentedControl(List<DocumentOption> options) {
        List<String> segments = new ArrayList<>();
        for (DocumentOption dp : options) {
            segments.add(dp.getName());
        }

        binding.scSelectDocumentOptions.addSegments(segments);
        binding.scSelectDocumentOptions.addOnSegmentSelectListener((viewHolder, isSelected, isUser) -> {
            // Segment positions follow the order the labels were added in, so tapping the third
            // segment picks options.get(2) and stores its id.
            DocumentOption option = options.get(viewHolder.getAbsolutePosition());
            selected = option.getId();
        });
    }

    private void initViewModel(long documentId) {
        viewModel = new ViewModelProvider(this).get(ChooseDocumentOptionsViewModel.class);
        viewModel.init(documentId);
    }
}
