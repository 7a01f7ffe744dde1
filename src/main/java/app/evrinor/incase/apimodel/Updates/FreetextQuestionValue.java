/*
 * Reads a free-text answer from the question's JSON once, in the constructor, and returns it from
 * getTextValue().
 */
package app.evrinor.incase.apimodel.Updates;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Free-text answers read from {"value":{"text":...}}.
 */
public class FreetextQuestionValue extends QuestionValue {

    String textValue;

    public FreetextQuestionValue(String jsonValue, String id, String name, List<String> tags, String type, String question, boolean isRequired, String information, boolean isRule, boolean isEnabled, String skipTo, String skipToYes, String skipToNo) {
        super(jsonValue, id, name, tags, type, question, isRequired, information, isRule, isEnabled, skipTo, skipToYes, skipToNo);

        try {
            JSONObject jsonObject = new JSONObject(jsonValue);

            if (jsonObject.has("value")) {
                JSONObject valueJson = jsonObject.getJSONObject("value");
                // A missing "text" key leaves textValue null rather than empty, so callers must
                // handle null.
                if (valueJson.has("text")) {
                    this.textValue = valueJson.getString("text");
                }
            }
        } catch (JSONException e) {
            // Malformed JSON, or a "value" that is not an object, is only logged, leaving
            // textValue null.
            Timber.e(e);
        }
    }

    public String getTextValue() {
        return textValue;
    }
}
