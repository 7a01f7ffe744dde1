/*
 * Holds a case's display fields and its count of outstanding updates; Lombok generates the
 * accessors and an all-fields constructor.
 */
package app.evrinor.incase.roommodel;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class Case {

    private Long id;
    private String title;
    private String subject;
    private String caseType;
    private String solicitor;
    private int outstandingUpdates;
}
