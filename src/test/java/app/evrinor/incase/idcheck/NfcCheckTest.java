/*
 * Drives the passport chip check under Robolectric, from the questionnaire's NFC question through
 * the tutorial video and hand-typed access data in the camera screen to the chip read, until the
 * server records the answer. Each screen the questionnaire starts for a result is built on its own
 * and run, and its result is fed back with finishInto, so the steps must follow the order in which
 * the app starts them. Before each test, NFC is declared present and passports laid by earlier
 * tests are cleared. Two more tests cover the skip button after a failed read and the help video's
 * result code.
 */
package app.evrinor.incase.idcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.ui.PlayerView;

import app.evrinor.incase.R;
import app.evrinor.incase.VideoPlayerActivity;
import app.evrinor.incase.passportreader.ui.activities.CameraActivity;
import app.evrinor.incase.passportreader.ui.activities.NfcActivity;
import app.evrinor.incase.ui.questiontypes.NfcCheckFragment;
import app.evrinor.incase.utilities.Constants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;

import net.sf.scuba.data.Gender;
import net.sf.scuba.smartcards.IsoDepCardService;

import org.jmrtd.lds.icao.DG2File;
import org.jmrtd.lds.icao.MRZInfo;
import org.jmrtd.lds.iso19794.FaceImageInfo;
import org.jmrtd.lds.iso19794.FaceInfo;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNfcAdapter;

public class NfcCheckTest extends IdvTest {
    /**
     * One id serves both to lay the passport on the card service and to build the discovered tag,
     * which ties the touched tag to that passport.
     */
    private static final byte[] TAG_ID = {4, 1, 2, 3};

    @Before
    public void nfcReader() {
        // NFC is declared both on the adapter shadow and as a package feature, so
        // NfcAdapter.getDefaultAdapter in touch and the reader screen find an adapter.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        // Clears passports placed by an earlier test, so each test reads only the chip it lays
        // itself.
        IsoDepCardService.removeAll();
    }

    /** The seed user's passport (the ID check's document data) is laid on the reader. */
    private static void placePassport(String dateOfBirth) throws Exception {
        // A real 4 by 4 JPEG gives the face record image bytes whose width and height match the 4,
        // 4 passed to FaceImageInfo below.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // All face fields are neutral except the gender, the 4 by 4 size, the JPEG bytes and their
        // length.
        FaceImageInfo face = new FaceImageInfo(Gender.MALE, FaceImageInfo.EyeColor.UNSPECIFIED, 0, 0, 0,
                new int[3], new int[3], 0, 0, 0, 0, 0, new FaceImageInfo.FeaturePoint[0], 4, 4,
                new ByteArrayInputStream(jpeg.toByteArray()), jpeg.size(), FaceImageInfo.IMAGE_DATA_TYPE_JPEG);
        // Document number 533401372, the given date of birth and expiry 310520 (YYMMDD, as in any
        // MRZ) are the fields the typed access data must match; the skip test lays a chip whose
        // date of birth is one day off the typed one.
        IsoDepCardService.placePassport(TAG_ID, new MRZInfo("P<", "GBR", "MORGAN", "ALEX", "533401372", "GBR",
                dateOfBirth, Gender.MALE, "310520", ""), new DG2File(Collections.singletonList(
                new FaceInfo(Collections.singletonList(face)))));
    }

    private static void touch(Activity activity) {
        // The tag offers only IsoDep, with one empty extras bundle to match its single technology
        // entry.
        Tag tag = Tag.createMockTag(TAG_ID, new int[]{TagTechnology.ISO_DEP}, new Bundle[]{new Bundle()}, 0L);
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).dispatchTagDiscovered(tag);
    }

    /** The next screen the questionnaire started for a result (permission requests aside). */
    private static Intent started(FragmentActivity host, Class<?> screen) {
        // Idling first lets start requests the questionnaire posted to the main looper run before
        // the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Each call takes the next started-for-result intent off the queue, so those for other
        // screens before the match are dropped and those after it stay for a later call.
        for (ShadowActivity.IntentForResult i = shadowOf(host).getNextStartedActivityForResult(); i != null;
                i = shadowOf(host).getNextStartedActivityForResult()) {
            // Intents without a component, such as implicit requests, are passed over.
            if (i.intent.getComponent() != null && i.intent.getComponent().getClassName().equals(screen.getName())) {
                return i.intent;
            }
        }
        throw new AssertionError("not started: " + screen.getSimpleName());
    }

    /** Hands what the app started for a result back to the questionnaire, as the system would. */
    private static void finishInto(FragmentActivity host, Activity started, Intent request) {
        ShadowActivity shadow = shadowOf(started);
        // The original request intent is passed back, so the questionnaire's onActivityResult sees
        // the request code it started the screen with.
        shadowOf(host).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void passportCheckReadsTheChipAndSendsTheAnswer() throws Exception {
        // Questionnaire 3001 is read from case 101's synced data, so the sync comes before opening
        // it.
        syncCase(101);
        NfcCheckFragment fragment = openQuestion(3001, NfcCheckFragment.class);
        FragmentActivity questionnaire = fragment.requireActivity();
        fragment.getView().findViewById(R.id.question_nfc_start_button).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // the tutorial, watched to its end, leads to the camera
        Intent video = started(questionnaire, VideoPlayerActivity.class);
        // mrzAfter true marks the video as the step before the camera.
        assertTrue(video.getBooleanExtra("mrzAfter", false));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, video).setup().get();
        // The cancel button finishes the player; handing its result back makes the questionnaire
        // start the camera.
        player.findViewById(R.id.btnCancel).performClick();
        finishInto(questionnaire, player, video);

        // the passport's access data, typed by hand: the ID check's document data prefills it
        Intent camera = started(questionnaire, CameraActivity.class);
        CameraActivity cameraActivity = Robolectric.buildActivity(CameraActivity.class, camera).setup().get();
        // The passport number is written to the preferences from the ID check's document data;
        // waiting for it means the manual fields open prefilled.
        waitFor(() -> prefs().getString(Constants.KEY_PASSPORT_NUMBER, null) != null);
        cameraActivity.findViewById(R.id.button_manual).performClick();
        // With the prefilled fields, reading the chip finishes the camera screen with its result
        // at once.
        cameraActivity.findViewById(R.id.buttonReadNfc).performClick();
        assertTrue(cameraActivity.isFinishing());
        finishInto(questionnaire, cameraActivity, camera);

        // the chip
        Intent nfc = started(questionnaire, NfcActivity.class);
        NfcActivity nfcActivity = Robolectric.buildActivity(NfcActivity.class, nfc).setup().get();
        // Laid after the reader screen is up and before the touch; 880314 is the date of birth the
        // prefilled data holds.
        placePassport("880314");
        touch(nfcActivity);
        // The next button exists only once a successful read has shown the passport details.
        waitFor(() -> nfcActivity.findViewById(R.id.passport_details_next) != null);
        assertTrue(prefs().getBoolean(Constants.IS_NFC_COMPLETED, false));
        nfcActivity.findViewById(R.id.passport_details_next).performClick();
        finishInto(questionnaire, nfcActivity, nfc);

        // The answer to question q29 counts as sent once its completed_at on the server is no
        // longer JSON null.
        waitFor(() -> !serverQuestion(3001, "q29").getAsJsonObject("value").get("completed_at").isJsonNull());
    }

    @Test
    public void skipIsOfferedOnlyOnceAReadHasFailed() throws Exception {
        // With no earlier attempts recorded, the skip button must start hidden.
        prefs().edit().putInt(Constants.NFC_ATTEMPTS, 0).commit();
        // Only the document number, date of birth and expiry carry data; these three are what the
        // chip's access key is built from, the rest is filler.
        MRZInfo typed = new MRZInfo("P<", "<<<", "", "", "533401372", "<<<", "880314", Gender.UNSPECIFIED, "310520", "");
        NfcActivity activity = Robolectric.buildActivity(NfcActivity.class,
                new Intent(app, NfcActivity.class).putExtra(CameraActivity.KEY_MRZ_INFO, typed)).setup().get();
        View skip = activity.findViewById(R.id.start_nfc_button);
        assertEquals(View.GONE, skip.getVisibility());

        placePassport("880315");   // the typed date of birth does not open this chip
        touch(activity);
        // One failed read raises NFC_ATTEMPTS to 1 and brings the skip button up, without marking
        // the check done.
        waitFor(() -> skip.getVisibility() == View.VISIBLE);
        assertEquals(1, prefs().getInt(Constants.NFC_ATTEMPTS, 0));
        assertTrue(!prefs().getBoolean(Constants.IS_NFC_COMPLETED, false));

        skip.performClick();
        // Skipping records HAS_SKIPPED_NFC_CHECK and closes the reader screen.
        assertTrue(prefs().getBoolean(Constants.HAS_SKIPPED_NFC_CHECK, false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpVideoPlaysTheGuideAndLeadsToTheCameraOnlyBeforeAPassportCheck() {
        // Both values go through the same steps; only the result code differs.
        for (boolean mrzAfter : new boolean[]{false, true}) {
            VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
                    new Intent(app, VideoPlayerActivity.class).putExtra("mrzAfter", mrzAfter)).setup().get();
            PlayerView view = player.findViewById(R.id.video_view);
            // The player loads the raw resource android_full through an android.resource uri
            // whatever mrzAfter is.
            assertEquals("android.resource://app.evrinor.incase/" + R.raw.android_full,
                    view.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
            player.onBackPressed();
            assertTrue(player.isFinishing());
            // Back gives result code 200 when mrzAfter is set and RESULT_CANCELED otherwise.
            assertEquals(mrzAfter ? 200 : Activity.RESULT_CANCELED, shadowOf(player).getResultCode());
        }
    }
}
