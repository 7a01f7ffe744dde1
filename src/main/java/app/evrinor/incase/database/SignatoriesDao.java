/*
 * Declares how document signatures are saved and read for one document id, either as observable
 * LiveData or as a list returned directly.
 */
package app.evrinor.incase.database;

import androidx.lifecycle.LiveData;

import app.evrinor.incase.roommodel.DocumentSignature;

import java.util.List;

public interface SignatoriesDao {
    void save(DocumentSignature data);

    LiveData<List<DocumentSignature>> getSignatoriesForDocument(long documentId);

    List<DocumentSignature> getSyncSignatoriesForDocument(long documentId);
}
