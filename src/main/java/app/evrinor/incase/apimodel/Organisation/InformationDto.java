/*
 * Holds five HTML texts for a single organisation, linked to it by organisation_id; id is this
 * record's own key.
 */
package app.evrinor.incase.apimodel.Organisation;

import lombok.Getter;

/**
 * An organisation's information pages, as HTML.
 */
@Getter
public class InformationDto {
    private long id;
    private String terms_and_conditions;
    private String privacy_policy;
    private String about_us;
    private String about_in_case;
    private String contact_us;
    private long organisation_id;
}
