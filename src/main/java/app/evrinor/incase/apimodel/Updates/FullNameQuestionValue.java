/*
 * Splits a name answer into title, first, middle and last names, read from the question's JSON in
 * the constructor. Each part is held as its own field for the getters. Parts missing from the JSON
 * stay null, and the JSON is not read again afterwards.
 */
package app.evrinor.incase.apimodel.Updates;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Name answers read from {"value":{"title","first_name","middle_names","last_name"}}.
 */
public class FullNameQuestionValue extends QuestionValue {

    String title;
    String firstname;
    String middlename;
    String surname;

    public FullNameQuestionValue(String jsonValue, String id, String name, List<String> tags, String type, String question, boolean isRequired, String information, boolean isRule, boolean isEnabled, String skipTo, String skipToYes, String skipToNo) {
        // The base class keeps the raw JSON and metadata before parsing, so they remain available
        // if the parse fails.
        super(jsonValue, id, name, tags, type, question, isRequired, information, isRule, isEnabled, skipTo, skipToYes, skipToNo);

        try {
            JSONObject jsonObject = new JSONObject(jsonValue);

            // With no "value" key all four name parts stay null.
            if (jsonObject.has("value")) {
                JSONObject valueJson = jsonObject.getJSONObject("value");
                if (valueJson.has("title")) {
                    this.title = valueJson.getString("title");
                }
                if (valueJson.has("first_name")) {
                    this.firstname = valueJson.getString("first_name");
                }
                // All middle names stay in one string, so "Anne Marie" is stored as a single value
                // and is not split.
                if (valueJson.has("middle_names")) {
                    this.middlename = valueJson.getString("middle_names");
                }
                if (valueJson.has("last_name")) {
                    this.surname = valueJson.getString("last_name");
                }
            }
        } catch (JSONException e) {
            // A JSON error is logged. Parts read before the failing key keep their values and
            // later ones stay null.
            Timber.e(e);
        }
    }

    public String getTitle() {
        return title;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getMiddlename() {
        return middlename;
    }

    public String getSurname() {
        return surname;
    }
}
