package app.evrinor.incase.apimodel.Updates;

import java.util.Date;

import lombok.Getter;

/**
 * A file uploaded as the answer to a question.
 */
@Getter
public class QuestionnaireAttachmentsDto {
    private long id;
    private String path;
    private String filename;
    private String question_id;
    private long questionnaire_id;
    private Date created_at;
    private Date updated_at;
}
