/*
 * Drives the party-selection step of signing for document 2004. The helper syncs the case, marks
 * one of the document's two signatories as signed, opens update 1007 in MessageActivity and taps
 * its first document, which must lead to PartySelectionActivity. The first test checks the segment
 * labels, the refusal when nothing is chosen, the party and signatory saved to preferences, and
 * the start of ViewDocumentActivity. The second follows a party that has already signed into the
 * document screen.
 */
package app.evrinor.incase.documents;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.MessageActivity;
import app.evrinor.incase.PartySelectionActivity;
import app.evrinor.incase.R;
import app.evrinor.incase.ViewDocumentActivity;

import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class PartySelectionTest extends BackendTest {

    /** Synced, one of the two signatories of 2004 (update 1007) signed, the document tapped in its update. */
    private PartySelectionActivity open(String signed) {
        syncCase();
        // Both signature rows of document 2004 must be stored locally before the update below
        // runs, so that it finds the row it marks as signed.
        waitFor(() -> io(() -> db.documentDao().getSyncAllSignaturesForDoc(2004).size()) == 2);
        io(() -> {
            db.documentDao().updateSignatureFor(new Date(), signed);
            return null;
        });
        Intent intent = new Intent(app, MessageActivity.class).putExtra("MESSAGE_ID", 1007L)
                .putExtra("MESSAGE_TYPE", "document").putExtra("SHOW_MESSAGE_ACTIONS", true);
        RecyclerView documents = Robolectric.buildActivity(MessageActivity.class, intent).setup().visible().get()
                .findViewById(R.id.rv_document_list);
        // The list fills asynchronously, so the first row's holder can still be null right after
        // setup, and clicking it would throw.
        waitFor(() -> documents.findViewHolderForAdapterPosition(0) != null);
        documents.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent choose = nextActivity();
        assertEquals(PartySelectionActivity.class.getName(), choose.getComponent().getClassName());
        return Robolectric.buildActivity(PartySelectionActivity.class, choose).setup().get();
    }

    @Test
    public void theChosenPartyIsKeptAndTheDocumentOpened() {
        PartySelectionActivity activity = open("sig-2004-b");
        SegmentedControl<?> parties = activity.findViewById(R.id.sc_select_party);
        // There is one segment per signatory. Only the second one carries the signed suffix,
        // because the helper marked sig-2004-b.
        waitFor(() -> parties.size() == 2);
        assertEquals("Alex Morgan", ((TextView) parties.getChildAt(0)).getText().toString());
        assertEquals("Jordan Morgan (Signed - Tap to view)", ((TextView) parties.getChildAt(1)).getText().toString());

        // Next with no segment chosen is refused with a toast.
        activity.findViewById(R.id.btn_select_party_next).performClick();
        assertEquals("Please select your name!", ShadowToast.getTextOfLatestToast());

        parties.getChildAt(0).performClick();
        activity.findViewById(R.id.btn_select_party_next).performClick();

        // Choosing index 0 saves both the party's display name and the matching signatory UUID,
        // sig-2004-a.
        assertEquals("Alex Morgan", pref("SELECTED_PARTY_NAME"));
        assertEquals("sig-2004-a", pref("SIGNATORY_UUID"));
        Intent view = nextActivity();
        assertEquals(ViewDocumentActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(2004, view.getLongExtra("DOCUMENT_ID", 0));
    }

    /** A party that has signed may only look: the document shows no Next. */
    @Test
    public void aPartyThatSignedOnlyViews() {
        PartySelectionActivity activity = open("sig-2004-a");
        SegmentedControl<?> parties = activity.findViewById(R.id.sc_select_party);
        waitFor(() -> parties.size() == 2);
        parties.getChildAt(0).performClick();
        activity.findViewById(R.id.btn_select_party_next).performClick();

        ViewDocumentActivity document = Robolectric.buildActivity(ViewDocumentActivity.class, nextActivity()).setup().get();

        // The share button becoming visible marks the end of loading, so the GONE state of Next
        // checked below is final and not just an early state.
        waitFor(() -> document.findViewById(R.id.share_button).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, document.findViewById(R.id.btn_singing_view_doc_next).getVisibility());
    }
}
