/*
 * Tests the steps that follow choosing a party: read confirmation, choosing an option and
 * capturing the drawn signature. Each test seeds the case, puts the chosen party (and sometimes an
 * option) into preferences, and starts one screen with an intent that carries the document id and
 * the TR1 flag. The assertions check what each screen stores locally, in preferences or on the
 * server, and that the next screen receives the TR1 flag unchanged. A final test calls the
 * signature screen's trim directly on small bitmaps to pin down its cropping bounds.
 */
package app.evrinor.incase.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.evrinor.incase.DocumentChooseOptionsActivity;
import app.evrinor.incase.R;
import app.evrinor.incase.ReadConfirmationActivity;
import app.evrinor.incase.SignatureCaptureActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class SignDocumentTest extends BackendTest {

    /**
     * Builds an explicit intent by package and class name, because no caller screen starts these
     * activities here. It carries the two extras that each screen in this flow is given by the
     * tests.
     */
    private static Intent intent(Class<?> screen, long documentId, boolean tr1) {
        return new Intent().setClassName("app.evrinor.incase", screen.getName())
                .putExtra("DOCUMENT_ID", documentId).putExtra("IS_TR1_DOCUMENT", tr1);
    }

    @Test
    public void readConfirmationIsStoredForTheSelectedParty() {
        syncCase();
        prefs().edit().putString("SELECTED_PARTY_NAME", "Alex Morgan").commit();
        ReadConfirmationActivity activity = Robolectric.buildActivity(ReadConfirmationActivity.class,
                intent(ReadConfirmationActivity.class, 2001, true)).setup().get();

        activity.findViewById(R.id.btn_confirm).performClick();

        // The confirmation is looked up by document and party name, so a non-null time proves the
        // screen used the name from preferences.
        assertNotNull(io(() -> db.documentDao().getSyncDocumentReadConfirmationFor(2001, "Alex Morgan").getConfirmedReadAt()));
        Intent next = nextActivity();
        assertEquals(DocumentChooseOptionsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("IS_TR1_DOCUMENT", false));
    }

    @Test
    public void theChosenOptionIsKeptAndTheTr1FlagHandedOn() {
        syncCase();
        prefs().edit().putString("SELECTED_PARTY_NAME", "Alex Morgan").commit();
        DocumentChooseOptionsActivity activity = Robolectric.buildActivity(DocumentChooseOptionsActivity.class,
                intent(DocumentChooseOptionsActivity.class, 2001, true)).setup().get();
        SegmentedControl<?> options = activity.findViewById(R.id.sc_select_document_options);
        View next = activity.findViewById(R.id.btn_choose_options_next);
        // The options load after setup. Document 2001 has two of them, which keeps the screen open
        // for a choice.
        waitFor(() -> options.size() == 2);

        next.performClick();
        assertEquals("Please choose one option!", ShadowToast.getTextOfLatestToast());
        // The refused click must leave the screen open rather than moving on.
        assertFalse(activity.isFinishing());

        // Index 1 is the second option. It is saved below as opt-2001-b, together with the party
        // who chose it.
        options.getChildAt(1).performClick();
        next.performClick();

        assertEquals("opt-2001-b", pref("SELECTED_OPTION"));
        assertEquals("Alex Morgan", pref("OPTION_SELECTED_BY"));
        Intent sign = nextActivity();
        assertEquals(SignatureCaptureActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("DOCUMENT", sign.getStringExtra("SIGNATURE_TYPE"));
        assertTrue(sign.getBooleanExtra("IS_TR1_DOCUMENT", false));
    }

    @Test
    public void withFewerThanTwoOptionsSigningFollowsAtOnce() {
        syncCase();
        // Document 2002 has fewer than two options, so the screen starts signing by itself without
        // any click.
        Robolectric.buildActivity(DocumentChooseOptionsActivity.class, intent(DocumentChooseOptionsActivity.class, 2002, true)).setup();

        // That start follows an asynchronous load, so the test waits for it instead of reading it
        // straight after setup.
        waitFor(() -> shadowOfApp().peekNextStartedActivity() != null);
        Intent sign = nextActivity();
        assertEquals(SignatureCaptureActivity.class.getName(), sign.getComponent().getClassName());
        assertTrue(sign.getBooleanExtra("IS_TR1_DOCUMENT", false));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDrawnSignatureIsSentWithOptionAndReadConfirmationAndStored() throws Exception {
        syncCase();
        // The option and the read time are set in advance because the signing request sends them
        // along. The server document is checked for all three afterwards.
        prefs().edit().putString("SELECTED_PARTY_NAME", "Alex Morgan").putString("SELECTED_OPTION", "opt-2001-a").commit();
        io(() -> {
            db.documentDao().updateReadAt(System.currentTimeMillis(), 2001);
            return null;
        });
        Intent intent = intent(SignatureCaptureActivity.class, 2001, false).putExtra("SIGNATURE_TYPE", "DOCUMENT");
        SignatureCaptureActivity activity = Robolectric.buildActivity(SignatureCaptureActivity.class, intent).setup().visible().get();
        // Native graphics mode lets the pad actually render the strokes, so the captured bitmap
        // has ink; a blank pad would be rejected by trim.
        draw(activity.findViewById(R.id.signaturepad));

        activity.findViewById(R.id.btn_sign).performClick();

        // Sending is asynchronous, and the screen finishes at its end. Only then are the toast,
        // the local signed time and the server state checked.
        waitFor(activity::isFinishing);
        assertEquals("The signature has been sent", ShadowToast.getTextOfLatestToast());
        assertNotNull(io(() -> db.documentDao().getSyncAllSignaturesForDoc(2001).get(0).getSignedAt()));
        JsonObject actions = serverDocument(2001).getAsJsonObject("actions");
        // A non-null signed_at, selected option and confirmed_read_at on the server show that all
        // three parts reached it in the request.
        assertFalse(actions.getAsJsonArray("signatures").get(0).getAsJsonObject().get("signed_at").isJsonNull());
        assertTrue(actions.getAsJsonArray("options").get(0).getAsJsonObject().get("selected").getAsBoolean());
        assertFalse(actions.getAsJsonArray("read_confirmations").get(0).getAsJsonObject().get("confirmed_read_at").isJsonNull());
    }

    /** The signature is cropped to its ink, edge pixels included; a blank pad has nothing to send. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSignatureIsCroppedToItsInk() {
        SignatureCaptureActivity activity = Robolectric.buildActivity(SignatureCaptureActivity.class).get();
        Bitmap pad = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        pad.setPixel(0, 0, Color.BLACK);
        pad.setPixel(4, 2, Color.BLACK);

        // Ink at (0,0) and (4,2) gives x bounds 0 to 4 and y bounds 0 to 2, both inclusive. That
        // makes the result 5 wide and 3 high; dropping the edge pixels would give 4 by 2.
        Bitmap signature = activity.trim(pad);

        assertEquals(5, signature.getWidth());
        assertEquals(3, signature.getHeight());
        // A new ARGB_8888 bitmap is fully transparent, so it has no bounds. trim reports that by
        // throwing IllegalArgumentException instead of returning an empty bitmap.
        assertThrows(IllegalArgumentException.class,
                () -> activity.trim(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
    }

    /**
     * Sends one continuous stroke to the pad. It starts with a down at (10,10), then ten moves 16
     * ms apart, each 20 px right and 6 px down, so the last move lands at (210,70) at 160 ms. An
     * up at the same point at 200 ms ends the stroke. The rising event times give the pad a stroke
     * with real speed, so it draws ink.
     */
    private static void draw(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 10 + i * 20, 10 + i * 6, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 210, 70, 0));
    }
}
