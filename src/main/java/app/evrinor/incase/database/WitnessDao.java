/*
 * Declares witness storage: insert one, clear all, look up one by document and signatory id as
 * LiveData or by document and user id synchronously, and count witnesses and signatures.
 */
package app.evrinor.incase.database;

import androidx.lifecycle.LiveData;

import app.evrinor.incase.roommodel.Witness;

public interface WitnessDao {
    void insert(Witness witness);

    void deleteAllWitnesses();

    LiveData<Witness> getWitnessByDocumentIdAndSignatoryId(long documentId, String signatureId);

    Witness getWitnessByDocumentIdAndUserIdSync(long documentId, long userId);

    long countRequiredWitnessSignaturesNumberForUpdate(long updateId);

    long countWitnessCompletedSignaturesForUpdate(long updateId);

    int countWitnessesForDocumentId(long documentId);
}
