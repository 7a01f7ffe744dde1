/*
 * Displays a PDF for a document or an attachment and sends the user on to the next signing screen.
 * onCreate binds the views and calls initViewModel, which hides the action buttons and picks a
 * loading path from the intent extras. The view model's pdfFilePath LiveData then calls showPdf,
 * which renders the file, reveals buttons once pages load and, for documents, asks the view model
 * to mark the document as read. The Next handler reads signatures and the read confirmation from
 * AppDatabase on one worker thread, waits for both, and chooses the next activity from them. Share
 * hands the last loaded file to other apps through FileProvider.
 */
package app.evrinor.incase;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.databinding.ActivityViewDocumentBinding;
import app.evrinor.incase.roommodel.DocumentReadConfirmation;
import app.evrinor.incase.roommodel.DocumentSignature;
import app.evrinor.incase.viewmodels.ViewDocumentViewModel;
import app.evrinor.incase.witness.WitnessDetailsActivity;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ViewDocumentActivity extends AppCompatActivity {

    private static final String TAG = "ViewDocumentActivity";

    private ActivityViewDocumentBinding binding;
    private ViewDocumentViewModel viewModel;

    PDFView pdfView;
    Button nextButton;
    ImageView shareButton, saveButton;
    ProgressBar progressBar;
    /**
     * Written by the worker thread in the Next handler and read on the UI thread only after
     * awaitTermination returns, so each click routes on rows for the current document.
     */
    private List<DocumentSignature> documents;
    private DocumentReadConfirmation documentReadConfirmation;
    /**
     * Path of the last PDF given to showPdf; it stays null until then, and Share does nothing
     * while it is null.
     */
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityViewDocumentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        pdfView = binding.pdfviewDocument;
        nextButton = binding.btnSingingViewDocNext;
        shareButton = binding.shareButton;
        saveButton = binding.saveButton;
        progressBar = binding.pgViewDocument;

        initViewModel();

        bindClickHandlers();

        // Clear the selected option
        SharedPreferences sharedPref = getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedEditor = sharedPref.edit();
        // Under the SharedPreferences contract a null string value removes the key, and apply
        // writes in the background without blocking onCreate.
        sharedEditor.putString("SELECTED_OPTION", null);
        sharedEditor.apply();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("document_read_document");
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(ViewDocumentViewModel.class);
        viewModel.setActivity(this);
        progressBar.animate();
        viewModel.init();

        // Next and Share stay hidden until a PDF finishes loading; the onLoad callback in showPdf
        // decides which of them become visible.
        nextButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        shareButton.getDrawable().setColorFilter(getResources().getColor(R.color.incase_brand_dark, null), PorterDuff.Mode.SRC_ATOP);

        // Each path the view model posts, including null, reaches showPdf while this activity is
        // at least started.
        viewModel.pdfFilePath.observe(this, this::showPdf);

        // The launching intent must carry extras, because getExtras is used without a null check.
        // A missing IS_ATTACHMENT reads as false and takes the document path.
        if (!getIntent().getExtras().getBoolean("IS_ATTACHMENT")) {
            viewModel.setCurrentDocumentId(getIntent().getExtras().getLong("DOCUMENT_ID"),
                    getIntent().getExtras().getBoolean("IS_ATTACHMENT"));
        } else { // viewing an attachment
            // Attachments show Share and the PDF view at once and hide the spinner before any file
            // arrives; Next is never shown for them.
            shareButton.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.GONE);
            pdfView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.GONE);
            // Questionnaire attachments are fetched by id through downloadAttachment; other
            // attachments go through setCurrentDocumentId with the attachment flag true.
            if(getIntent().getExtras().getBoolean("IS_QUESTIONNAIRE_ATTACHMENT")) {
                viewModel.downloadAttachment(getIntent().getExtras().getLong("DOCUMENT_ID"));
            }else{
                viewModel.setCurrentDocumentId(getIntent().getExtras().getLong("DOCUMENT_ID"),
                        getIntent().getExtras().getBoolean("IS_ATTACHMENT"));
            }
        }

    }

    public void showPdf(String pdfFilePath) {

        if (pdfFilePath != null) {

            File file = new File(pdfFilePath);
            filePath = pdfFilePath;
            pdfView.fromFile(file)
                    .spacing(10)
                    .enableAnnotationRendering(true)
                    .onError(throwable -> {
                        progressBar.setVisibility(View.INVISIBLE);
                        showErrorDialog(404);
                    })
                    .onLoad(nbPages -> {

                        // Next is shown only for a document that is neither fully signed nor an
                        // attachment. Example: IS_FULLY_SIGNED false and IS_ATTACHMENT false shows
                        // Next, unless the stored party name below contains "Tap to view".
                        if(!getIntent().getExtras().getBoolean("IS_FULLY_SIGNED")){
                            if(!getIntent().getExtras().getBoolean("IS_ATTACHMENT")) {
                                nextButton.setVisibility(View.VISIBLE);
                            }else{
                                // viewing an attachment
                                nextButton.setVisibility(View.GONE);
                            }
                        }else{
                            nextButton.setVisibility(View.GONE);
                        }
                        // The default DEFAULT!!! never contains "Tap to view", so a missing party
                        // name leaves Next as set above.
                        String selectedUser = getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                                .getString("SELECTED_PARTY_NAME", "DEFAULT!!!");

                        if (selectedUser.contains("Tap to view"))
                            nextButton.setVisibility(View.GONE);
                        shareButton.setVisibility(View.VISIBLE);
                        pdfView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.INVISIBLE);
                        saveButton.setVisibility(View.GONE);

                    }).load();

            // Called once loading starts, not from onLoad, so the read request is made even if
            // rendering fails. An attachment's id is no document's, so it marks nothing.
            if (!getIntent().getExtras().getBoolean("IS_ATTACHMENT"))
                markDocumentAsRead();

        } else {
            // A null path means there is no file to show: the spinner is hidden and the error
            // dialog closes the activity when dismissed.
            progressBar.setVisibility(View.INVISIBLE);
            showErrorDialog(404);
        }
    }

    private void markDocumentAsRead() {
        viewModel.markCurrentDocumentAsRead();
    }

    private void bindClickHandlers() {

        nextButton.setOnClickListener(view -> {

            long currentDocId = viewModel.getCurrentDocumentId();

            AppDatabase db = AppDatabase.getDatabase(ViewDocumentActivity.this);

            // The Room queries run off the main thread, but shutdown followed by awaitTermination
            // with Long.MAX_VALUE makes the click wait until both finish, so the fields are filled
            // before routing. An interrupt is ignored, and routing goes on with whatever the
            // fields hold.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.execute(() -> {
                documents = db.documentDao().getSyncAllSignaturesForDoc(currentDocId);
                documentReadConfirmation = db.documentDao().getSyncDocumentReadConfirmationForDoc(currentDocId);
            });
            executorService.shutdown();
            try {
                executorService.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
            } catch (InterruptedException ignored) {}
            Intent intent;
            boolean isTr1Document = getIntent().getBooleanExtra("IS_TR1_DOCUMENT", false);

            // With a read-confirmation row the user goes to ReadConfirmationActivity. Without one,
            // a TR1 document goes to WitnessDetailsActivity, a document with no signedAt times
            // goes to DocumentChooseOptionsActivity, and any other goes to
            // SignatureCaptureActivity. Example: three signatures with one signedAt set give a
            // count of 1, which opens signature capture with type DOCUMENT.
            if(documentReadConfirmation == null) {
                int signingPartyCount = 0;
                for(DocumentSignature documentSignature : documents) {
                    if(documentSignature.getSignedAt() != null)
                        signingPartyCount++;
                }

                if(isTr1Document){
                    intent = new Intent(ViewDocumentActivity.this, WitnessDetailsActivity.class);
                }else if(signingPartyCount == 0) {
                    intent = new Intent(ViewDocumentActivity.this, DocumentChooseOptionsActivity.class);
                }else{
                    intent = new Intent(ViewDocumentActivity.this, SignatureCaptureActivity.class);
                    intent.putExtra("SIGNATURE_TYPE", "DOCUMENT");
                }
            }
            else {
                intent = new Intent(ViewDocumentActivity.this, ReadConfirmationActivity.class);
            }
            // CLEAR_TOP drops activities above an existing instance of the target, and the finish
            // call below removes this screen, so Back from the next screen does not come back
            // here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

            intent.putExtra("DOCUMENT_ID",
                    currentDocId);

            intent.putExtra("IS_TR1_DOCUMENT", isTr1Document);
            startActivity(intent);
            finish();
        });

        shareButton.setOnClickListener(view -> {

            if (filePath == null)
                return;
            File file = new File(filePath);
            // The authority string must match a FileProvider declared for the app, and the file
            // must lie under one of its configured paths; otherwise getUriForFile throws
            // IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(
                    ViewDocumentActivity.this,
                    getApplicationContext().getPackageName() + ".app.evrinor.incase",
                    file);
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("application/pdf");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // The read grant lets the chosen app open the content URI without holding storage
            // permission itself.
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT,"Sharing Document...");
            sharingIntent.putExtra(Intent.EXTRA_TEXT,"Sharing Document...");
            startActivity(Intent.createChooser(sharingIntent,"Share File using"));

        });

        saveButton.setOnClickListener(view -> {
            // Saving is not implemented
        });

    }

    public void showProgressBar(){
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar(){
        progressBar.setVisibility(View.GONE);
    }

    public void showErrorDialog(int response_code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ViewDocumentActivity.this);
        // Only 204 selects the processing message; every other code, including the 404 used in
        // this class, shows the view error. The dialog can only be closed with OK, which finishes
        // the activity.
        if(response_code == 204){
            builder.setMessage(getResources().getString(R.string.document_processing_error));
        }else{
            builder.setMessage(getResources().getString(R.string.document_view_error));
        }
        builder.setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.button_OK), (dialog, id) -> {
                    finish();
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Back from a fully signed document or an attachment behaves normally. Otherwise it reopens
     * party selection for the same document and keeps the TR1 flag. With no extras, Back does
     * nothing.
     */
    @Override
    public void onBackPressed() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            long currentDocId = bundle.getLong("DOCUMENT_ID");
            boolean isSigned = bundle.getBoolean("IS_FULLY_SIGNED");
            boolean isTr1Document = getIntent().getBooleanExtra("IS_TR1_DOCUMENT", false);

            if (isSigned || bundle.getBoolean("IS_ATTACHMENT")) {
                super.onBackPressed();
            } else {
                Intent partyIntent = new Intent(this, PartySelectionActivity.class);
                partyIntent.putExtra("DOCUMENT_ID", currentDocId);
                partyIntent.putExtra("IS_FULLY_SIGNED", false);
                partyIntent.putExtra("IS_TR1_DOCUMENT", isTr1Document);
                // These are the same flags the Next handler uses, so an existing
                // PartySelectionActivity has everything above it cleared.
                partyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(partyIntent);
                finish();
            }
        }
    }

}
