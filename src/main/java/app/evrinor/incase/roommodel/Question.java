package app.evrinor.incase.roommodel;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * A question of a questionnaire; value holds the answer as JSON text. Constructor arguments follow
 * field order, which is the column order of QuestionsDao_Impl.
 */
@Data
@AllArgsConstructor
@Entity(tableName = "question")
public class Question implements Serializable {
    @PrimaryKey
    @NonNull
    private String id;
    private String name;
    private List<String> tags;
    private String type;
    private String value;
    private String question;
    private long questionnairesId;  // the Questionnaires row id
    private long questionnaireId;   // the questionnaire template id
    private long updateId;
    private String questionnaireName;
    private boolean required;
    private String information;
    private boolean isRule;
    private boolean isEnabled;
    private String skipTo;
    private String skipToYes;
    private String skipToNo;
    private Date read_at;
    private Integer version;
}
