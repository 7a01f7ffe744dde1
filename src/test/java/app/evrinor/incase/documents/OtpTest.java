/*
 * Drives OTPActivity for document 2002 against BackendStub after BackendTest has logged in and
 * chosen case 101. One test grants SMS permission, sends a code, delivers a built SMS broadcast
 * carrying the code BackendStub recorded, and checks that the pin fills in and verifying starts
 * PartySelectionActivity with the document's extras. The other denies the permission, enters a
 * code that cannot match, expects a refusal toast, and moves the main looper's clock to check when
 * the resend button turns on.
 */
package app.evrinor.incase.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Telephony;
import android.view.View;
import android.widget.TextView;

import app.evrinor.incase.PartySelectionActivity;
import app.evrinor.incase.R;
import app.evrinor.incase.otp.OTPActivity;
import app.evrinor.incase.stub.BackendStub;
import app.evrinor.incase.utilities.Constants;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class OtpTest extends BackendTest {

    /**
     * The extras mark 2002 as a TR1 document that is not fully signed; setup takes the activity
     * through create, start and resume.
     */
    private ActivityController<OTPActivity> open() {
        Intent intent = new Intent(app, OTPActivity.class)
                .putExtra("DOCUMENT_ID", 2002L).putExtra("IS_FULLY_SIGNED", false).putExtra("IS_TR1_DOCUMENT", true);
        return Robolectric.buildActivity(OTPActivity.class, intent).setup();
    }

    private static void codeSent() {
        // The toast is the only sign these tests wait on that the send request has come back.
        waitFor(() -> "OTP code sent successfully".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theTextedCodeFillsInAndOpensPartySelection() {
        // Granted before the activity opens, so sending the code raises no permission request in
        // this test.
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS);
        ActivityController<OTPActivity> controller = open();
        OTPActivity activity = controller.get();
        activity.findViewById(R.id.send_otp_button).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.screen_two).getVisibility());
        codeSent();

        app.sendBroadcast(sms("Your InCase code is " + BackendStub.sentOtp(EMAIL) + "."));
        shadowOf(Looper.getMainLooper()).idle();
        // The activity the broadcast led the app to start is handed back to OTPActivity as a new
        // intent, and the pin assertion below relies on that delivery.
        controller.newIntent(nextActivity());

        assertEquals(BackendStub.sentOtp(EMAIL), ((TextView) activity.findViewById(R.id.pinView)).getText().toString());
        activity.findViewById(R.id.verify_button).performClick();
        // Verification replies arrive on the main looper, so waitFor keeps idling it until the
        // activity finishes.
        waitFor(activity::isFinishing);
        Intent next = nextActivity();
        assertEquals(PartySelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2002, next.getLongExtra("DOCUMENT_ID", 0));
        assertTrue(next.getBooleanExtra("IS_TR1_DOCUMENT", false));
    }

    @Test
    public void withoutLeaveToReadTextsTheCodeIsSentOnceAskedAndAWrongOneIsRefused() {
        OTPActivity activity = open().get();
        TextView resend = activity.findViewById(R.id.resend_otp_btn);
        activity.findViewById(R.id.send_otp_button).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Constants.RECEIVE_SMS_REQUEST_CODE, asked.requestCode);
        // Answering the request as denied still lets the code go out, as the toast wait below
        // shows.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        codeSent();
        assertFalse(resend.isEnabled());

        ((TextView) activity.findViewById(R.id.pinView)).setText("000000".equals(BackendStub.sentOtp(EMAIL)) ? "111111" : "000000");
        // The pin set just above is whichever of two codes differs from the sent one, so this
        // verification must be refused and the activity stay open.
        activity.findViewById(R.id.verify_button).performClick();
        waitFor(() -> "Invalid OTP Code. Please check and try again!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // idleFor moves the main looper's clock forward: after 30 s the resend button is still
        // off, and after 61 s in total it is on, so its timer ends between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(resend.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(resend.isEnabled());
    }

    /** A received text as the phone delivers it: one GSM SMS-DELIVER PDU, UCS-2 text. */
    private static Intent sms(String text) {
        // UCS-2 text is written as big-endian UTF-16, two bytes for each character of this text.
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // Fixed header bytes; the last one holds the body's length in bytes.
        pdu.writeBytes(new byte[] {0x00, 0x04, 0x04, (byte) 0x81, 0x21, 0x43, 0x00, 0x08,
                0x42, 0x20, 0x11, 0x21, 0x43, 0x65, 0x00, (byte) body.length});
        pdu.writeBytes(body);
        // The 3gpp format tells the platform to parse the PDUs as GSM rather than CDMA.
        return new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[] {pdu.toByteArray()}).putExtra("format", "3gpp");
    }
}
