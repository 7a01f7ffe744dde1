package app.evrinor.incase.apimodel.Updates;

import app.evrinor.incase.apimodel.Organisation.OrganisationDto;

import java.util.List;

import lombok.Setter;

/**
 * A case with its updates, as the server sends it. The case list builds one from each CaseDto
 * through the setters.
 */
@Setter
public class UpdateCaseDto {
    public long id;
    public String title;
    public String subject;
    public String case_type;
    public String solicitor;
    public int outstandingUpdates;
    public List<CaseUpdateDto> updates;
    public OrganisationDto organisation;
    public String company;
}
