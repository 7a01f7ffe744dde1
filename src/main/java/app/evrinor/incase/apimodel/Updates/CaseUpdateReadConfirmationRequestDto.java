package app.evrinor.incase.apimodel.Updates;

import java.util.Date;

/**
 * A party's confirmation that they have read a document.
 */
public class CaseUpdateReadConfirmationRequestDto {
    public String id;
    public String name;
    public String party_name;
    public Date confirmed_read_at;
}
