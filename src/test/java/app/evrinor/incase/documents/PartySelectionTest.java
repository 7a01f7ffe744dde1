package app.evrinor.incase.documents;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.evrinor.incase.PartySelectionActivity;
import app.evrinor.incase.R;
import app.evrinor.incase.ViewDocumentActivity;
import app.evrinor.incase.roommodel.DocumentSignature;

import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class PartySelectionTest extends BackendTest {

    private PartySelectionActivity open() {
        Intent intent = new Intent(app, PartySelectionActivity.class)
                .putExtra("DOCUMENT_ID", 2001L).putExtra("IS_FULLY_SIGNED", false).putExtra("IS_TR1_DOCUMENT", false);
        return Robolectric.buildActivity(PartySelectionActivity.class, intent).setup().get();
    }

    @Test
    public void theChosenPartyIsKeptAndTheDocumentOpened() {
        syncCase();
        io(() -> {
            db.signatoriesDao().save(new DocumentSignature("sig-2001-b", 2001, "Jordan Morgan", new Date(), 1002, 0, 8));
            return null;
        });
        PartySelectionActivity activity = open();
        SegmentedControl<?> parties = activity.findViewById(R.id.sc_select_party);
        waitFor(() -> parties.size() == 2);
        assertEquals("Alex Morgan", ((TextView) parties.getChildAt(0)).getText().toString());
        assertEquals("Jordan Morgan (Signed - Tap to view)", ((TextView) parties.getChildAt(1)).getText().toString());

        activity.findViewById(R.id.btn_select_party_next).performClick();
        assertEquals("Please select your name!", ShadowToast.getTextOfLatestToast());

        parties.getChildAt(0).performClick();
        activity.findViewById(R.id.btn_select_party_next).performClick();

        assertEquals("Alex Morgan", pref("SELECTED_PARTY_NAME"));
        assertEquals("sig-2001-a", pref("SIGNATORY_UUID"));
        Intent view = nextActivity();
        assertEquals(ViewDocumentActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(2001, view.getLongExtra("DOCUMENT_ID", 0));
    }

    /** A party that has signed may only look: the document shows no Next. */
    @Test
    public void aPartyThatSignedOnlyViews() {
        syncCase();
        io(() -> {
            db.documentDao().updateSignatureFor(new Date(), "sig-2001-a");
            return null;
        });
        PartySelectionActivity activity = open();
        SegmentedControl<?> parties = activity.findViewById(R.id.sc_select_party);
        waitFor(() -> parties.size() == 1);
        parties.getChildAt(0).performClick();
        activity.findViewById(R.id.btn_select_party_next).performClick();

        ViewDocumentActivity document = Robolectric.buildActivity(ViewDocumentActivity.class, nextActivity()).setup().get();

        waitFor(() -> document.findViewById(R.id.share_button).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, document.findViewById(R.id.btn_singing_view_doc_next).getVisibility());
    }
}
