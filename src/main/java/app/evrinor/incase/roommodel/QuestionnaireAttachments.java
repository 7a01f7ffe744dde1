package app.evrinor.incase.roommodel;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * A file attached to a question's answer. filePath is the local copy, null until downloaded.
 */
@Data
@AllArgsConstructor
@Entity(tableName = "QuestionnaireAttachments")
public class QuestionnaireAttachments {
    @PrimaryKey
    private long id;
    private String path;
    private String filename;
    private String question_id;
    private long questionnaire_id;
    private Date created_at;
    private Date updated_at;
    private String filePath;
}
