/*
 * One signature a document asks for, with the signer's user_id, its witness value and when it was
 * signed.
 */
package app.evrinor.incase.apimodel.Updates;

import java.util.Date;

public class CaseUpdateDocumentSignatureDto {
    public String id;
    public String name;
    public Date signed_at;
    public long witness;
    public long user_id;
}
