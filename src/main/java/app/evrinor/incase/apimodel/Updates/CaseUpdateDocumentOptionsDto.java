/*
 * One option a document offers, with its id, name and file.
 */
package app.evrinor.incase.apimodel.Updates;

public class CaseUpdateDocumentOptionsDto {
    public String id;
    public String name;
    public String file;
}
