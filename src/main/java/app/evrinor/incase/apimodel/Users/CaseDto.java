/*
 * Holds one case as the user's case list receives it: its identity, descriptive text, solicitor,
 * organisation and a count of outstanding updates.
 */
package app.evrinor.incase.apimodel.Users;

import app.evrinor.incase.apimodel.Organisation.OrganisationDto;

/**
 * A case in the user's case list.
 */
public class CaseDto {
    public long id;
    public String title;
    public String subject;
    public String company;
    public String case_type;
    public String solicitor;
    public OrganisationDto organisation;
    public int outstanding_updates;
}
