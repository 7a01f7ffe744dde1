/*
 * Turns a single-choice answer's choices array into an ordered list of QuestionValueOption, parsed
 * once in the constructor and returned by getOptions(). Nothing here checks that at most one
 * choice is selected; each choice keeps its own flag.
 */
package app.evrinor.incase.apimodel.Updates;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Single-choice answers read from {"value":{"choices":[{"name","selected":0|1,"skipTo"}]}}, in their order.
 */
public class RadioQuestionValue extends QuestionValue {

    /**
     * Initialised empty, so an answer without choices gives an empty list, never null.
     */
    List<QuestionValueOption> options = new ArrayList<>();

    public RadioQuestionValue(String jsonValue, String id, String name, List<String> tags, String type, String question, boolean isRequired, String information, boolean isRule, boolean isEnabled, String skipTo, String skipToYes, String skipToNo) {
        super(jsonValue, id, name, tags, type, question, isRequired, information, isRule, isEnabled, skipTo, skipToYes, skipToNo);

        try {
            JSONObject jsonObject = new JSONObject(jsonValue);

            if (jsonObject.has("value")) {
                JSONObject valueJson = jsonObject.getJSONObject("value");
                if (valueJson.has("choices")) {
                    JSONArray choices = valueJson.getJSONArray("choices");
                    for (int i = 0; i < choices.length(); i++) {
                        JSONObject choice = choices.getJSONObject(i);
                        // A missing name becomes "", only "selected":1 counts as selected, and an
                        // absent or null skipTo becomes null. For example,
                        // {"name":"Yes","selected":1,"skipTo":"q7"} gives ("Yes", true, "q7"), and
                        // {"name":"No"} gives ("No", false, null).
                        options.add(new QuestionValueOption(choice.optString("name"),
                                choice.optInt("selected") == 1,
                                choice.isNull("skipTo") ? null : choice.getString("skipTo")));
                    }
                }
            }
        } catch (JSONException e) {
            // Errors are logged. Options parsed before the failure remain in the list.
            Timber.e(e);
        }
    }

    public List<QuestionValueOption> getOptions() {
        return options;
    }
}
