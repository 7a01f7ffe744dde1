/*
 * Backs a document-viewing screen by forwarding requests to the shared Documents repository. The
 * host must call setActivity first, because both document and attachment retrieval pass that
 * activity on to the repository. pdfFilePath is the repository's own LiveData, so observers see
 * whatever path the repository publishes after a retrieval. init separately builds an authorized
 * documents API from the stored login token.
 */
package app.evrinor.incase.viewmodels;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.evrinor.incase.R;
import app.evrinor.incase.networking.DocumentsApi;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.repositories.Documents;
import app.evrinor.incase.roommodel.Document;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ViewDocumentViewModel extends AndroidViewModel {

    public static String TAG = ViewDocumentViewModel.class.getSimpleName();
    public MutableLiveData<String> pdfFilePath;
    public LiveData<Document> CurrentDocument;
    Executor executor = Executors.newSingleThreadExecutor();

    private long currentDocumentId;
    private DocumentsApi documentsApi;
    private Application application;
    private Activity activity;

    public ViewDocumentViewModel(Application application) {
        super(application);
        this.application = application;
        // Assigns the repository's LiveData reference itself, so every holder of this field
        // observes the same value.
        pdfFilePath = Documents.getInstance(application.getApplicationContext()).pdfFilePath;
    }

    /**
     * Stores the ID before retrieval so that markCurrentDocumentAsRead later targets this
     * document. displayModal is passed through unchanged.
     */
    public void setCurrentDocumentId(long documentId, boolean displayModal) {
        currentDocumentId = documentId;
        Documents.getInstance(application.getApplicationContext()).retrieveDocument(documentId, activity, displayModal);

    }

    public void downloadAttachment(long attachmentId) {
        Documents.getInstance(application.getApplicationContext()).retrieveAttachedDocument(attachmentId, activity);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        SharedPreferences sharedPref = application.getSharedPreferences(
                application.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // When no token is stored this is an empty string, and it is still handed to the client
        // factory.
        String authToken = sharedPref.getString("LOGIN_TOKEN", "");
        IncaseApiClient apiClient = IncaseApiClient.getAuthorizedInstance(authToken, false);
        documentsApi = apiClient.getDocumentsApi();
    }

    public long getCurrentDocumentId() {
        return currentDocumentId;
    }

    public void markCurrentDocumentAsRead() {
        Documents.getInstance(application).markAsRead(getCurrentDocumentId());
    }
}
