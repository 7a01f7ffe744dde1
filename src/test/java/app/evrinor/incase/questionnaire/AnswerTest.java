/*
 * Fills in one question page per answer type, presses next and checks the value written for it,
 * grouped as text, personal details, amounts, addresses, and information and choice answers. The
 * send helper asserts that the pager moved on, that the stored value equals the one the server
 * holds, and returns that value for field checks. Each test starts from the form opened in
 * openForm.
 */
package app.evrinor.incase.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import app.evrinor.incase.R;
import app.evrinor.incase.utilities.DateUtils;

import com.google.gson.JsonObject;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;

/**
 * Each answer, grouped by the value it writes, is stored, sent, and the next enabled question is
 * shown.
 */
public class AnswerTest extends QuestionnaireTest {

    @Before
    public void openForm() {
        open(FORM, "Property information form");
    }

    private static void type(View page, int field, String text) {
        ((EditText) page.findViewById(field)).setText(text);
    }

    /** Next, then the value as stored and as the server holds it, which must agree. */
    private JsonObject send(String id, View page) {
        // The row is read before next, since the expected pager item is counted from it.
        int row = indexOf(id);
        next(page);
        // The expected item is two past the row that indexOf gives, so a question at row 5 must
        // leave the pager on item 7.
        assertEquals(row + 2, pager().getCurrentItem());
        // The stored and server value objects are compared whole, so they must agree field for
        // field, JSON nulls included.
        JsonObject stored = stored(id).getAsJsonObject("value");
        assertEquals(stored, server(FORM, id).getAsJsonObject("value"));
        return stored;
    }

    @Test
    public void textAnswers() {
        View page = openQuestion("q27");
        type(page, R.id.questionnaire_free_text_et, "Keys with the agent");
        assertEquals("Keys with the agent", send("q27", page).get("text").getAsString());

        page = openQuestion("q06");
        type(page, R.id.questionnaire_nin_et, "ab123456c");
        // The NIN is sent upper-cased: ab123456c comes back as AB123456C.
        assertEquals("AB123456C", send("q06", page).get("text").getAsString());

        page = openQuestion("q03");
        type(page, R.id.question_email_et, "alex@example.com");
        assertEquals("alex@example.com", send("q03", page).get("email").getAsString());
    }

    /** Mended: an optional NIN left empty is sent as null (it used to be refused as invalid). */
    @Test
    public void optionalNinLeftEmptyIsSentAsNull() {
        View page = openQuestion("q06");
        // Nothing is typed, so the text key must be present and hold JSON null; a missing key
        // would make get return null and the call fail.
        assertTrue(send("q06", page).get("text").isJsonNull());
    }

    @Test
    public void personalAnswers() {
        View page = openQuestion("q02");
        type(page, R.id.question_name_title_et, "Mx");
        type(page, R.id.question_name_et, "Alex");
        type(page, R.id.question_last_name_et, "Morgan");
        JsonObject name = send("q02", page);
        assertEquals("Alex", name.get("first_name").getAsString());
        // Middle names is left blank and must come back as JSON null, not an empty string.
        assertTrue(name.get("middle_names").isJsonNull());
        assertEquals("Morgan", name.get("last_name").getAsString());

        page = openQuestion("q04");
        type(page, R.id.questionnaire_free_text_et, "07911 123456");
        CheckBox comment = page.findViewById(R.id.phone_number_checkbox);
        // The checkbox label is checked against the string resource before it is clicked and the
        // comment typed.
        assertEquals(app.getString(R.string.question_phone_number_comment_text), comment.getText().toString());
        comment.performClick();
        type(page, R.id.phone_number_comment_et, "Evenings only");
        JsonObject phone = send("q04", page);
        // The local number 07911 123456 is sent as +447911123456, with spaces dropped and the
        // leading 0 replaced by +44.
        assertEquals("+447911123456", phone.get("phoneNumber").getAsString());
        assertEquals("Evenings only", phone.get("comment").getAsString());

        page = openQuestion("q05");
        ((DatePicker) page.findViewById(R.id.datePicker1)).updateDate(1990, Calendar.MAY, 17);
        // The sent date is an ISO 8601 UTC string read back through DateUtils; only year and day
        // of month are compared.
        Calendar date = Calendar.getInstance();
        date.setTime(DateUtils.fromISO8601UTC(send("q05", page).get("date").getAsString()));
        assertEquals(1990, date.get(Calendar.YEAR));
        assertEquals(17, date.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void amountAnswers() {
        View page = openQuestion("q10");
        type(page, R.id.question_money_et, "185000.50");
        JsonObject money = send("q10", page);
        // A delta of 0 means 185000.50 must parse to exactly 185000.5; the currency is not typed,
        // yet it comes back as GBP.
        assertEquals(185000.5, money.get("amount").getAsDouble(), 0);
        assertEquals("GBP", money.get("currency").getAsString());

        page = openQuestion("q11");
        type(page, R.id.question_sort_code_1_et, "20");
        type(page, R.id.question_sort_code_2_et, "00");
        type(page, R.id.question_sort_code_3_et, "00");
        type(page, R.id.question_account_number_et, "55779911");
        JsonObject bank = send("q11", page);
        // The three sort code boxes are joined with no separators, so 20, 00 and 00 become 200000.
        assertEquals("200000", bank.get("sort_code").getAsString());
        assertEquals("55779911", bank.get("account_number").getAsString());
    }

    @Test
    public void addressAnswers() {
        View page = openQuestion("q07");
        type(page, R.id.question_address_house_number_et, "12 Elm Grove");
        type(page, R.id.question_address_city_et, "Manchester");
        type(page, R.id.question_address_postcode_et, "M20 6PL");
        JsonObject address = send("q07", page);
        // Number and street go into one field on this page; locality is left empty and must be
        // JSON null.
        assertEquals("12 Elm Grove", address.get("house_number_street_name").getAsString());
        assertTrue(address.get("locality").isJsonNull());

        page = openQuestion("q08");
        // Manual entry is chosen before the separate street field is filled.
        page.findViewById(R.id.manual_button).performClick();
        type(page, R.id.question_address_house_number_et, "3");
        type(page, R.id.question_address_street_et, "Mill Lane");
        type(page, R.id.question_address_city_et, "Leeds");
        type(page, R.id.question_address_postcode_et, "LS1 5JA");
        JsonObject split = send("q08", page);
        assertEquals("Mill Lane", split.get("street_name").getAsString());
        assertEquals("LS1 5JA", split.get("postcode").getAsString());
    }

    @Test
    public void informationAndChoices() {
        View page = openQuestion("q01");
        // The information page has no input, yet passing it still writes a read_at key.
        assertTrue(send("q01", page).has("read_at"));

        page = openQuestion("q15");
        ListView choices = page.findViewById(R.id.multi_selection_options_layout2);
        // Only the second row is checked, so choice 0 is sent with selected 0 and choice 1 with
        // selected 1.
        choices.setItemChecked(1, true);
        JsonObject chosen = send("q15", page);
        assertEquals(0, chosen.getAsJsonArray("choices").get(0).getAsJsonObject().get("selected").getAsInt());
        assertEquals(1, chosen.getAsJsonArray("choices").get(1).getAsJsonObject().get("selected").getAsInt());
    }
}
