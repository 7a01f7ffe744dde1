/*
 * Deserializes one question's JSON into a QuestionValue whose concrete subclass is picked from its
 * "type" field. The Gson element is turned back into text and reparsed with org.json. The fields
 * every question shares are read with defaults, then passed with the raw text to the chosen
 * constructor. A JSON null gives a placeholder QuestionValue. Any JSONException is logged and
 * makes the result null. "name" and unrecognised types both become FullNameQuestionValue and take
 * extra fields from the same JSON object.
 */
package app.evrinor.incase.networking.GsonTypeConverters;

import app.evrinor.incase.apimodel.Updates.AddressUKQuestionValue;
import app.evrinor.incase.apimodel.Updates.AddressUKSplitQuestionValue;
import app.evrinor.incase.apimodel.Updates.BankDetailsQuestionValue;
import app.evrinor.incase.apimodel.Updates.BooleanQuestionValue;
import app.evrinor.incase.apimodel.Updates.DateQuestionValue;
import app.evrinor.incase.apimodel.Updates.FreetextQuestionValue;
import app.evrinor.incase.apimodel.Updates.FullNameQuestionValue;
import app.evrinor.incase.apimodel.Updates.ImagesQuestionValue;
import app.evrinor.incase.apimodel.Updates.MoneyQuestionValue;
import app.evrinor.incase.apimodel.Updates.MultiSelectQuestionValue;
import app.evrinor.incase.apimodel.Updates.PhoneNumberQuestionValue;
import app.evrinor.incase.apimodel.Updates.QuestionValue;
import app.evrinor.incase.apimodel.Updates.RadioQuestionValue;
import app.evrinor.incase.utilities.DateUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class QuestionValueTypeConverter implements JsonDeserializer<QuestionValue> {

    @Override
    public QuestionValue deserialize(
            JsonElement json,
            Type typeOfT,
            JsonDeserializationContext context
    ) throws JsonParseException {
        // A JSON null gets a placeholder rather than null: every string is "", required and
        // isEnabled are true, and isRule is false. Unlike the parsed path, skipToYes and skipToNo
        // are "" here, not null.
        if (json.isJsonNull()) {
            List<String> tags = new ArrayList<>();
            return new QuestionValue("", "", "", tags, "", "", true, "", false, true, "", "", "");
        }

        final JSONObject jsonObject;
        final JSONArray jsonArray;
        final boolean required;
        final String id;
        final String name;
        final String type;
        final String information;
        final String question;
        final boolean isRule;
        final boolean isEnabled;
        final String jsonString;
        final String skipTo;
        final String skipToYes;
        final String skipToNo;

        List<String> tags;

        QuestionValue questionValue;

        try {
            // The raw text is kept so it can be the first constructor argument, handing each
            // subclass the full original JSON for its own fields.
            jsonString = json.toString();
            jsonObject = new JSONObject(jsonString);
            // Every optional key falls back to a default only when absent; a present key of the
            // wrong kind makes getBoolean/getString throw, and the whole question becomes null.
            required = jsonObject.has("required") ? jsonObject.getBoolean("required") : true;
            type = jsonObject.has("type") ? jsonObject.getString("type") : "";
            id = jsonObject.has("id") ? jsonObject.getString("id") : "";
            name = jsonObject.has("name") ? jsonObject.getString("name") : "";
            // "tags" has no has() check, so a missing or non-array "tags" throws JSONException and
            // the whole question deserializes to null.
            jsonArray = jsonObject.getJSONArray("tags");
            tags = parseTags(jsonArray);
            question = jsonObject.has("question") ? jsonObject.getString("question") : "";
            information = jsonObject.has("information") ? jsonObject.getString("information") : "";
            isRule = jsonObject.has("isRule") ? jsonObject.getBoolean("isRule") : false;
            isEnabled = jsonObject.has("isEnabled") ? jsonObject.getBoolean("isEnabled") : true;
            skipTo = jsonObject.has("skipTo") ? jsonObject.getString("skipTo") : "";
            // Absent skipToYes and skipToNo become null, while an absent skipTo becomes "", so
            // code reading these two must handle null.
            skipToYes = jsonObject.has("skipToYes") ? jsonObject.getString("skipToYes") : null;
            skipToNo = jsonObject.has("skipToNo") ? jsonObject.getString("skipToNo") : null;


            // A missing "type" leaves type as "", which matches no case and falls to default.
            switch (type) {
                case "money":
                    questionValue = new MoneyQuestionValue(jsonString, id, name, tags, type, question, required, information, isRule, isEnabled, skipTo, skipToYes, skipToNo);
                    break;
                case "multiselect":
                    questionValue = new MultiSelectQuestionValue(jsonString, id, name, tags, type, question, required, information, isRule, isEnabled, skipTo, skipToYes, skipToNo);
                    break;
                case "image":
                    questionValue = new ImagesQuestionValue(jsonString, id, name, tags, type, question, required, information, isRule, isEnabled, skipTo, skipToYes, skipToNo);
                    break;
                case "boolean":
                    questionValue = new BooleanQuestionValue(jsonString, id, name, tags, type, question, required, information, isRule, isEnabled, skipTo, skipToYes, skipToNo);
                    break;
                case "addressuk":
                    questionValue = new AddressUKQuestionValue(jsonString, id, name, tags, type, question, required, information, isRule, isEnabled, skipTo, skipToYes, skipToNo);
                    break;
                case "radio":
                    questionValue = new RadioQuestionValue(jsonString, id, name, tags, type, question, required, information, isRule, isEnabled, skipTo, skipToYes, skipToNo);
                    break;
                case "addressuk-split":
                    questionValue = new AddressUKSplitQuestionValue(jsonString, id, name, tags, type, question, required, information, isRule, isEnabled, skipTo, skipToYes, skipToNo);
                    break;
                case "date":
                    questionValue = new DateQuestionValue(jsonString, id, name, tags, type, question, required, information, isRule, isEnabled, skipTo, skipToYes, skipToNo);
                    break;
                case "bankdetails":
                    questionValue = new BankDetailsQuestionValue(jsonString, id, name, tags, type, question, required, information, isRule, isEnabled, skipTo, skipToYes, skipToNo);
                    break;
                case "freetext":
                    questionValue = new FreetextQuestionValue(jsonString, id, name, tags, type, question, required, information, isRule, isEnabled, skipTo, skipToYes, skipToNo);
                    break;
                case "phone-number":
                    questionValue = new PhoneNumberQuestionValue(jsonString, id, name, tags, type, question, required, information, isRule, isEnabled, skipTo, skipToYes, skipToNo);
                    break;
                // "name" copies read_at onto the FullNameQuestionValue, but not version.
                case "name":
                    questionValue = new FullNameQuestionValue(jsonString, id, name, tags, type, question, required, information, isRule, isEnabled, skipTo, skipToYes, skipToNo);
                    setReadAt(questionValue, jsonObject);
                    break;
                // Any other type, including "", becomes a FullNameQuestionValue with both read_at
                // and version copied from the same JSON object.
                default:
                    questionValue = new FullNameQuestionValue(jsonString, id, name, tags, type, question, required, information, isRule, isEnabled, skipTo, skipToYes, skipToNo);
                    setReadAt(questionValue, jsonObject);
                    setVersion(questionValue, jsonObject);
                    break;
            }

        } catch (JSONException e) {
            // Only JSONException is caught; it is logged and null is returned in place of a
            // question.
            Timber.e(e);
            return null;
        }

        return questionValue;
    }

    /**
     * Collects the array's entries as strings. An entry that getString rejects is logged and
     * skipped, so the list can be shorter than the array rather than failing the question.
     */
    private static List<String> parseTags(JSONArray jsonArray) {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                tags.add(jsonArray.getString(i));
            } catch (JSONException e) {
                Timber.e(e);
            }
        }
        return tags;
    }

    /**
     * Returns the raw value for key, or null when the key is absent. A key present with JSON null
     * comes back as JSONObject.NULL, not Java null.
     */
    public static Object tryToGet(JSONObject jsonObj, String key) {
        if (jsonObj.has(key)) {
            return jsonObj.opt(key);
        }
        return null;
    }

    private QuestionValue setReadAt(QuestionValue questionValueObject, JSONObject jsonObject) throws JSONException {
        // read_at is applied only when present and not JSON null, so a null read_at leaves the
        // object's read time unset. The text is parsed as ISO 8601 UTC by DateUtils. The object is
        // changed in place, so callers can ignore the return value.
        if (jsonObject.has("read_at") && !jsonObject.isNull("read_at")) {
            questionValueObject.setReadAt(
                    DateUtils.fromISO8601UTC(jsonObject.getString("read_at"))
            );
        }
        return questionValueObject;
    }

    private QuestionValue setVersion(QuestionValue questionValueObject, JSONObject jsonObject) throws JSONException {
        // getInt throws JSONException for a non-numeric version; that propagates to deserialize,
        // which then returns null for the whole question.
        if (jsonObject.has("version") && !jsonObject.isNull("version")) {
            questionValueObject.setVersion(jsonObject.getInt("version"));
        }
        return questionValueObject;
    }
}
