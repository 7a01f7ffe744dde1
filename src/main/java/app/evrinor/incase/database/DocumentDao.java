/*
 * Declares storage access for documents and their attached records: read confirmations, options,
 * dates and signatures. Writes insert single records, update one by id or name, or clear a whole
 * record type. Reads come in two forms: LiveData variants for observers, and Sync variants that
 * return a value directly on the calling thread. The count methods return a long for one document
 * or for one case update.
 */
package app.evrinor.incase.database;

import androidx.lifecycle.LiveData;

import app.evrinor.incase.roommodel.Document;
import app.evrinor.incase.roommodel.DocumentDates;
import app.evrinor.incase.roommodel.DocumentOption;
import app.evrinor.incase.roommodel.DocumentReadConfirmation;
import app.evrinor.incase.roommodel.DocumentSignature;

import java.util.Date;
import java.util.List;

public interface DocumentDao {
    void insert(Document document);

    void insert(DocumentReadConfirmation documentReadConfirmation);

    long insert(DocumentOption documentOption);

    long insertDates(DocumentDates documentDates);

    /**
     * Takes the signing time as a Date, while updateReadAt and updateConfirmedReadAt below take
     * their times as long values, so callers must pass the form each method expects.
     */
    void updateSignatureFor(Date signedAt, String signatureId);

    void updateDocumentDateReadBy(String signatory, String documentDatesId);

    void deleteAll();

    void deleteAllDocumentOptions();

    void deleteAllDocumentDates();

    void deleteAllDocumentSignatories();

    void deleteAllDocumentReadConfirmations();

    void updateReadAt(long readAt, long documentId);

    void updateConfirmedReadAt(long confirmedReadAt, long documentId, String name);

    LiveData<Document> getDocumentFor(long documentId);

    Document getSyncDocumentFor(long documentId);

    LiveData<List<Document>> getDocumentsForUpdate(long caseUpdateId);

    long countDocumentForUpdateId(long caseUpdateId);

    long countAlreadyReadDocumentForUpdateId(long caseUpdateId);

    long countOptionsFor(long documentId);

    long countReadConfirmationsFor(long documentId);

    DocumentReadConfirmation getSyncDocumentReadConfirmationFor(long documentId, String name);

    /**
     * The ForDoc variants here and below take only the document id, with no name or party to
     * narrow the match.
     */
    DocumentReadConfirmation getSyncDocumentReadConfirmationForDoc(long documentId);

    long countSignaturesFor(long documentId);

    LiveData<List<DocumentSignature>> getSignaturesFor(long documentId);

    DocumentSignature getSyncSignaturesFor(long documentId, String selectedPartyName);

    DocumentSignature getSyncSignaturesForDoc(long documentId);

    List<DocumentSignature> getSyncAllSignaturesForDoc(long documentId);

    LiveData<List<DocumentOption>> getOptionsFor(long documentId);

    LiveData<List<DocumentDates>> getDatesFor(long documentId);

    DocumentDates getSyncDatesFor(long documentId, String documentDatesName);

    DocumentDates getSyncDatesForDoc(long documentId);

    /**
     * These four counts are keyed by caseUpdateId rather than by a document id.
     */
    long countRequiredSignaturesNumberForUpdate(long caseUpdateId);

    long countSignaturesCompletedForUpdate(long caseUpdateId);

    long countNumberOfDocumentsForUpdate(long caseUpdateId);

    long countNumberOfReadDocumentsForUpdate(long caseUpdateId);
}
