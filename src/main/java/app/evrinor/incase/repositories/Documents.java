/*
 * Connects the local Room database and the remote API for documents. Reads return LiveData
 * straight from the document DAO, and markAsRead writes on a single background thread. Downloads
 * of a document, message attachment or attachment all stream into one fixed file and publish its
 * path, or null on failure, through pdfFilePath. signDocument saves the signature PNG to a file,
 * uploads it as multipart with optional form fields, and reports back to the calling screen.
 * Network callbacks drive the passed activity by casting it, so retrieval needs a
 * ViewDocumentActivity and signing a SignatureCaptureActivity.
 */
package app.evrinor.incase.repositories;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.evrinor.incase.R;
import app.evrinor.incase.SignatureCaptureActivity;
import app.evrinor.incase.ViewDocumentActivity;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.networking.DocumentsApi;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.roommodel.Document;
import app.evrinor.incase.roommodel.DocumentSignature;
import app.evrinor.incase.utilities.ApiUtils;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class Documents {
    public static final String TAG = "Messages";
    /**
     * Set lazily by getInstance; the first caller's context is kept and later arguments are
     * ignored.
     */
    private static volatile Documents instance;
    /**
     * One worker thread, so markAsRead tasks run one at a time in submission order.
     */
    Executor executor = Executors.newSingleThreadExecutor();

    /**
     * Observers get the downloaded PDF's absolute path, or null when a download or write fails;
     * every download reuses the same path.
     */
    public MutableLiveData<String> pdfFilePath = new MutableLiveData<>();
    AppDatabase db;
    private Context context;

    /**
     * Public, so callers may also build separate instances with their own executor and
     * pdfFilePath, apart from the shared one.
     */
    public Documents(Context context) {
        if (context != null)
            this.context = context;
        db = AppDatabase.getDatabase(context);
    }

    /**
     * Passes through the DAO's LiveData unchanged; nothing here caches or transforms it.
     */
    public LiveData<Document> getDocument(long documentId) {
        return db.documentDao().getDocumentFor(documentId);
    }


    public LiveData<List<Document>> getDocumentsForUpdate(long updatedId) {
        return db.documentDao().getDocumentsForUpdate(updatedId);
    }

    /* MessagingActivity should pass true */
    public void retrieveDocument(long id, Activity activity, boolean isMessages) {
        ((ViewDocumentActivity) activity).showProgressBar();
        // isMessages picks the endpoint: the messaging attachment call when true and the document
        // call when false. Both callbacks handle results the same way. The token falls back to an
        // empty string when none is stored.
        final SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        final String loginToken = sharedPref.getString("LOGIN_TOKEN", "");
        if (!isMessages) {
            IncaseApiClient.getAuthorizedInstance(loginToken, false).getDocumentsApi().getDocument(id).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // A 204 has no body, so body() would be null. It goes to the error dialog
                    // instead of displayPdf, which reads the body.
                    if (response.isSuccessful() && response.code() != 204) {
                        displayPdf(response, (ViewDocumentActivity) activity);
                        ((ViewDocumentActivity) activity).hideProgressBar();
                    } else
                        ((ViewDocumentActivity) activity).showErrorDialog(response.code());
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A failed call posts null so pdfFilePath observers see that the download
                    // produced no file.
                    pdfFilePath.postValue(null);
                    ((ViewDocumentActivity) activity).hideProgressBar();
                }
            });
        } else {
            IncaseApiClient.getAuthorizedInstance(loginToken, false).getMessagingApi().getAttachment(id).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful() && response.code() != 204) {
                        displayPdf(response, (ViewDocumentActivity) activity);
                        ((ViewDocumentActivity) activity).hideProgressBar();
                    } else
                        ((ViewDocumentActivity) activity).showErrorDialog(response.code());
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    pdfFilePath.postValue(null);
                    ((ViewDocumentActivity) activity).hideProgressBar();
                }
            });
        }
    }

    public void retrieveAttachedDocument(long id, Activity activity) {
        ((ViewDocumentActivity) activity).showProgressBar();
        final SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // Unlike retrieveDocument, the fallback token here is the same string OTPActivity uses.
        final String loginToken = sharedPref.getString("LOGIN_TOKEN", "DEFAULT!!!");

        // Uses the attachments API, separate from the messaging attachment call in
        // retrieveDocument.
        IncaseApiClient.getAuthorizedInstance(loginToken, false).getAttachmentsApi().getAttachment(id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // As in retrieveDocument, a 204 has no body to write and gets the error dialog.
                if (response.isSuccessful() && response.code() != 204) {
                    displayPdf(response, (ViewDocumentActivity) activity);
                    ((ViewDocumentActivity) activity).hideProgressBar();
                } else
                    ((ViewDocumentActivity) activity).showErrorDialog(response.code());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                pdfFilePath.postValue(null);
                ((ViewDocumentActivity) activity).hideProgressBar();
            }
        });
    }

    private void displayPdf(Response<ResponseBody> response, ViewDocumentActivity activity) {

        // mkdir returns false when the folder already exists, so its result is ignored; a missing
        // folder surfaces later as FileNotFoundException.
        File directory = new File(context.getFilesDir(), "incasetemporaryfilestorage");
        directory.mkdir();
        InputStream inputStream = response.body().byteStream();
        // One fixed name: each download overwrites the previous PDF, so only the latest document
        // is on disk.
        File pdfFile = new File(directory.getAbsolutePath(), "incasepdf.pdf");
        FileOutputStream outputStream = null;
        boolean written = false;

        try {
            if (!pdfFile.exists()) {
                pdfFile.getParentFile().mkdirs();
                if (pdfFile.createNewFile()) {
                    Timber.d("File successfully deleted");
                } else {
                    Timber.d("Error while deleting the file");
                }
            }

            // append=false truncates an existing file, so a shorter download leaves none of the
            // previous PDF's bytes behind. The Sentry factory wraps the stream so the write is
            // recorded.
            outputStream = SentryFileOutputStream.Factory.create(new FileOutputStream(pdfFile, false), pdfFile, false);
            byte[] buffer = new byte[1024];
            int len;

            // Copies in chunks of up to 1024 bytes. For example, a 2500-byte body reads 1024, 1024
            // and 452, then read returns -1 and the loop ends.
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
                Timber.d("doInBackground: Writing buffer to output stream");
            }
            Timber.d("doInBackground: Flushing output stream");
            outputStream.flush();
            Timber.d("doInBackground: Output flushed");
            // Set only after the full copy and flush, so a mid-copy IOException leaves it false
            // and null is posted.
            written = true;
        } catch (FileNotFoundException e) {
            Timber.e("doInBackground: file not found exception thrown " + directory.getAbsolutePath() + " incasepdf.pdf");
            Timber.e(e);
        } catch (IOException e) {
            Timber.e("doInBackground: IOException thrown");
            Timber.e(e);
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                    Timber.d("doInBackground: output stream close successfully");
                    // The path is posted only after the write and close succeed; a failed write
                    // posts null. If the stream never opened, nothing is posted. postValue hands
                    // the value to the main thread, so this may run on any thread.
                    pdfFilePath.postValue(written ? pdfFile.getAbsolutePath() : null);
                } else {
                    Timber.d("doInBackground: Output stream is null");
                }

            } catch (IOException e) {
                Timber.e(e, "doInBackground: Couldn't close output stream");
                Timber.e(e);
            }
        }
    }

    public static Documents getInstance(Context context) {
        if (instance == null) {
            instance = new Documents(context);
        }
        return instance;
    }

    //identify and mark the document as read
    public void markAsRead(long id) {
        // The synchronous DAO read and update run on the executor rather than the caller's thread.
        executor.execute(() -> {
            Document doc = db.documentDao().getSyncDocumentFor(id);
            long readTime = new Date().getTime();

            // Only the first read is stamped: a later call finds readAt set and changes nothing,
            // and an unknown id is ignored.
            if (doc != null && doc.getReadAt() == null) {
                db.documentDao().updateReadAt(readTime, id);
            }
        });
    }

    public void signDocument(byte[] signaturePng, long documentId, long updateId,
                             String latitude, String longitude, String readAtId,
                             String confirmReadAt, String signedAt, String optionSelected,
                             String signatureId, String dateId, Activity activity) {
        // If the PNG cannot be written, the user is told and no request is sent.
        File file = addSignatureToFile(signaturePng);
        if (file == null) {
            Toast.makeText(context, "There was a problem with sending signature. Please try again later", Toast.LENGTH_SHORT).show();
            ((SignatureCaptureActivity) activity).hideProgressBar();
            return;
        }

        final SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        final String loginToken = sharedPref.getString("LOGIN_TOKEN", "");
        DocumentsApi documentsApi = IncaseApiClient.getAuthorizedInstance(loginToken, false).getDocumentsApi();

        // The file is read when the request body is written, so it must still exist when the call
        // runs; a later signDocument deletes and rewrites the same file.
        MultipartBody.Part signature = MultipartBody.Part.createFormData("signature",
                "signature.png", RequestBody.create(MediaType.parse("image/png"), file));
        // Optional fields: each stays null when its input is null, and the null is handed to sign
        // as is.
        RequestBody oDateId = null;
        RequestBody oReadAtId = null;

        if (dateId != null)
            oDateId = RequestBody.create(dateId, MediaType.parse("text/plain"));

        if (readAtId != null)
            oReadAtId = RequestBody.create(readAtId, MediaType.parse("text/plain"));

        RequestBody oLatitude = null;
        RequestBody oLongitude = null;

        if (latitude != null) {
            oLatitude = RequestBody.create(latitude, MediaType.parse("text/plain"));
        }
        if (longitude != null) {
            oLongitude = RequestBody.create(longitude, MediaType.parse("text/plain"));
        }
        RequestBody oOptionSelected = null;
        if (optionSelected != null)
            oOptionSelected = RequestBody.create(optionSelected, MediaType.parse("text/plain"));

        // Always sent, as the device's default zone ID, for example "Europe/Berlin".
        RequestBody oTimezone = ApiUtils.createPartFromString(TimeZone.getDefault().getID());

        // confirmReadAt, signedAt and signatureId are wrapped without a null check, so callers
        // must pass non-null strings.
        documentsApi.sign(signature, documentId, updateId, oLatitude, oLongitude, oReadAtId,
                        RequestBody.create(confirmReadAt, MediaType.parse("text/plain")),
                        RequestBody.create(signedAt, MediaType.parse("text/plain"))
                , oTimezone, oOptionSelected,
                RequestBody.create(signatureId, MediaType.parse("text/plain")),
                oDateId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Timber.d("onResponse: Posted the signature successfully");
                // On success the local record is updated for documentId before the screen closes.
                // On any other status only the progress bar is hidden, so the user can retry.
                if (response.isSuccessful()) {
                    Toast.makeText(context, "The signature has been sent", Toast.LENGTH_SHORT).show();
                    ((SignatureCaptureActivity) activity).updateDbSignatureFor(documentId);
                    ((SignatureCaptureActivity) activity).closeActivity();
                } else {
                    Toast.makeText(context, "There was a problem with sending signature. Please try again later", Toast.LENGTH_SHORT).show();
                    ((SignatureCaptureActivity) activity).hideProgressBar();
                }

                try {
                    // On a successful response errorBody() is null, so this falls into the catch
                    // and logs that the body can't be shown.
                    Timber.d("onResponse: errorBody: %s", response.errorBody().string());
                } catch (Exception e) {
                    Timber.d("onResponse: can't show error body");
                }
            }

            // Network or conversion failures land here, and the user sees the same message as for
            // an error status.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Timber.d("onResponse: Posted the signature failed");
                Timber.e(t, "onFailure: Posting signature failed");
                Toast.makeText(context, "There was a problem with sending signature. Please try again later", Toast.LENGTH_SHORT).show();
                ((SignatureCaptureActivity) activity).hideProgressBar();
            }
        });
    }

    private File addSignatureToFile(byte[] byteArray) {
        // Fixed name: any earlier signature is deleted first. A failed write is logged and null
        // is returned.
        File file = new File(context.getFilesDir(), "signature.png");
        if (file.exists()) {
            if (file.delete()) {
                Timber.d("File successfully deleted");
            } else {
                Timber.d("Error while deleting the file");
            }
        }
        String path = file.getPath();
        // try-with-resources closes the stream on both success and failure, before the file is
        // returned.
        try (FileOutputStream fos = SentryFileOutputStream.Factory.create(new FileOutputStream(path), path)) {
            fos.write(byteArray);
        } catch (IOException e) {
            Timber.e(e, "Exception in photoCallback");
            return null;
        }
        return file;
    }

    /**
     * Signature rows for one document, straight from the DAO.
     */
    public LiveData<List<DocumentSignature>> getSignaturesFor(long documentId) {
        return db.documentDao().getSignaturesFor(documentId);
    }
}
