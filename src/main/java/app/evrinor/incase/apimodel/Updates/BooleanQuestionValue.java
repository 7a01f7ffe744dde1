/*
 * Wraps a question answer whose JSON carries a boolean. The constructor passes every field to
 * QuestionValue, then pulls the boolean out of the raw JSON, so getValue yields true, false or
 * null.
 */
package app.evrinor.incase.apimodel.Updates;

import app.evrinor.incase.helpers.JsonHelpers;

import com.google.gson.JsonSyntaxException;

import java.util.List;

import timber.log.Timber;

public class BooleanQuestionValue extends QuestionValue{
    Boolean booleanValue = null;

    public BooleanQuestionValue(String jsonValue, String id, String name, List<String> tags, String type, String question, boolean isRequired, String information, boolean isRule, boolean isEnabled, String skipTo, String skipToYes, String skipToNo) {
        super(jsonValue, id, name, tags, type, question, isRequired, information, isRule, isEnabled, skipTo, skipToYes, skipToNo);

        try {
            booleanValue = JsonHelpers.extractBooleanValue(jsonValue);
        } catch (JsonSyntaxException e) {
            Timber.e(e);
            booleanValue = null;
        }

    }

    public Boolean getValue(){
       return booleanValue;
    }

}
