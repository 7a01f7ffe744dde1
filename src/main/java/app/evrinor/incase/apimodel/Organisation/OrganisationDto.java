/*
 * Carries the organisation's name, telephone, default_type, map position as latitude and
 * longitude, and its feature settings.
 */
package app.evrinor.incase.apimodel.Organisation;

import lombok.Getter;

/**
 * The organisation that runs a case.
 */
@Getter
public class OrganisationDto {
    private long id;
    private String name;
    private String telephone;
    private String default_type;
    private double longitude;
    private double latitude;
    private OrganisationFeaturesDto features;
}
