/*
 * Reads a bank-details answer, account number and sort code, from the question's JSON in the
 * constructor and exposes both through getters. The fields are filled once and never refreshed
 * from the JSON.
 */
package app.evrinor.incase.apimodel.Updates;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Bank details read from {"value":{"sort_code","account_number"}}. sort_code is "" rather than null when it is missing.
 */
public class BankDetailsQuestionValue extends QuestionValue {

    /**
     * Stays null when the JSON has no account_number.
     */
    String account_number;
    String sort_code = "";

    public BankDetailsQuestionValue(String jsonValue, String id, String name, List<String> tags, String type, String question, boolean isRequired, String information, boolean isRule, boolean isEnabled, String skipTo, String skipToYes, String skipToNo) {
        super(jsonValue, id, name, tags, type, question, isRequired, information, isRule, isEnabled, skipTo, skipToYes, skipToNo);

        try {
            JSONObject jsonObject = new JSONObject(jsonValue);

            if (jsonObject.has("value")) {
                JSONObject valueJson = jsonObject.getJSONObject("value");
                if (valueJson.has("account_number")) {
                    // getString coerces a numeric value, so an account_number of 12345678 is
                    // stored as the text "12345678".
                    this.account_number = valueJson.getString("account_number");
                }
                if (valueJson.has("sort_code")) {
                    this.sort_code = valueJson.getString("sort_code");
                }
            }
        } catch (JSONException e) {
            // Bad JSON, or a "value" that is not an object, is logged and skipped, leaving
            // account_number null and sort_code at its default.
            Timber.e(e);
        }
    }

    public String getAccount_number() {
        return account_number;
    }

    public String getSort_code() {
        return sort_code;
    }
}
