/*
 * Reads the ID-check applicant id and completion time from the question's JSON in the constructor.
 * completedAt is kept as raw text, not converted to a Date.
 */
package app.evrinor.incase.apimodel.Updates;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * ID-check answers read from {"value":{"applicant_id","completed_at"}}; each is null when absent or JSON null.
 */
public class IdCheckQuestionValue extends QuestionValue {

    String applicantId;
    String completedAt;

    public IdCheckQuestionValue(String jsonValue, String id, String name, List<String> tags, String type, String question, boolean isRequired, String information, boolean isRule, boolean isEnabled, String skipTo, String skipToYes, String skipToNo) {
        super(jsonValue, id, name, tags, type, question, isRequired, information, isRule, isEnabled, skipTo, skipToYes, skipToNo);

        try {
            JSONObject jsonObject = new JSONObject(jsonValue);

            // With no "value" key both fields stay null.
            if (jsonObject.has("value")) {
                JSONObject valueJson = jsonObject.getJSONObject("value");
                // isNull is true both when the key is missing and when it holds JSON null.
                // getString is therefore reached only for a real value, and a missing key does not
                // throw.
                this.applicantId = valueJson.isNull("applicant_id") ? null : valueJson.getString("applicant_id");
                this.completedAt = valueJson.isNull("completed_at") ? null : valueJson.getString("completed_at");
            }
        } catch (JSONException e) {
            // A "value" that is not an object, or malformed JSON, is logged and both fields stay
            // as set so far.
            Timber.e(e);
        }
    }

    public String getApplicantId() {
        return applicantId;
    }

    public String getCompletedAt() {
        return completedAt;
    }
}
