/*
 * Tests the witness form shown before signing the TR1 document 2002. Setup seeds the case, stores
 * the signatory UUID in preferences, and patches witness wit-2002-a on the server through the API
 * client. It then opens WitnessDetailsActivity and waits until the saved name appears in the form.
 * One test sends a changed phone number and follows the confirmation screen into signature
 * capture. The other checks the per-field errors and that a refused submit leaves the server
 * record unchanged.
 */
package app.evrinor.incase.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import app.evrinor.incase.R;
import app.evrinor.incase.SignatureCaptureActivity;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.otp.ConfirmWitnessActivity;
import app.evrinor.incase.witness.WitnessDetails;
import app.evrinor.incase.witness.WitnessDetailsActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class WitnessTest extends BackendTest {
    private WitnessDetailsActivity activity;
    /**
     * These are the three form inputs, found once in setup and used by both tests.
     */
    private EditText name, email, phone;

    /** The witness was named earlier; the form opens for the TR1 document's signatory. */
    @Before
    public void openTheForm() throws Exception {
        syncCase();
        prefs().edit().putString("SIGNATORY_UUID", "sig-2002-a").commit();
        WitnessDetails details = new WitnessDetails();
        details.setName("Sam Taylor");
        details.setEmail("sam.taylor@example.com");
        details.setTelephone_number("+447400123456");
        // The patch must succeed before the screen opens, because the form is expected to load
        // these values from the server.
        assertTrue(IncaseApiClient.getAuthorizedInstance("", false).getWitnessApi()
                .patchWitnessDetails("wit-2002-a", details).execute().isSuccessful());

        Intent intent = new Intent(app, WitnessDetailsActivity.class).putExtra("DOCUMENT_ID", 2002L).putExtra("IS_TR1_DOCUMENT", true);
        activity = Robolectric.buildActivity(WitnessDetailsActivity.class, intent).setup().get();
        name = activity.findViewById(R.id.witness_name_et);
        email = activity.findViewById(R.id.witness_email_et);
        phone = activity.findViewById(R.id.witness_phone_et);
        // The form fills asynchronously, so the tests start only once it holds the server's
        // values.
        waitFor(() -> "Sam Taylor".equals(name.getText().toString()));
    }

    private JsonObject witnessOnServer() {
        return server("api/v1/witnesses/wit-2002-a").getAsJsonObject();
    }

    @Test
    public void theWitnessIsLoadedSentInE164AndConfirmedBeforeSigning() {
        assertEquals("sam.taylor@example.com", email.getText().toString());
        // The witness is also stored locally, under document 2002 and user 7.
        assertEquals("Sam Taylor", io(() -> db.witnessDao().getWitnessByDocumentIdAndUserIdSync(2002, 7).getName()));

        phone.setText("+44 7400 654321");
        activity.findViewById(R.id.witness_details_next_btn).performClick();

        waitFor(activity::isFinishing);
        // The number typed with spaces reaches the server with its spaces removed, in E.164 form.
        assertEquals("+447400654321", witnessOnServer().get("telephone_number").getAsString());
        Intent confirm = nextActivity();
        assertEquals(ConfirmWitnessActivity.class.getName(), confirm.getComponent().getClassName());
        ConfirmWitnessActivity confirmation = Robolectric.buildActivity(ConfirmWitnessActivity.class, confirm).setup().get();
        confirmation.findViewById(R.id.confirm_witness_next_button).performClick();
        Intent sign = nextActivity();
        assertEquals(SignatureCaptureActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("DOCUMENT", sign.getStringExtra("SIGNATURE_TYPE"));
        assertEquals(2002, sign.getLongExtra("DOCUMENT_ID", 0));
        assertTrue(sign.getBooleanExtra("IS_TR1_DOCUMENT", false));
    }

    @Test
    public void nameEmailAndPhoneAreChecked() {
        name.setText("Sam");
        // Name and email are checked when a field loses focus, so the test calls each focus
        // listener directly with hasFocus false.
        name.getOnFocusChangeListener().onFocusChange(name, false);
        assertEquals("Witness name is invalid", name.getError().toString());
        email.setText("sam.taylor@");
        email.getOnFocusChangeListener().onFocusChange(email, false);
        assertEquals("Witness email is invalid", email.getError().toString());

        email.setText("");
        activity.findViewById(R.id.witness_details_next_btn).performClick();
        assertEquals("Witness email is required", email.getError().toString());
        // With the email empty, the phone gets no error at this point.
        assertNull(phone.getError());

        phone.setText("");
        // Clearing the phone brings back the country prefix, so the field does not stay empty.
        assertEquals("+44", phone.getText().toString().trim());
        email.setText("sam.taylor@example.com");
        phone.setText("+44 7400 1");
        activity.findViewById(R.id.witness_details_next_btn).performClick();
        // A number too short to be valid is refused: the screen stays open and the server still
        // holds the number patched in setup.
        assertEquals("Incorrect phone number", phone.getError().toString());
        assertFalse(activity.isFinishing());
        assertEquals("+447400123456", witnessOnServer().get("telephone_number").getAsString());
    }
}
