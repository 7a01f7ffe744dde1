/*
 * A witness's address: house number, street name, town and postcode.
 */
package app.evrinor.incase.apimodel.Updates;

public class CaseUpdateDocumentWitnessesAddressDto {
    public String house_number;
    public String street_name;
    public String town;
    public String postcode;
}
