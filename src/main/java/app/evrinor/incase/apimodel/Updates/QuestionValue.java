/*
 * Base type for parsed questions. The constructor stores the raw JSON and the question's metadata
 * in final fields, and Lombok generates a getter for each. Subclasses call it first, then parse
 * the answer from the same JSON. Only readAt and version can change after construction.
 */
package app.evrinor.incase.apimodel.Updates;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One question of a questionnaire. jsonValue is the whole question as JSON, its answer under
 * "value"; the subclasses read that answer for their question type.
 */
@Getter
public class QuestionValue {
    /**
     * Kept whole so callers can read answer parts that no subclass parses, as for image and
     * combined questions.
     */
    private final String jsonValue;
    private final String id;
    private final String name;
    private final List<String> tags;
    private final String type;
    private final String question;
    /**
     * Lombok names the getter for a boolean field that starts with "is" after the field itself, so
     * this is read through isRequired().
     */
    private final boolean isRequired;
    private final String information;
    private final boolean isRule;
    private final boolean isEnabled;
    private final String skipTo;
    private final String skipToYes;
    private final String skipToNo;
    /**
     * readAt and version are the only fields with setters, because every other field is final.
     */
    @Setter
    private Date readAt;
    @Setter
    private Integer version;

    public QuestionValue(String jsonValue, String id, String name, List<String> tags, String type, String question, boolean isRequired, String information, boolean isRule, boolean isEnabled, String skipTo, String skipToYes, String skipToNo) {
        this.jsonValue = jsonValue;
        this.id = id;
        this.name = name;
        // The list reference is stored as passed, not copied.
        this.tags = tags;
        this.type = type;
        this.question = question;
        this.isRequired = isRequired;
        this.information = information;
        this.isRule = isRule;
        this.isEnabled = isEnabled;
        this.skipTo = skipTo;
        this.skipToYes = skipToYes;
        this.skipToNo = skipToNo;
    }
}
