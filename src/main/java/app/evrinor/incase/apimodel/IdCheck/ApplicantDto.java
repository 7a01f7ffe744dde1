package app.evrinor.incase.apimodel.IdCheck;

import lombok.Getter;

/**
 * The ID-check applicant of a questionnaire: id is the server's row, applicant_id the ID-check
 * provider's, token the access token for its SDK.
 */
@Getter
public class ApplicantDto {
    private long id;
    private String applicant_id;
    private String token;
    private String review_status;
    private long user_id;
    private long questionnaire_id;
}
