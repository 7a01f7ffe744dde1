/*
 * Lists the values of the JSON object passed in the "jsonString" extra, one row per top-level key,
 * in a multiple-choice ListView. Only the values are shown, in the order the JSONObject key
 * iterator yields them. A parse failure is logged, and the list is then left without an adapter.
 */
package app.evrinor.incase;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.evrinor.incase.databinding.ActivityQuestionnaireValidationBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class QuestionnaireValidation extends AppCompatActivity {

    private ActivityQuestionnaireValidationBinding binding;
    ListView validationList;
    private String jsonString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityQuestionnaireValidationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        validationList = binding.questionnaireValidationList;

        //retrieve the json string from the intent
        jsonString = getIntent().getExtras().getString("jsonString");

        String displayString;

        try {
            List<String> list = new ArrayList<>();

            // Throws JSONException when the text is not a JSON object; control then jumps straight
            // to the catch.
            JSONObject obj = new JSONObject(jsonString);

            Iterator<String> keys = obj.keys();

            while(keys.hasNext() ) {
                String key = keys.next();
                // A nested object or array is shown as its JSON text; numbers and booleans are
                // shown in their string form.
                displayString = obj.get(key).toString();

                list.add(displayString);
            }

            ArrayAdapter<String> arrayAdapter;
            arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list);

            validationList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            validationList.setAdapter(arrayAdapter);
        } catch (JSONException e) {
            Timber.e(e);
        }
    }
}
