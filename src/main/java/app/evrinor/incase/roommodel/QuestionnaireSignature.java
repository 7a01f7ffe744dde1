/*
 * Room row for one signatory, keyed by id. Lombok supplies the accessors and the no-arg
 * constructor. The six-argument constructor fills every field except signed.
 */
package app.evrinor.incase.roommodel;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A signatory of a questionnaire; signed is set apart from the constructor.
 */
@Data
@NoArgsConstructor
@Entity(tableName = "QuestionnaireSignatures")
public class QuestionnaireSignature {
    @PrimaryKey
    private long id;
    private String name;
    private String path;
    private String filename;
    private long user_id;
    private long questionnaire_id;
    /**
     * Stays false after the six-argument constructor until setSigned changes it.
     */
    private boolean signed;

    public QuestionnaireSignature(long id, String name, String path, String filename, long user_id,
                                  long questionnaire_id) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.filename = filename;
        this.user_id = user_id;
        this.questionnaire_id = questionnaire_id;
    }
}
