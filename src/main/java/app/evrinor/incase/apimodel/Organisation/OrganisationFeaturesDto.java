package app.evrinor.incase.apimodel.Organisation;

import lombok.Getter;

@Getter
public class OrganisationFeaturesDto {
    /**
     * 1 when questionnaire signatures carry the signatory's name, else 0.
     */
    private int signature_name;
}
