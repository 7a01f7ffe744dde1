/*
 * Room row for a questionnaire sent with an update, keyed by id and linked to the update by
 * update_id. Lombok supplies the accessors and the no-arg constructor. The explicit constructor
 * leaves value null.
 */
package app.evrinor.incase.roommodel;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A questionnaire sent with an update. value, the answers as JSON text, is set apart from the
 * constructor.
 */
@Data
@NoArgsConstructor
@Entity(tableName = "questionnaires")
public class Questionnaires {
    @PrimaryKey
    private long id;
    private String name;
    /**
     * The template's id; Question rows hold it as questionnaireId, and hold this row's id as
     * questionnairesId.
     */
    private long questionnaire_id;
    private long update_id;
    private Date completed_at;
    private Date created_at;
    private Date updated_at;
    private String value;
    private int signatures;
    private int required_signatures;

    /**
     * Argument order differs from field order: the two signature counts come before the three
     * dates, so callers must pass them in that order.
     */
    public Questionnaires(long id, String name, long questionnaire_id, long update_id, int signatures,
                          int required_signatures, Date completed_at, Date created_at, Date updated_at) {
        this.id = id;
        this.name = name;
        this.questionnaire_id = questionnaire_id;
        this.update_id = update_id;
        this.signatures = signatures;
        this.required_signatures = required_signatures;
        this.completed_at = completed_at;
        this.created_at = created_at;
        this.updated_at = updated_at;
    }
}
