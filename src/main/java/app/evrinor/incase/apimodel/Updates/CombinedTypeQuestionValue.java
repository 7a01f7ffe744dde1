package app.evrinor.incase.apimodel.Updates;

import java.util.List;

/**
 * Questions whose answer holds several parts (radio, radio2, freetext, freetext2, money, date, multiselect); callers read them from getJsonValue().
 */
public class CombinedTypeQuestionValue extends QuestionValue {

    public CombinedTypeQuestionValue(String jsonValue, String id, String name, List<String> tags, String type, String question, boolean isRequired, String information, boolean isRule, boolean isEnabled, String skipTo, String skipToYes, String skipToNo) {
        super(jsonValue, id, name, tags, type, question, isRequired, information, isRule, isEnabled, skipTo, skipToYes, skipToNo);
    }
}
