/*
 * A document attached to a case update, with its file name, timestamps and the actions it
 * requests.
 */
package app.evrinor.incase.apimodel.Updates;

import java.util.Date;

public class CaseUpdateDocumentDto {
    public long id;
    public String filename;
    public Date created_at;
    public Date updated_at;
    public Date read_at;
    public CaseUpdateDocumentActionsDto actions;
}
