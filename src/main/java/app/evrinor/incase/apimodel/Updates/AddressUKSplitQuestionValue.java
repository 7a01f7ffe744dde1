/*
 * Parses a five-part UK address answer, with house and street split, out of the question's JSON in
 * the constructor. It stores each part as a field for the getters. Parts absent from the JSON stay
 * null, and the JSON is not read again after construction.
 */
package app.evrinor.incase.apimodel.Updates;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * UK addresses read from {"value":{"house_name_or_number","street_name","locality","town","postcode"}}.
 */
public class AddressUKSplitQuestionValue extends QuestionValue {

    String houseNameOrNumber;
    String streetName;
    String locality;
    String town;
    String postCode;

    public AddressUKSplitQuestionValue(String jsonValue, String id, String name, List<String> tags, String type, String question, boolean isRequired, String information, boolean isRule, boolean isEnabled, String skipTo, String skipToYes, String skipToNo) {
        // The raw JSON and question metadata are stored by the base class before parsing starts,
        // so they are kept even if the parse fails.
        super(jsonValue, id, name, tags, type, question, isRequired, information, isRule, isEnabled, skipTo, skipToYes, skipToNo);

        try {
            JSONObject jsonObject = new JSONObject(jsonValue);

            // With no "value" key every address field remains null.
            if (jsonObject.has("value")) {
                JSONObject valueJson = jsonObject.getJSONObject("value");
                if (valueJson.has("house_name_or_number")) {
                    // getString coerces non-string values to text, so a numeric house number of 12
                    // is stored as "12".
                    this.houseNameOrNumber = valueJson.getString("house_name_or_number");
                }
                if (valueJson.has("street_name")) {
                    this.streetName = valueJson.getString("street_name");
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
            // A parse error is logged and swallowed. Fields read before the failing key keep their
            // values, and the rest stay null.
            Timber.e(e);
        }
    }

    public String getHouseNameOrNumber() {
        return houseNameOrNumber;
    }

    public String getStreetName() {
        return streetName;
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
