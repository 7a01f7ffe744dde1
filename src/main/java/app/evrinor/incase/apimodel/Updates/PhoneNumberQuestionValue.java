/*
 * Reads the phone number and its comment from the question's JSON in the constructor, holding each
 * as a field for its getter.
 */
package app.evrinor.incase.apimodel.Updates;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Phone answers read from {"value":{"phoneNumber","comment"}}.
 */
public class PhoneNumberQuestionValue extends QuestionValue {

    String phoneNumber;
    String comment;

    public PhoneNumberQuestionValue(String jsonValue, String id, String name, List<String> tags, String type, String question, boolean isRequired, String information, boolean isRule, boolean isEnabled, String skipTo, String skipToYes, String skipToNo) {
        super(jsonValue, id, name, tags, type, question, isRequired, information, isRule, isEnabled, skipTo, skipToYes, skipToNo);

        try {
            JSONObject jsonObject = new JSONObject(jsonValue);

            if (jsonObject.has("value")) {
                JSONObject valueJson = jsonObject.getJSONObject("value");
                // getString coerces numbers to text, so a phoneNumber stored as a JSON number
                // comes through as its digits.
                if (valueJson.has("phoneNumber")) {
                    this.phoneNumber = valueJson.getString("phoneNumber");
                }
                // The comment is read separately, so a number with no comment leaves comment null.
                if (valueJson.has("comment")) {
                    this.comment = valueJson.getString("comment");
                }
            }
        } catch (JSONException e) {
            // Malformed JSON, or a "value" that is not an object, is logged. Both fields keep the
            // values set so far.
            Timber.e(e);
        }
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getComment() {
        return comment;
    }
}
