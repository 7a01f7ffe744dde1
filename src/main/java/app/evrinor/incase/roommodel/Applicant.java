/*
 * Holds one applicant record linked to a user and a questionnaire; Lombok generates the accessors,
 * equality and an all-fields constructor.
 */
package app.evrinor.incase.roommodel;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class Applicant {

    private Long id;
    private String applicantId;
    private String token;
    private String info;
    private String reviewStatus;
    private Long userId;
    private Long questionnaireId;
}
