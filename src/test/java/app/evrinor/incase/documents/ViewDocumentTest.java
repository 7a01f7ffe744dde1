/*
 * Tests ViewDocumentActivity, which downloads a document's PDF into app storage and shows it, then
 * either routes onward with Next or only lets the file be shared. The open helper starts the
 * screen for a document id, with IS_FULLY_SIGNED false and a chosen TR1 flag. The tests cover the
 * download and the read mark, the share intent's FileProvider URI, the error dialog for a document
 * that is still processing or absent, attachment mode, and how Next picks the following screen
 * from the stored read confirmations, the TR1 flag and the signatures.
 */
package app.evrinor.incase.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.evrinor.incase.DocumentChooseOptionsActivity;
import app.evrinor.incase.R;
import app.evrinor.incase.ReadConfirmationActivity;
import app.evrinor.incase.SignatureCaptureActivity;
import app.evrinor.incase.ViewDocumentActivity;
import app.evrinor.incase.witness.WitnessDetailsActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class ViewDocumentTest extends BackendTest {

    private ActivityController<ViewDocumentActivity> open(long documentId, boolean tr1) {
        Intent intent = new Intent(app, ViewDocumentActivity.class)
                .putExtra("DOCUMENT_ID", documentId).putExtra("IS_FULLY_SIGNED", false).putExtra("IS_TR1_DOCUMENT", tr1);
        return Robolectric.buildActivity(ViewDocumentActivity.class, intent).setup();
    }

    @Test
    public void documentIsDownloadedShownAndMarkedRead() throws Exception {
        syncCase();
        ViewDocumentActivity activity = open(2001, false).get();
        View next = activity.findViewById(R.id.btn_singing_view_doc_next);

        // Next is used as the signal that loading has finished before the file on disk is read.
        waitFor(() -> next.getVisibility() == View.VISIBLE);
        File pdf = new File(app.getFilesDir(), "incasetemporaryfilestorage/incasepdf.pdf");
        // The %PDF- header shows that the saved bytes are a PDF and not an error body written to
        // the same path.
        assertTrue(new String(Files.readAllBytes(pdf.toPath())).startsWith("%PDF-"));
        waitFor(() -> io(() -> db.documentDao().getSyncDocumentFor(2001).getReadAt()) != null);
    }

    @Test
    public void shareSendsThePdfThroughTheFileProvider() {
        syncCase();
        ViewDocumentActivity activity = open(2001, false).get();
        View share = activity.findViewById(R.id.share_button);
        waitFor(() -> activity.findViewById(R.id.btn_singing_view_doc_next).getVisibility() == View.VISIBLE);

        share.performClick();

        // The share click starts a chooser. The real ACTION_SEND intent is the chooser's
        // EXTRA_INTENT.
        Intent send = nextActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The path segment temporary_files stands for the incasetemporaryfilestorage directory
        // that the PDF was written to. A change to the provider's authority or path mapping must
        // change this string.
        assertEquals("content://app.evrinor.incase.app.evrinor.incase/temporary_files/incasepdf.pdf", uri.toString());
    }

    @Test
    public void aDocumentStillProcessingOrMissingShowsItsDialog() {
        // Document 2003 is still processing and 9999 does not exist, so each one must show its own
        // message string.
        assertEquals(app.getString(R.string.document_processing_error), errorDialogFor(2003));
        assertEquals(app.getString(R.string.document_view_error), errorDialogFor(9999));
    }

    private String errorDialogFor(long documentId) {
        // The shadow keeps the latest dialog across calls. Resetting it stops the wait below from
        // accepting the previous document's dialog.
        ShadowAlertDialog.reset();
        ViewDocumentActivity activity = open(documentId, false).get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button must close the screen. The message is then read through the shadow,
        // since AlertDialog has no getter for it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        return shadowOf(dialog).getMessage().toString();
    }

    /** A message's PDF attachment: shown to share, with no Next; Back simply leaves. */
    @Test
    public void anAttachmentIsOnlyShownAndShared() {
        Intent intent = new Intent(app, ViewDocumentActivity.class).putExtra("DOCUMENT_ID", 6002L).putExtra("IS_ATTACHMENT", true);
        ViewDocumentActivity activity = Robolectric.buildActivity(ViewDocumentActivity.class, intent).setup().get();
        File pdf = new File(app.getFilesDir(), "incasetemporaryfilestorage/incasepdf.pdf");
        waitFor(pdf::exists);
        // Waiting for the progress bar to leave makes the button visibilities checked below final,
        // rather than just the file's arrival.
        waitFor(() -> activity.findViewById(R.id.pg_view_document).getVisibility() != View.VISIBLE);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.share_button).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_singing_view_doc_next).getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Back finishes the screen without starting anything. In document mode, by contrast, Next
        // moves on.
        assertNull(nextActivity());
    }

    /** Next: read confirmation first, then witness (TR1), then options (nobody signed), else signature. */
    @Test
    public void nextRoutesByTheDocumentsState() {
        syncCase();
        // A read confirmation that is still pending for document 2001 is routed to first.
        assertEquals(ReadConfirmationActivity.class.getName(), next(2001, false).getComponent().getClassName());

        io(() -> {
            // With the confirmations gone, the same document goes to witness details when the TR1
            // flag is set and to the option choice when it is not.
            db.documentDao().deleteAllDocumentReadConfirmations();
            return null;
        });
        assertEquals(WitnessDetailsActivity.class.getName(), next(2001, true).getComponent().getClassName());
        assertEquals(DocumentChooseOptionsActivity.class.getName(), next(2001, false).getComponent().getClassName());

        io(() -> {
            // Once a signatory has signed, there is no longer an option to choose, so Next goes
            // straight to signature capture.
            db.documentDao().updateSignatureFor(new Date(), "sig-2001-a");
            return null;
        });
        Intent sign = next(2001, false);
        assertEquals(SignatureCaptureActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("DOCUMENT", sign.getStringExtra("SIGNATURE_TYPE"));
        assertEquals(2001, sign.getLongExtra("DOCUMENT_ID", 0));
    }

    private Intent next(long documentId, boolean tr1) {
        ViewDocumentActivity activity = open(documentId, tr1).get();
        activity.findViewById(R.id.btn_singing_view_doc_next).performClick();
        assertTrue(activity.isFinishing());
        Intent intent = nextActivity();
        assertNotNull(intent);
        // The default is the opposite of the expected value, so a missing extra fails the check
        // instead of passing by chance.
        assertEquals(tr1, intent.getBooleanExtra("IS_TR1_DOCUMENT", !tr1));
        return intent;
    }

    @Test
    public void sharingAnAttachmentBeforeItsFileHasArrivedDoesNothing() {
        Intent intent = new Intent(app, ViewDocumentActivity.class).putExtra("DOCUMENT_ID", 6002L).putExtra("IS_ATTACHMENT", true);
        // the screen is up and the download under way
        ViewDocumentActivity activity = Robolectric.buildActivity(ViewDocumentActivity.class, intent).create().get();

        activity.findViewById(R.id.share_button).performClick();

        assertNull(nextActivity());
    }
}
