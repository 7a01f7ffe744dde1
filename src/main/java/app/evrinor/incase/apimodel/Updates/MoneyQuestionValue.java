/*
 * Reads the amount of a money answer from the question's JSON in the constructor and exposes it
 * through getAmount(). The currency in the JSON is not read here.
 */
package app.evrinor.incase.apimodel.Updates;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Money answers read from {"value":{"amount":12.5,"currency":"GBP"}}; amount is null when absent or JSON null.
 */
public class MoneyQuestionValue extends QuestionValue {

    Double amount;

    public MoneyQuestionValue(String jsonValue, String id, String name, List<String> tags, String type, String question, boolean isRequired, String information, boolean isRule, boolean isEnabled, String skipTo, String skipToYes, String skipToNo) {
        super(jsonValue, id, name, tags, type, question, isRequired, information, isRule, isEnabled, skipTo, skipToYes, skipToNo);

        try {
            JSONObject jsonObject = new JSONObject(jsonValue);

            if (jsonObject.has("value")) {
                JSONObject valueJson = jsonObject.getJSONObject("value");
                // isNull covers both a missing and a JSON-null amount, leaving the field null.
                // getDouble accepts a number, or numeric text such as "12.50", which becomes 12.5.
                // Any other text throws and is handled below.
                if (!valueJson.isNull("amount")) {
                    this.amount = valueJson.getDouble("amount");
                }
            }
        } catch (JSONException e) {
            // The error is logged and amount keeps whatever it held, null if it had not been set.
            Timber.e(e);
        }
    }

    public Double getAmount() {
        return amount;
    }
}
