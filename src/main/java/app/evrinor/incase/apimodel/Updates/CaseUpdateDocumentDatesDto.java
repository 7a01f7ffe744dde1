/*
 * One date entry among a document's requested actions, with its id and name.
 */
package app.evrinor.incase.apimodel.Updates;

public class CaseUpdateDocumentDatesDto {
    public String id;
    public String name;
}
