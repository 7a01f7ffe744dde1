/*
 * Reads a date answer from the question's JSON in the constructor and exposes it through
 * getDate(). The date is parsed once here and not re-read afterwards.
 */
package app.evrinor.incase.apimodel.Updates;

import app.evrinor.incase.utilities.DateUtils;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Date answers read from {"value":{"date":"yyyy-MM-ddTHH:mm:ssZ"}}; date is null when absent or unparsable.
 */
public class DateQuestionValue extends QuestionValue {

    Date date;

    public DateQuestionValue(String jsonValue, String id, String name, List<String> tags, String type, String question, boolean isRequired, String information, boolean isRule, boolean isEnabled, String skipTo, String skipToYes, String skipToNo) {
        super(jsonValue, id, name, tags, type, question, isRequired, information, isRule, isEnabled, skipTo, skipToYes, skipToNo);

        try {
            JSONObject jsonObject = new JSONObject(jsonValue);

            // Without a "value" key, or without "date" inside it, date stays null.
            if (jsonObject.has("value")) {
                JSONObject valueJson = jsonObject.getJSONObject("value");
                if (valueJson.has("date")) {
                    // The raw text is handed to DateUtils.fromISO8601UTC, which decides which
                    // formats are accepted.
                    this.date = DateUtils.fromISO8601UTC(valueJson.getString("date"));
                }
            }
        } catch (JSONException e) {
            // A JSON error is logged rather than thrown, so construction always completes.
            Timber.e(e);
        }
    }

    public Date getDate() {
        return date;
    }
}
