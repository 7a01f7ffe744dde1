/*
 * Wraps a question answer holding an email address. The constructor reads the raw JSON as
 * {"value": {"email": "x"}}, so that input yields "x". A missing "value" or "email" key leaves the
 * field null, while any JSONException sets it to "". The setter can later overwrite the parsed
 * address.
 */
package app.evrinor.incase.apimodel.Updates;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class EmailQuestionValue extends QuestionValue {

    String emailValue;

    public EmailQuestionValue(String jsonValue, String id, String name, List<String> tags, String type, String question, boolean isRequired, String information, boolean isRule, boolean isEnabled, String skipTo, String skipToYes, String skipToNo) {
        super(jsonValue, id, name, tags, type, question, isRequired, information, isRule, isEnabled, skipTo, skipToYes, skipToNo);

        try {
            JSONObject jsonObject = new JSONObject(jsonValue);

            if (jsonObject.has("value")) {
                // getJSONObject throws JSONException when "value" is not an object, so an input
                // like {"value": "text"} ends in the catch with an empty string.
                JSONObject textJson = jsonObject.getJSONObject("value");
                if (textJson.has("email")) {
                    this.emailValue = textJson.getString("email");
                }
            }

        } catch (JSONException e) {
            this.emailValue = "";
            Timber.e(e);
        }

    }

    public String getEmailValue(){
        return emailValue;
    }
    public void setEmailValue(String email){ this.emailValue = email; }

}
