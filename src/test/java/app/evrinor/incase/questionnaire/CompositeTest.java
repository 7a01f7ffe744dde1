/*
 * Fills composite question pages that combine radios, checklists, text, dates and money, presses
 * next and checks each part of the value. The send helper asserts that the stored and server
 * copies agree and returns the stored one. Some tests first edit a question on the server with
 * onServer and only then open the form, covering a missing money entry and a radio choice with a
 * skip rule.
 */
package app.evrinor.incase.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import app.evrinor.incase.R;

import com.google.gson.JsonObject;

import org.junit.Test;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

/** Composite questions: each sub-answer is stored and sent, and a radio's skip rule applies. */
public class CompositeTest extends QuestionnaireTest {

    /** Taps a segment, as the user does. */
    private static void choose(View page, int selector, int position) {
        ((SegmentedControl<?>) page.findViewById(selector)).findSegmentByAbsolutePosition(position)
                .getSectionView().performClick();
    }

    private static void type(View page, int field, String text) {
        ((EditText) page.findViewById(field)).setText(text);
    }

    /** Next, then the value as stored, which the server must hold too. */
    private JsonObject send(String id, View page) {
        // No pager position is checked here; tests that depend on where the pager lands check
        // shownQuestion.
        next(page);
        JsonObject stored = stored(id).getAsJsonObject("value");
        assertEquals(stored, server(FORM, id).getAsJsonObject("value"));
        return stored;
    }

    private static int selected(JsonObject radio, int choice) {
        // Returns the 0 or 1 selected flag of one choice; an index past the list throws.
        return radio.getAsJsonArray("choices").get(choice).getAsJsonObject().get("selected").getAsInt();
    }

    @Test
    public void radioWithTextDateOrChoices() {
        open(FORM, "Property information form");
        View page = openQuestion("q13");
        choose(page, R.id.question_radio_free_text_selector, 0);
        type(page, R.id.questionnaire_radio_free_text_et, "My godmother");
        JsonObject value = send("q13", page);
        // Segment 0 maps to choice 0, which must now read selected 1.
        assertEquals(1, selected(value.getAsJsonObject("radio"), 0));
        assertEquals("My godmother", value.getAsJsonObject("freetext").get("text").getAsString());

        page = openQuestion("q17");
        choose(page, R.id.question_radio_date_selector, 0);
        ((DatePicker) page.findViewById(R.id.datePicker)).updateDate(2024, 5, 28);
        value = send("q17", page);
        assertEquals(1, selected(value.getAsJsonObject("radio"), 0));
        assertTrue(value.getAsJsonObject("date").get("date").getAsString().startsWith("2024-06-2"));

        page = openQuestion("q16");
        ((ListView) page.findViewById(R.id.question_multi_free_text_list_view)).setItemChecked(2, true);
        // Row 2 of the checklist and the typed text are sent together, the text under freetext.
        type(page, R.id.question_multi_free_text_et, "A garden room");
        value = send("q16", page);
        assertEquals(1, selected(value.getAsJsonObject("multiselect"), 2));
        assertEquals("A garden room", value.getAsJsonObject("freetext").get("text").getAsString());

        page = openQuestion("q19");
        // Segment 1 of the first selector lands in radio, and segment 0 of the second lands in
        // radio2.
        choose(page, R.id.question_radio_radio_money_free_text_selector, 1);
        choose(page, R.id.question_radio_radio_money_free_text_selector2, 0);
        value = send("q19", page);
        assertEquals(1, selected(value.getAsJsonObject("radio"), 1));
        assertEquals(1, selected(value.getAsJsonObject("radio2"), 0));
    }

    /** Mended: with no stored money entry, an amount of "." is sent as null and the radio choices are kept. */
    @Test
    public void radioRadioMoneyWithoutStoredMoneyKeepsChoices() throws Exception {
        // Removes q19's money object on the server, so the page opens with no stored money entry.
        onServer(FORM, q -> question(q, "q19").getAsJsonObject("value").remove("money"));
        open(FORM, "Property information form");
        View page = openQuestion("q19");
        choose(page, R.id.question_radio_radio_money_free_text_selector, 2);
        choose(page, R.id.question_radio_radio_money_free_text_selector2, 1);
        // A lone dot is not a number; the amount must be sent as JSON null while both radios keep
        // their choices.
        type(page, R.id.question_radio_radio_money_free_text_balance_et, ".");
        JsonObject value = send("q19", page);
        assertEquals(1, selected(value.getAsJsonObject("radio"), 2));
        assertEquals(1, selected(value.getAsJsonObject("radio2"), 1));
        assertTrue(value.getAsJsonObject("money").get("amount").isJsonNull());
    }

    @Test
    public void textRadioMoneyAndText() {
        open(FORM, "Property information form");
        View page = openQuestion("q20");
        type(page, R.id.question_free_text_radio_money_free_text_top_et, "My parents");
        choose(page, R.id.question_free_text_radio_money_free_text_radio_selector, 0);
        type(page, R.id.question_free_text_radio_money_free_text_balance_et, "20000");
        type(page, R.id.question_free_text_radio_money_free_text_bottom_et, "A gift, not a loan");
        JsonObject value = send("q20", page);
        assertEquals("My parents", value.getAsJsonObject("freetext").get("text").getAsString());
        // The typed 20000 is read back as a double; a delta of 0 demands an exact match.
        assertEquals(20000, value.getAsJsonObject("money").get("amount").getAsDouble(), 0);
        assertEquals("A gift, not a loan", value.getAsJsonObject("freetext2").get("text").getAsString());

        page = openQuestion("q21");
        type(page, R.id.question_free_text_radio_radio_money_free_text_et, "My brother");
        choose(page, R.id.question_free_text_radio_radio_money_free_text_selector, 0);
        choose(page, R.id.question_free_text_radio_radio_money_free_text_selector2, 0);
        type(page, R.id.question_free_text_radio_radio_money_free_text_balance_et, "50");
        type(page, R.id.question_free_text_radio_radio_money_free_text_et2, "Weekly rent");
        value = send("q21", page);
        assertEquals("My brother", value.getAsJsonObject("freetext").get("text").getAsString());
        // Both selectors are at segment 0, and radio2 holds the second selector's choice.
        assertEquals(1, selected(value.getAsJsonObject("radio2"), 0));
        assertEquals(50, value.getAsJsonObject("money").get("amount").getAsDouble(), 0);
        assertEquals("Weekly rent", value.getAsJsonObject("freetext2").get("text").getAsString());
    }

    /** Mended: q21's money and second text are saved while the first radio shows them (not the second). */
    @Test
    public void textRadioRadioMoneyAndTextFollowTheFirstRadio() {
        open(FORM, "Property information form");
        View page = openQuestion("q21");
        choose(page, R.id.question_free_text_radio_radio_money_free_text_selector, 0);
        // The second selector is set to 1, so the saved money and text cannot come from its first
        // segment.
        choose(page, R.id.question_free_text_radio_radio_money_free_text_selector2, 1);
        type(page, R.id.question_free_text_radio_radio_money_free_text_balance_et, "320");
        type(page, R.id.question_free_text_radio_radio_money_free_text_et2, "Contributes monthly board");
        JsonObject value = send("q21", page);
        assertEquals(1, selected(value.getAsJsonObject("radio2"), 1));
        assertEquals(320, value.getAsJsonObject("money").get("amount").getAsDouble(), 0);
        assertEquals("Contributes monthly board", value.getAsJsonObject("freetext2").get("text").getAsString());
    }

    /** RadioMoneyFreeTextFragment: details belong to the first choice; the radio's rule skips. */
    @Test
    public void radioMoneyAndTextWithItsSkipRule() throws Exception {
        onServer(FORM, q -> {
            JsonObject question = question(q, "q18");
            // isRule turns the skip on, and only choice 1 gets a skipTo, pointing at q20.
            question.addProperty("isRule", true);
            question.getAsJsonObject("value").getAsJsonObject("radio").getAsJsonArray("choices").get(1)
                    .getAsJsonObject().addProperty("skipTo", "q20");
        });
        open(FORM, "Property information form");
        View page = openQuestion("q18");
        choose(page, R.id.question_radio_money_free_text_selector, 0);
        // Segment 0 shows the money layout; segment 1 sets it to GONE below.
        assertEquals(View.VISIBLE, page.findViewById(R.id.question_radio_money_free_text_money_layout).getVisibility());
        type(page, R.id.question_radio_money_free_text_balance_et, "4500");
        type(page, R.id.question_radio_money_free_text_et, "Paid from savings");
        JsonObject value = send("q18", page);
        assertEquals(4500, value.getAsJsonObject("money").get("amount").getAsDouble(), 0);
        assertEquals("Paid from savings", value.getAsJsonObject("freetext").get("text").getAsString());
        // Choice 0 has no skipTo, so q19 follows in order.
        assertEquals("q19", shownQuestion());

        page = openQuestion("q18");
        choose(page, R.id.question_radio_money_free_text_selector, 1);
        assertEquals(View.GONE, page.findViewById(R.id.question_radio_money_free_text_money_layout).getVisibility());
        value = send("q18", page);
        // With choice 1 the hidden details are sent as JSON null, not left out, even though 4500
        // and a text were saved on the first pass.
        assertTrue(value.getAsJsonObject("money").get("amount").isJsonNull());
        assertTrue(value.getAsJsonObject("freetext").get("text").isJsonNull());
        // The skip to q20 also disables q19 in the database.
        assertFalse(io(() -> db.questionsDao().getSyncQuestion("q19")).isEnabled());
        assertEquals("q20", shownQuestion());
    }
}
