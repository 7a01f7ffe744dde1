/*
 * A witness entry for a document, tied to the document by document_id and to the witnessing user
 * by user_id, with a tag, signing time and address.
 */
package app.evrinor.incase.apimodel.Updates;

import java.util.Date;

/**
 * signature_id is the signature this witness attests.
 */
public class CaseUpdateDocumentWitnessesDto {
    public String id;
    public String tag;
    public long document_id;
    public long user_id;
    public String signature_id;
    public Date signed_at;
    public CaseUpdateDocumentWitnessesAddressDto address;
}
