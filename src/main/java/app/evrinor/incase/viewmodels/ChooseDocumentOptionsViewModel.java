/*
 * Holds the Room LiveData of one document's options; init picks the document.
 */
package app.evrinor.incase.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.roommodel.DocumentOption;

import java.util.List;

/**
 * The options a document offers its signer, from the local database.
 */
public class ChooseDocumentOptionsViewModel extends AndroidViewModel {
    /**
     * Null until init. Each init replaces the LiveData, so observers still attached to the old one
     * keep following the old document.
     */
    public LiveData<List<DocumentOption>> options;

    public ChooseDocumentOptionsViewModel(@NonNull Application application) {
        super(application);
    }

    public void init(long documentId) {
        options = AppDatabase.getDatabase(getApplication()).documentDao().getOptionsFor(documentId);
    }
}
