/*
 * Captures a handwritten signature, crops it to its inked area, and sends it as PNG bytes either
 * as a document signature through the Documents repository or as a questionnaire signature
 * uploaded to the API as multipart form data. For documents, the sign handler reads party-specific
 * rows from the local database on short-lived single-thread executors. It waits for each task to
 * end before using what the task filled in, and falls back to rows for the document alone when the
 * party has none. The fields signedAt and documentSignature are shared with updateDbSignatureFor,
 * so that method should only run after a sign click has set signedAt. For questionnaires, a
 * successful response's dates, signature count and signature rows are written to the database
 * before the previous screen is reopened. showProgressBar and hideProgressBar bracket each send by
 * locking and unlocking the pad and buttons.
 */
package app.evrinor.incase;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.evrinor.incase.apimodel.Updates.CaseUpdateQuestionnairesDto;
import app.evrinor.incase.apimodel.Updates.QuestionnaireSignaturesDto;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.databinding.ActivitySignatureCaptureBinding;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.otp.ConfirmWitnessActivity;
import app.evrinor.incase.repositories.Documents;
import app.evrinor.incase.roommodel.Document;
import app.evrinor.incase.roommodel.DocumentDates;
import app.evrinor.incase.roommodel.DocumentReadConfirmation;
import app.evrinor.incase.roommodel.DocumentSignature;
import app.evrinor.incase.roommodel.QuestionnaireSignature;
import app.evrinor.incase.ui.questiontypes.QuestionnaireActivityNew;
import app.evrinor.incase.utilities.ApiUtils;
import app.evrinor.incase.utilities.DateUtils;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SignatureCaptureActivity extends AppCompatActivity {

    private ActivitySignatureCaptureBinding binding;
    SignaturePad signaturePad;

    Button signButton;
    ImageView clearSignaturePad;
    ProgressBar signProgressBar;
    TextView signAboveTextView;
    /**
     * Set on each sign click just before the save or upload starts, and read again by
     * updateDbSignatureFor as the signing time to store, so it is null until the first click.
     */
    private Date signedAt;
    /**
     * These four entities are filled by executor tasks and are read on the main thread only after
     * awaitTermination returns, so each query has finished before its value is used.
     */
    private DocumentSignature documentSignature;
    private Document document;
    private DocumentDates documentDates;
    private DocumentReadConfirmation documentReadConfirmation;

    /**
     * Taken once from the SIGNATURE_TYPE extra; "DOCUMENT" and "QUESTIONNAIRE" choose the send
     * path, the screen name tracked in onResume and the screen opened by openPreviousActivity.
     */
    private String signatureType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySignatureCaptureBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();

        setContentView(view);

        signButton = binding.btnSign;
        signaturePad = binding.signaturepad;
        clearSignaturePad = binding.clearSignaturePad;
        signProgressBar = binding.signProgressBar;
        signAboveTextView = binding.tvSignAboveHere;
        // The id falls back to -1 when the extra is missing. In the questionnaire path the same
        // value is passed as the last argument of signQuestionnaire.
        long documentId = getIntent().getLongExtra("DOCUMENT_ID", -1);
        signProgressBar.setVisibility(View.GONE);
        signatureType = getIntent().getStringExtra("SIGNATURE_TYPE");
        signButton.setOnClickListener(v -> {

            // The controls are locked before any work starts, so a second tap cannot begin another
            // send; every early return below unlocks them again with hideProgressBar.
            showProgressBar();

            Bitmap signedImage;
            try {
                // The transparent-background bitmap is what lets trim tell ink from background.
                // The catch turns a blank pad into a toast and gives the controls back to the
                // user.
                signedImage = trim(signaturePad.getTransparentSignatureBitmap());
            } catch (IllegalArgumentException e) {
                Toast.makeText(getApplication().getApplicationContext(), "Please check if the signature is visible and try again.", Toast.LENGTH_SHORT).show();
                hideProgressBar();
                return;
            }

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            // PNG is lossless and keeps the alpha channel of the cropped signature, so the quality
            // value 100 has no effect for this format.
            signedImage.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

            byte[] byteArray = byteArrayOutputStream.toByteArray();
            // The time is taken after encoding and kept in the field, because updateDbSignatureFor
            // reads it later.
            signedAt = new Date();

            // The party name narrows every document lookup below to that party's dates, signature
            // and read-confirmation rows.
            String selectedPartyName = getSharedPreferences(getString(R.string.preference_file_key),
                    Context.MODE_PRIVATE).getString("SELECTED_PARTY_NAME", "DEFAULT!!!");

            AppDatabase db = AppDatabase.getDatabase(this);
            ExecutorService signatureExecutor = Executors.newSingleThreadExecutor();

            int userId = getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                    .getInt("USER_ID", -1);

            if (signatureType != null && signatureType.equals("DOCUMENT")) {

                // The four lookups run on a worker thread as one task; the click handler then
                // blocks until it ends.
                signatureExecutor.execute(() -> {

                    // Fetching the document entities for the selected party
                    document = db.documentDao().getSyncDocumentFor(documentId);
                    documentDates = db.documentDao().getSyncDatesFor(documentId, selectedPartyName);
                    documentSignature = db.documentDao().getSyncSignaturesFor(documentId, selectedPartyName);
                    documentReadConfirmation = db.documentDao().getSyncDocumentReadConfirmationFor(documentId, selectedPartyName);
                });

                // shutdown lets the queued task finish while refusing new ones, and
                // awaitTermination then blocks until it is done. An interrupt ends the wait early
                // without any message.
                signatureExecutor.shutdown();

                try {
                    signatureExecutor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                } catch (InterruptedException ignored) {
                }

                // document must have been found for documentId by this point, since both the case
                // update id and the read time come from it.
                long caseUpdateId = document.getCaseUpdateId();
                Date readAt = document.getReadAt();

                // The selected option may be null, and it is passed on to signDocument unchanged.
                String selectedOption = getSharedPreferences(getString(R.string.preference_file_key),
                        Context.MODE_PRIVATE).getString("SELECTED_OPTION", null);

                // If no documentDates were found for the selected party,
                // documentDates are fetched for the document only.
                //
                // Note that this fetches one record without the selectedPartyName
                // condition. This presents a risk of using a date entity from a
                // different party, should that case ever occur.
                if (documentDates == null) {
                    // A fresh executor is needed because one that has been shut down rejects new
                    // tasks with RejectedExecutionException.
                    signatureExecutor = Executors.newSingleThreadExecutor();
                    signatureExecutor.execute(() -> documentDates = db.documentDao().getSyncDatesForDoc(documentId)
                    );

                    signatureExecutor.shutdown();

                    try {
                        signatureExecutor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                    } catch (InterruptedException ignored) {
                    }
                }

                // Check if it's a TR1 document
                Bundle extras = getIntent().getExtras();
                // It stays false when there are no extras, and getBoolean also returns false when
                // the key is absent.
                boolean isTR1Document = false;
                if (extras != null) {
                    isTR1Document = extras.getBoolean("IS_TR1_DOCUMENT");
                }

                // We're fetching documentDatesId only if it's not a TR1 Document
                String documentDatesId = null;
                // documentDatesId stays null for TR1 documents, and also when no dates row exists
                // even after the document-wide fallback.
                if (documentDates != null && !isTR1Document) {
                    documentDatesId = documentDates.getId();
                }

                // Similar to above, fetching documentSignature for the document only,
                // if none was found for the selected party
                if (documentSignature == null) {

                    // Same pattern as for the dates: the party-specific row is looked up first,
                    // then any signature row for the document.
                    signatureExecutor = Executors.newSingleThreadExecutor();
                    signatureExecutor.execute(() -> documentSignature = db.documentDao().getSyncSignaturesForDoc(documentId));
                    signatureExecutor.shutdown();
                    try {
                        signatureExecutor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                    } catch (InterruptedException ignored) {
                    }
                }
                // At least one of the two signature lookups must have returned a row, because its
                // id is read here without a check.
                String documentSignatureId = documentSignature.getId();

                if (documentReadConfirmation == null) {
                    signatureExecutor = Executors.newSingleThreadExecutor();
                    signatureExecutor.execute(() -> documentReadConfirmation = db.documentDao().getSyncDocumentReadConfirmationForDoc(documentId));
                    signatureExecutor.shutdown();
                    try {
                        signatureExecutor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                    } catch (InterruptedException ignored) {
                    }
                }

                // The document's own read time is the default. A read confirmation with a non-null
                // confirmedReadAt replaces it below; for example, a null confirmedReadAt keeps the
                // string made from readAt.
                String readAtDateString = DateUtils.toISO8601UTC(readAt);
                String documentReadConfirmationId = null;

                if
                (documentReadConfirmation != null) {
                    Date confirmedReadAt = documentReadConfirmation.getConfirmedReadAt();
                    readAtDateString = confirmedReadAt != null ? DateUtils.toISO8601UTC(confirmedReadAt) : readAtDateString;
                    documentReadConfirmationId = documentReadConfirmation.getId();
                }

                // Every time goes out as an ISO-8601 UTC string. This branch does not hide the
                // progress bar itself; the activity passes itself to signDocument, and its public
                // methods hideProgressBar, showSnackBar, updateDbSignatureFor and closeActivity
                // are open to that caller.
                Documents instance = Documents.getInstance(getApplicationContext());
                instance.signDocument(byteArray, documentId, caseUpdateId, null, null, documentReadConfirmationId, readAtDateString,
                        DateUtils.toISO8601UTC(signedAt), selectedOption, documentSignatureId, documentDatesId, this);

            } else if (signatureType != null && signatureType.equals("QUESTIONNAIRE")) {

                String loginToken = getSharedPreferences(getString(R.string.preference_file_key),
                        Context.MODE_PRIVATE).getString("LOGIN_TOKEN", "DEFAULT");
                // -1 marks a missing signatory id, and then the part stays null. Any id from 0 up
                // is sent as its decimal text, so 0 is sent as "0".
                long questionnaireSignatoryId = getSharedPreferences(getString(R.string.preference_file_key),
                        Context.MODE_PRIVATE).getLong("QUESTIONNAIRE_SIGNATORY_ID", -1);
                RequestBody questionnaireSignatoryIdRequest = null;
                if (questionnaireSignatoryId > -1)
                    questionnaireSignatoryIdRequest =
                            RequestBody.create(String.valueOf(questionnaireSignatoryId),
                                    MediaType.parse("text/plain"));

                // The PNG bytes are written to a file first because the multipart body is built
                // from that file. A null return means the write failed, so the send stops and the
                // controls are unlocked.
                File signatureFile = addSignatureToFile(byteArray);
                if (signatureFile == null) {
                    Toast.makeText(getApplication().getApplicationContext(), "There was a problem with sending signature. Please try again later", Toast.LENGTH_SHORT).show();
                    hideProgressBar();
                    return;
                }
                // The image goes in the form field "signature" with the file name signature.png
                // and type image/png.
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("signature", "signature.png",
                                RequestBody.create(signatureFile, MediaType.parse("image/png")));
                RequestBody signedAtRequest =
                        RequestBody.create(DateUtils.toISO8601UTC(signedAt), MediaType.parse("text/plain"));
                // The device's time zone ID, such as "Europe/Berlin", is sent next to the UTC
                // signing time.
                RequestBody timeZone = ApiUtils.createPartFromString(TimeZone.getDefault().getID());
                Call<JsonObject> uploadCaseFile = IncaseApiClient.getAuthorizedInstance(loginToken, false)
                        .getQuestionnnaireApi().signQuestionnaire(body, signedAtRequest,
                        timeZone, questionnaireSignatoryIdRequest, documentId);
                // enqueue sends the request asynchronously, and Retrofit on Android delivers these
                // callbacks on the main thread, so the toasts and hideProgressBar calls below run
                // there.
                uploadCaseFile.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {

                            Toast.makeText(getApplication().getApplicationContext(), "The signature has been sent", Toast.LENGTH_SHORT).show();
                            // The database writes run on their own executor. The executor is shut
                            // down without waiting, so the callback returns at once while the task
                            // carries on.
                            ExecutorService signatureExecutor = Executors.newSingleThreadExecutor();
                            signatureExecutor.execute(() -> {
                                // Reading the dates and values of the signed questionnaire
                                JsonObject signedQuestionnaireJSONObject = response.body();
                                // These defaults, meaning zero signatures, id 0 and null dates,
                                // are what the update below receives when the body is null or a
                                // field is missing.
                                int signatures = 0;
                                long questionnaireId = 0;
                                Date completed_at = null, updated_at = null;
                                if (signedQuestionnaireJSONObject != null) {
                                    String completed_at_string = null,
                                            updated_at_string = null;

                                    // Each field is checked with has and isJsonNull first, because
                                    // get returns null for an absent key and getAsString throws on
                                    // a JSON null.
                                    if (signedQuestionnaireJSONObject.has("completed_at") &&
                                            !signedQuestionnaireJSONObject.get("completed_at").isJsonNull())
                                        completed_at_string = signedQuestionnaireJSONObject.get("completed_at").getAsString();
                                    if (signedQuestionnaireJSONObject.has("updated_at") &&
                                            !signedQuestionnaireJSONObject.get("updated_at").isJsonNull())
                                        updated_at_string = signedQuestionnaireJSONObject.get("updated_at").getAsString();

                                    if (signedQuestionnaireJSONObject.has("signatures") &&
                                            !signedQuestionnaireJSONObject.get("signatures").isJsonNull())
                                        signatures = signedQuestionnaireJSONObject.get("signatures").getAsInt();

                                    if (signedQuestionnaireJSONObject.has("id") &&
                                            !signedQuestionnaireJSONObject.get("id").isJsonNull())
                                        questionnaireId = signedQuestionnaireJSONObject.get("id").getAsLong();

                                    if (signedQuestionnaireJSONObject.has("questionnaire_signatures") &&
                                            !signedQuestionnaireJSONObject.get("questionnaire_signatures").isJsonNull()) {
                                        // The whole response object is parsed again into the DTO,
                                        // but only when a non-null questionnaire_signatures array
                                        // is present.
                                        CaseUpdateQuestionnairesDto caseUpdateQuestionnairesDto =
                                                (new Gson()).fromJson(signedQuestionnaireJSONObject, CaseUpdateQuestionnairesDto.class);

                                        // Storing the returned signatures of the questionnaire
                                        if (caseUpdateQuestionnairesDto != null &&
                                                caseUpdateQuestionnairesDto.getQuestionnaire_signatures() != null &&
                                                !caseUpdateQuestionnairesDto.getQuestionnaire_signatures().isEmpty()) {
                                            // Each returned signature becomes one row, linked to
                                            // the id the DTO was parsed with rather than to
                                            // questionnaireId.
                                            for (QuestionnaireSignaturesDto questionnaireSignaturesDto : caseUpdateQuestionnairesDto.getQuestionnaire_signatures()) {
                                                QuestionnaireSignature signature = new QuestionnaireSignature();
                                                signature.setId(questionnaireSignaturesDto.getId());
                                                signature.setSigned(questionnaireSignaturesDto.isSigned());
                                                signature.setUser_id(questionnaireSignaturesDto.getUserId());
                                                signature.setFilename(questionnaireSignaturesDto.getFilename());
                                                signature.setName(questionnaireSignaturesDto.getName());
                                                signature.setPath(questionnaireSignaturesDto.getPath());
                                                signature.setQuestionnaire_id(caseUpdateQuestionnairesDto.getId());

                                                db.questionnairesDao().insertQuestionnaireSignature(signature);
                                            }
                                        }
                                    }
                                    // The date strings are parsed only after the signature rows
                                    // are stored; a missing string leaves its date null.
                                    completed_at = completed_at_string != null ? DateUtils.fromISO8601UTC(completed_at_string) : null;
                                    updated_at = updated_at_string != null ? DateUtils.fromISO8601UTC(updated_at_string) : null;
                                }
                                // Setting completed_at, updated_at and the signatures count
                                // on the Questionnaire object
                                db.questionnairesDao().updateQuestionnaireSignaturesCompletedAtUpdatedAt(completed_at, updated_at, signatures, questionnaireId);

                                // This is called from the worker thread after the writes finish,
                                // so the screen it opens reads the updated rows.
                                openPreviousActivity();
                            });
                            signatureExecutor.shutdown();

                        } else {
                            // A non-2xx reply leaves the database untouched and unlocks the
                            // controls, so the user can try again.
                            Toast.makeText(getApplication().getApplicationContext(), "There was a problem with sending signature. Please try again later",
                                    Toast.LENGTH_SHORT).show();
                            hideProgressBar();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                        // A network or parsing failure is handled the same way as a non-2xx reply.
                        Toast.makeText(getApplication().getApplicationContext(), "There was a problem with sending signature. Please try again later",
                                Toast.LENGTH_SHORT).show();
                        hideProgressBar();
                    }

                });
            }
        });


        // Clearing the pad also fires the onClear callback below, which disables the sign button
        // again.
        clearSignaturePad.setOnClickListener(v -> signaturePad.clear());

        // Initially we're assuming that the signature pad is empty
        signButton.setEnabled(false);
        // Half opacity is the disabled look used throughout this screen, and full opacity is the
        // enabled look.
        signButton.setAlpha(0.5f);

        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

                // The first stroke enables the sign button; the pad stays signable until it is
                // cleared.
                signButton.setEnabled(true);
                signButton.setAlpha(1.0f);
            }

            @Override
            public void onSigned() {

            }

            @Override
            public void onClear() {

                signButton.setEnabled(false);
                signButton.setAlpha(0.5f);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the two known signature types are tracked, and a null or other type records no
        // screen view.
        if (signatureType != null) {
            if (signatureType.equals("DOCUMENT")) {
                MyApplication.getInstance().trackScreenView("document_sign_document");
            } else if (signatureType.equals("QUESTIONNAIRE")) {
                MyApplication.getInstance().trackScreenView("questionnaire_sign");
            }
        }
    }

    /**
     * The same file name in the app's private files directory is used each time. A failed delete
     * is only logged, since opening a FileOutputStream without append truncates the file anyway.
     */
    private File addSignatureToFile(byte[] signatureFile){
        // Creating a file for Signature
        File imageFile = new File(getFilesDir(), "signature.png");
        if(imageFile.exists()){
            boolean deleted = imageFile.delete();
            if(deleted)
                Timber.d("File successfully deleted");
            else
                Timber.d("Error while deleting the file");
        }

        // The Sentry wrapper instruments the write, and try-with-resources closes the stream. Any
        // IOException returns null, which the caller treats as a failed send.
        try (FileOutputStream fos = SentryFileOutputStream.Factory.create(
                new FileOutputStream(imageFile.getPath()), imageFile.getPath())) {
            fos.write(signatureFile);
        } catch (IOException e) {
            Timber.e(e, "Exception in photoCallback");
            return null;
        }

        return imageFile;
    }

    /**
     * Crops the bitmap to the box around its non-transparent pixels. A bound of -1 means "not
     * found yet", which is why each outer loop stops once its bound is set.
     */
    public Bitmap trim(Bitmap s) {
        int topMostPixel = -1;
        int bottomMostPixel = -1;
        int leftMostPixel = -1;
        int rightMostPixel = -1;
        // Each of the four scans reads pixels one at a time with getPixel, so a blank pad visits
        // every pixel four times before giving up.
        int height = s.getHeight();
        int width = s.getWidth();

        // Check the left
        for (int x = 0; x < width && leftMostPixel == -1; x++) {
            for (int y = 0; y < height; y++) {
                // Color.TRANSPARENT is 0, so a pixel counts as ink whenever its ARGB value is
                // nonzero.
                if (s.getPixel(x, y) != Color.TRANSPARENT) {
                    leftMostPixel = x;
                    break;
                }
            }
        }

        // Check the right
        for (int x = width - 1; x >= 0 && rightMostPixel == -1; x--) {
            for (int y = 0; y < height; y++) {
                if (s.getPixel(x, y) != Color.TRANSPARENT) {
                    rightMostPixel = x;
                    break;
                }
            }
        }

        // check the top
        for (int y = 0; y < height && topMostPixel == -1; y++) {
            for (int x = 0; x < width; x++) {
                if (s.getPixel(x, y) != Color.TRANSPARENT) {
                    topMostPixel = y;
                    break;
                }
            }
        }
        // Check the bottom
        for (int y = height - 1; y >= 0 && bottomMostPixel == -1; y--) {
            for (int x = 0; x < width; x++) {
                if (s.getPixel(x, y) != Color.TRANSPARENT) {
                    bottomMostPixel = y;
                    break;
                }
            }
        }

        // The bounds are inclusive, so ink from column 10 to column 50 gives a width of 41
        // starting at column 10. A blank pad leaves the bounds at -1, and createBitmap then
        // throws IllegalArgumentException.
        int croppedWidth = rightMostPixel - leftMostPixel + 1;
        // For example, ink in rows 5 through 20 gives topMostPixel 5, bottomMostPixel 20 and a
        // height of 16.
        int croppedHeight = bottomMostPixel - topMostPixel + 1;

        // The cropped bitmap covers the inclusive bounds of the ink, for example the rectangle
        // starting at (10, 5) that is 41 by 16 pixels.
        Bitmap cropped = Bitmap.createBitmap(s, leftMostPixel, topMostPixel,
                croppedWidth, croppedHeight);

        return cropped;
    }

    /**
     * This re-enables the sign button whether or not the pad still holds a signature.
     */
    public void hideProgressBar() {

        // Hiding progress bar
        signProgressBar.setVisibility(View.GONE);

        // Activating user tools for interaction
        signaturePad.setEnabled(true);
        signButton.setEnabled(true);
        clearSignaturePad.setEnabled(true);
        signaturePad.setAlpha(1.0f);
        signButton.setAlpha(1.0f);
        clearSignaturePad.setAlpha(1.0f);
        signAboveTextView.setAlpha(1.0f);
    }

    /**
     * While shown, the pad, sign button and clear button ignore input and are dimmed to half
     * opacity.
     */
    public void showProgressBar() {

        // Making progress bar visible, while signing is in progress
        signProgressBar.setVisibility(View.VISIBLE);

        // Blocking all user interaction tools
        signaturePad.setEnabled(false);
        signButton.setEnabled(false);
        clearSignaturePad.setEnabled(false);
        signaturePad.setAlpha(0.5f);
        signButton.setAlpha(0.5f);
        clearSignaturePad.setAlpha(0.5f);
        signAboveTextView.setAlpha(0.5f);
    }

    /**
     * The activity is public here so that code holding a reference to it can close it.
     */
    public void closeActivity() {

        finish();
    }

    /**
     * Saves signature to db entity
     */
    public void updateDbSignatureFor(long documentId) {

        // It repeats the sign handler's signature lookup, first for the selected party and then
        // for the document alone. Each query blocks the calling thread until its executor has
        // ended.
        String selectedPartyName = getSharedPreferences(getString(R.string.preference_file_key),
                Context.MODE_PRIVATE).getString("SELECTED_PARTY_NAME", "DEFAULT!!!");

        AppDatabase db = AppDatabase.getDatabase(this);
        ExecutorService signatureExecutor = Executors.newSingleThreadExecutor();
        signatureExecutor.execute(
                () -> {
                    documentSignature = db.documentDao().getSyncSignaturesFor(documentId, selectedPartyName);
                }
        );

        signatureExecutor.shutdown();
        try {
            signatureExecutor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
        } catch (InterruptedException ignored) {
        }

        // Fetching documentSignature for the document only, if none was
        // found for the selected party
        if (documentSignature == null) {

            signatureExecutor = Executors.newSingleThreadExecutor();
            signatureExecutor.execute(() -> documentSignature = db.documentDao().getSyncSignaturesForDoc(documentId));
            signatureExecutor.shutdown();
            try {
                signatureExecutor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
            } catch (InterruptedException ignored) {
            }
        }
        // One of the two lookups must have found a row, since its id is used without a check.
        String documentSignatureId = documentSignature.getId();

        signatureExecutor = Executors.newSingleThreadExecutor();
        signatureExecutor.execute(
                () -> {
                    // signedAt is the time captured on the last sign click, stored against the
                    // signature row that was found.
                    db.documentDao().updateSignatureFor(signedAt, documentSignatureId);
                }
        );

        // The method waits for the write to finish, so the row has been updated by the time it
        // returns.
        signatureExecutor.shutdown();
        try {
            signatureExecutor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
        } catch (InterruptedException ignored) {
        }
    }

    public void showSnackBar(boolean isSuccess) {

        String snackbarString = "";

        // Loading correct snackbar string based on isSuccess
        if (isSuccess)
            snackbarString = getResources().getString(R.string.signature_has_been_sent);
        else snackbarString = getResources().getString(R.string.signature_sending_error);

        // The message comes from a string resource chosen by isSuccess, and it is attached to the
        // window's content view.
        Snackbar snack = Snackbar.make(findViewById(android.R.id.content), snackbarString, Snackbar.LENGTH_SHORT);

        // Moving Snackbar to the upper side of the screen
        View view = snack.getView();
        // The cast only works when the Snackbar's view carries FrameLayout params; setting
        // Gravity.TOP then moves it to the top edge of the screen.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.gravity = Gravity.TOP;
        view.setLayoutParams(params);
        snack.show();
    }

    @Override
    public void onBackPressed() {

        // Back starts the previous screen explicitly instead of popping the back stack, and with
        // no extras it does nothing.
        openPreviousActivity();
    }

    /**
     * Opens previous activity
     */
    private void openPreviousActivity() {

        Bundle extras = getIntent().getExtras();

        // With no extras nothing is started and this activity stays open.
        if (extras != null) {

            // getLong returns 0 when the key is absent, whereas onCreate read the same extra with
            // -1 as the fallback.
            long documentId = extras.getLong("DOCUMENT_ID");
            boolean isFullySigned = extras.getBoolean("IS_FULLY_SIGNED");
            boolean isTR1Document = extras.getBoolean("IS_TR1_DOCUMENT");

            Intent intent = null;
            if (signatureType != null && signatureType.equals("DOCUMENT")) {
                // TR1 documents go to the witness confirmation screen and other documents go to
                // the document viewer; any type other than "DOCUMENT" opens the questionnaire
                // screen.
                if (isTR1Document)
                    intent = new Intent(this, ConfirmWitnessActivity.class);
                else
                    intent = new Intent(this, ViewDocumentActivity.class);
            } else {
                intent = new Intent(this, QuestionnaireActivityNew.class);
                String messageTitle = extras.getString("MESSAGE_TITLE");
                // The questionnaire screen receives the id under both MESSAGE_ID and DOCUMENT_ID,
                // along with the message title passed in.
                intent.putExtra("MESSAGE_ID", documentId);
                intent.putExtra("MESSAGE_TITLE", messageTitle);
            }

            intent.putExtra("DOCUMENT_ID", documentId);
            intent.putExtra("IS_FULLY_SIGNED", isFullySigned);
            intent.putExtra("IS_TR1_DOCUMENT", isTR1Document);
            // CLEAR_TOP reuses an existing instance of the target and removes anything above it,
            // NO_HISTORY keeps the target off the back stack once it is left, and the target is
            // kept out of recents.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent);
            // This activity finishes after starting the target, so signing cannot be reached again
            // with Back.
            finish();
        }
    }
}
