/*
 * One questionnaire within a case update. It carries its questions as typed QuestionValue objects,
 * the parties who sign it and the files uploaded as answers, along with signature counts and
 * completion and timestamp fields.
 */
package app.evrinor.incase.apimodel.Updates;

import java.util.Date;
import java.util.List;

import lombok.Getter;

/**
 * A questionnaire of an update. questions go through QuestionValueTypeConverter.
 */
@Getter
public class CaseUpdateQuestionnairesDto {
    private long id;
    private String name;
    private long questionnaire_id;
    private long update_id;
    private int signatures;
    private int required_signatures;
    private Date completed_at;
    private Date created_at;
    private Date updated_at;
    private List<QuestionValue> questions;
    private List<QuestionnaireSignaturesDto> questionnaire_signatures;
    private List<QuestionnaireAttachmentsDto> attachments;
}
