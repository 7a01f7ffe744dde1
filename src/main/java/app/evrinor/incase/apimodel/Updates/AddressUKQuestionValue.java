/*
 * Parses the four parts of a UK address answer from the question's JSON once, in the constructor,
 * and keeps them as plain fields for the getters. Any part missing from the JSON stays null, and
 * nothing is parsed again later.
 */
package app.evrinor.incase.apimodel.Updates;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * UK addresses read from {"value":{"house_number_street_name","locality","town","postcode"}}.
 */
public class AddressUKQuestionValue extends QuestionValue {

    String houseNumberAndStreet;
    String locality;
    String town;
    String postCode;

    public AddressUKQuestionValue(String jsonValue, String id, String name, List<String> tags, String type, String question, boolean isRequired, String information, boolean isRule, boolean isEnabled, String skipTo, String skipToYes, String skipToNo) {
        // The base class stores the raw JSON and question metadata first, so getJsonValue() still
        // works even when the parsing below fails.
        super(jsonValue, id, name, tags, type, question, isRequired, information, isRule, isEnabled, skipTo, skipToYes, skipToNo);

        try {
            JSONObject jsonObject = new JSONObject(jsonValue);

            // Without a "value" key all four fields stay null.
            if (jsonObject.has("value")) {
                JSONObject valueJson = jsonObject.getJSONObject("value");
                if (valueJson.has("house_number_street_name")) {
                    this.houseNumberAndStreet = valueJson.getString("house_number_street_name");
                }
                if (valueJson.has("locality")) {
                    this.locality = valueJson.getString("locality");
                }
                if (valueJson.has("town")) {
                    this.town = valueJson.getString("town");
                }
                if (valueJson.has("postcode")) {
                    this.postCode = valueJson.getString("postcode");
                }
            }
        } catch (JSONException e) {
            // Malformed JSON, or a "value" that is JSON null or not an object, is only logged. The
            // object is still built, keeping any fields set before the error.
            Timber.e(e);
        }
    }

    public String getHouseNumberAndStreet() {
        return houseNumberAndStreet;
    }

    public String getLocality() {
        return locality;
    }

    public String getTown() {
        return town;
    }

    public String getPostCode() {
        return postCode;
    }
}
