/*
 * Drives the sign step end to end for questionnaires 3002 and 3003. readyToSign rewrites 3002 on
 * the backend and resyncs, and tapSign opens the summary and presses its sign button. Party
 * selection runs only when the test reaches it, and signAndSend then draws a stroke on the capture
 * screen and submits it. Each signature is checked in two places: the server's questionnaire
 * response, and a raw query on the local QuestionnaireSignatures table. The local check is polled
 * with waitFor rather than asserted once.
 */
package app.evrinor.incase.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.evrinor.incase.QuestionnairePartySelectionActivity;
import app.evrinor.incase.R;
import app.evrinor.incase.SignatureCaptureActivity;
import app.evrinor.incase.ui.questiontypes.QuestionnaireActivityNew;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

/** Signing a completed questionnaire, directly or after choosing the signing party. */
public class SignTest extends QuestionnaireTest {
    private static final String NAME = "Seller identity check";

    private SharedPreferences prefs() {
        return app.getSharedPreferences(app.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
    }

    /**
     * Every question of 3002 answered on the server, with this many signatures required and
     * left, and whether the organisation names its signatories (as the case sync stores it).
     */
    private void readyToSign(int required, int left, boolean signatoryNames, boolean oneSignatory) throws Exception {
        // The stored signatories are those of a fresh sync (a sync adds and updates, never drops).
        io(() -> {
            db.questionnairesDao().deleteAllQuestionnaireSignatures();
            return null;
        });
        // Answers both questions of 3002 in the backend's live JSON: s01 gets text and s02 gets
        // completed_at. The resyncs in onServer then carry this into the store.
        onServer(3002, q -> {
            q.addProperty("required_signatures", required);
            q.addProperty("signatures", left);
            question(q, "s01").getAsJsonObject("value").addProperty("text", "Jordan Morgan");
            question(q, "s02").getAsJsonObject("value").addProperty("completed_at", "2024-03-01T10:00:00Z");
            // Removing index 1 leaves a single signatory, and the deletion above keeps the store
            // from still holding the removed one.
            if (oneSignatory) q.getAsJsonArray("questionnaire_signatures").remove(1);
        });
        // Stored as an int flag. The tests pair it with the signatory count: with 1 and two
        // signatories the button opens party selection, and with 1 and one signatory it goes
        // straight to capture.
        prefs().edit().putInt("HAS_ORG_QUESTIONNAIRE_NAMES", signatoryNames ? 1 : 0).commit();
    }

    /** Taps the summary's sign button and returns the screen it opens. */
    private Intent tapSign(long questionnaireId, String name) {
        // open returns once the pager has more than one page. The button's enabled state is then
        // awaited, because it can turn on after the pages load.
        open(questionnaireId, name);
        View sign = activity.findViewById(R.id.buttons_layout).findViewById(R.id.questionnaire_summary_sign_button);
        waitFor(sign::isEnabled);
        sign.performClick();
        assertTrue(activity.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    private SignatureCaptureActivity signAndSend(Intent capture) {
        assertEquals(SignatureCaptureActivity.class.getName(), capture.getComponent().getClassName());
        assertEquals("QUESTIONNAIRE", capture.getStringExtra("SIGNATURE_TYPE"));
        SignatureCaptureActivity signing = Robolectric.buildActivity(SignatureCaptureActivity.class, capture)
                .setup().visible().get();
        View pad = signing.findViewById(R.id.signaturepad);
        // Every event shares t as its down time, and event times advance 16 ms per move. Each move
        // adds 20 px right and 6 px down, so the ten moves run from (10,10) to (210,70), where the
        // up event ends the stroke.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 10 + i * 20, 10 + i * 6, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 210, 70, 0));
        // Callers check the server right after this returns, so the capture screen finishing is
        // treated as the send having been answered.
        signing.findViewById(R.id.btn_sign).performClick();
        waitFor(signing::isFinishing);
        return signing;
    }

    /**
     * Finds the signatory by id in the server's questionnaire_signatures for the last opened
     * questionnaire. An unknown id fails the test rather than reading as unsigned.
     */
    private boolean signedOnServer(long signatoryId) {
        JsonArray signatories = server(opened).getAsJsonArray("questionnaire_signatures");
        for (int i = 0; i < signatories.size(); i++) {
            JsonObject s = signatories.get(i).getAsJsonObject();
            if (s.get("id").getAsLong() == signatoryId) return s.get("signed").getAsBoolean();
        }
        throw new AssertionError("no signatory " + signatoryId);
    }

    /**
     * Both a missing row and a signed value other than 1 read as false, which is why callers poll
     * this until the row is updated.
     */
    private boolean signedInStore(long signatoryId) {
        return io(() -> {
            try (Cursor c = db.query("select signed from QuestionnaireSignatures where id = ?", new Object[] {signatoryId})) {
                return c.moveToFirst() && c.getInt(0) == 1;
            }
        });
    }

    /**
     * Native graphics mode lets the signature pad render the drawn stroke into real pixels during
     * the test.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signatureIsSentStoredAndTheQuestionnaireReopens() throws Exception {
        // Two required with one left makes this the last signature, so the questionnaire is
        // expected to gain completed_at locally and to be started again.
        readyToSign(2, 1, false, false);
        SignatureCaptureActivity signing = signAndSend(tapSign(3002, NAME));

        assertTrue(signedOnServer(72));
        waitFor(() -> signedInStore(72));
        waitFor(() -> io(() -> db.questionnairesDao().getSyncQuestionnaire(3002)).getCompleted_at() != null);
        Intent reopened = shadowOf(signing).getNextStartedActivity();
        assertEquals(QuestionnaireActivityNew.class.getName(), reopened.getComponent().getClassName());
        assertEquals(3002, reopened.getLongExtra("MESSAGE_ID", -1));
        assertEquals(NAME, reopened.getStringExtra("MESSAGE_TITLE"));
    }

    /** Mended: the one named signatory reaches the capture screen through the preference it reads. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theOrganisationsOneSignatoryIsHandedOn() throws Exception {
        // With the names flag on and only one signatory there is nobody to choose from, so the
        // sign button must go straight to capture.
        readyToSign(1, 1, true, true);
        Intent capture = tapSign(3002, NAME);

        assertEquals(SignatureCaptureActivity.class.getName(), capture.getComponent().getClassName());
        // The capture screen reads the signatory from this preference, so it must already hold 72
        // before capture starts.
        assertEquals(72, prefs().getLong("QUESTIONNAIRE_SIGNATORY_ID", -1));

        SignatureCaptureActivity signing = signAndSend(capture);
        assertTrue(signedOnServer(72));
        waitFor(() -> signedInStore(72));
        waitFor(() -> io(() -> db.questionnairesDao().getSyncQuestionnaire(3002)).getCompleted_at() != null);
        assertEquals(QuestionnaireActivityNew.class.getName(),
                shadowOf(signing).getNextStartedActivity().getComponent().getClassName());
    }

    /** 3003 (update 1008): two signatories at the organisation that names them, no ID check. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePartyIsChosenBeforeSigning() throws Exception {
        // Marks the first choice of j01 as selected (1) on the backend and resyncs, after which
        // the sign button is awaited as enabled.
        onServer(3003, q -> question(q, "j01").getAsJsonObject("value").getAsJsonArray("choices").get(0)
                .getAsJsonObject().addProperty("selected", 1));
        prefs().edit().putInt("HAS_ORG_QUESTIONNAIRE_NAMES", 1).commit();
        Intent choose = tapSign(3003, "Joint ownership form");
        assertEquals(QuestionnairePartySelectionActivity.class.getName(), choose.getComponent().getClassName());

        QuestionnairePartySelectionActivity parties = Robolectric.buildActivity(QuestionnairePartySelectionActivity.class, choose)
                .setup().get();
        SegmentedControl<?> names = parties.findViewById(R.id.sc_select_party);
        waitFor(() -> names.size() == 2);
        assertEquals("Jordan Morgan", names.findSegmentByAbsolutePosition(1).getSegmentData());
        // Clicking the segment's view goes through the control's own click handling. Next then
        // stores that party's id, 75, in the preference.
        names.findSegmentByAbsolutePosition(1).getSectionView().performClick();
        parties.findViewById(R.id.btn_select_party_next).performClick();
        assertEquals(75, prefs().getLong("QUESTIONNAIRE_SIGNATORY_ID", -1));

        signAndSend(shadowOf(parties).getNextStartedActivity());

        assertTrue(signedOnServer(75));
        waitFor(() -> signedInStore(75));
    }
}
