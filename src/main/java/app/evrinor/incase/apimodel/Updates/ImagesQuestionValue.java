/*
 * Adds no fields or parsing: the constructor passes every argument to QuestionValue unchanged. The
 * class only gives image questions a distinct type.
 */
package app.evrinor.incase.apimodel.Updates;

import java.util.List;

/**
 * Image questions; their answer is read from getJsonValue().
 */
public class ImagesQuestionValue extends QuestionValue {

    public ImagesQuestionValue(String jsonValue, String id, String name, List<String> tags, String type, String question, boolean isRequired, String information, boolean isRule, boolean isEnabled, String skipTo, String skipToYes, String skipToNo) {
        super(jsonValue, id, name, tags, type, question, isRequired, information, isRule, isEnabled, skipTo, skipToYes, skipToNo);
    }
}
