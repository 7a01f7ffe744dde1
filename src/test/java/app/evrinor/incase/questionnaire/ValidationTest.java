package app.evrinor.incase.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import app.evrinor.incase.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Field rules: nothing invalid is stored or sent; the server's refusal is shown. */
public class ValidationTest extends QuestionnaireTest {

    @Before
    public void openForm() {
        open(FORM, "Property information form");
    }

    /** Taps Next on an invalid entry: the page stays, the field says why, nothing changes. */
    private void refused(String id, int field, String text, String error) {
        View page = openQuestion(id);
        int shown = pager().getCurrentItem();
        String before = io(() -> db.questionsDao().getSyncQuestion(id)).getValue();
        EditText editText = page.findViewById(field);
        // the page may still show the error of an earlier try; the check below waits for this one's
        editText.setError(null);
        editText.setText(text);
        page.findViewById(R.id.question_next_button).performClick();
        waitFor(() -> editText.getError() != null);

        assertEquals(error, editText.getError().toString());
        assertTrue(page.findViewById(R.id.question_next_button).isEnabled());
        assertEquals(shown, pager().getCurrentItem());
        assertEquals(before, io(() -> db.questionsDao().getSyncQuestion(id)).getValue());
    }

    @Test
    public void ninMustBeANationalInsuranceNumber() {
        refused("q06", R.id.questionnaire_nin_et, "GB123456C", "The NIN number is invalid");
    }

    /** Mended: unparsable and empty input used to send a blank value or leave the spinner on. */
    @Test
    public void phoneMustBeAValidNumber() {
        refused("q04", R.id.questionnaire_free_text_et, "01234", "Incorrect phone number");
        refused("q04", R.id.questionnaire_free_text_et, "call me", "Incorrect phone number");
        refused("q04", R.id.questionnaire_free_text_et, "", "Incorrect phone number");
    }

    @Test
    public void moneyThatIsNotANumberIsSentWithoutAnAmount() {
        View page = openQuestion("q10");
        ((EditText) page.findViewById(R.id.question_money_et)).setText("12.5.0");
        next(page);

        assertTrue(stored("q10").getAsJsonObject("value").get("amount").isJsonNull());
        assertTrue(server(FORM, "q10").getAsJsonObject("value").get("amount").isJsonNull());
    }

    /** Mended: the server's refusal used to end the send with a NullPointerException. */
    @Test
    public void aRefusedSaveShowsTheServersMessage() throws Exception {
        onServer(FORM, q -> q.addProperty("completed_at", "2024-03-01T10:00:00Z"));
        View page = openQuestion("q27");
        ((EditText) page.findViewById(R.id.questionnaire_free_text_et)).setText("Late answer");
        page.findViewById(R.id.question_next_button).performClick();

        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(alert);
        assertEquals("This questionnaire has been completed and can no longer be changed.",
                org.robolectric.Shadows.shadowOf(alert).getMessage().toString());
    }
}
