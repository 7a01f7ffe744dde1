/*
 * Exercises the postcode search on the split address page q08. A search starts an AddressResults
 * screen for a result; the helper builds that screen from the same intent, clicks a row and hands
 * its result back to the questionnaire activity. Checks cover fields filled from a chosen address,
 * manual entry, the alert for an unknown postcode and a cancelled results screen.
 */
package app.evrinor.incase.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import app.evrinor.incase.AddressResults;
import app.evrinor.incase.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The split address's postcode look-up: results, a chosen address, manual entry, errors. */
public class PostcodeLookupTest extends QuestionnaireTest {
    /**
     * The q08 page opened in setup, which every helper reads and types into.
     */
    private View page;

    @Before
    public void openSplitAddress() {
        open(FORM, "Property information form");
        page = openQuestion("q08");
    }

    private String text(int field) {
        return ((EditText) page.findViewById(field)).getText().toString();
    }

    /** Searches, then picks a row of the results screen; returns how many rows it listed. */
    private int searchAndPick(String postcode, int row) {
        ((EditText) page.findViewById(R.id.question_address_postcode_et)).setText(postcode);
        page.findViewById(R.id.search_button).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The results screen starts only after the search, so the wait polls with peek, which
        // leaves the intent queued for the get that follows.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent search = shadow.getNextStartedActivityForResult().intent;
        assertEquals(AddressResults.class.getName(), search.getComponent().getClassName());

        // The results screen is built as its own activity from the search intent, and its list is
        // read from its own views.
        AddressResults results = Robolectric.buildActivity(AddressResults.class, search).setup().get();
        ListView rows = results.findViewById(R.id.list_view_with_address);
        int count = rows.getAdapter().getCount();
        // A negative row clicks the last one, so with four rows -1 clicks row 3.
        rows.performItemClick(null, row < 0 ? count - 1 : row, 0);
        // The results screen's code and intent are passed back to the questionnaire activity, as
        // Android does when a result activity finishes.
        shadow.receiveResult(search, shadowOf(results).getResultCode(), shadowOf(results).getResultIntent());
        return count;
    }

    @Test
    public void chosenAddressFillsTheFields() {
        // The lower-case m20 6pl is accepted and lists four rows; row 2 fills the fields below,
        // with the postcode in upper case.
        assertEquals(4, searchAndPick("m20 6pl", 2));

        assertEquals("Flat 2, Elm Court", text(R.id.question_address_house_number_et));
        assertEquals("Elm Grove", text(R.id.question_address_street_et));
        assertEquals("Manchester", text(R.id.question_address_city_et));
        assertEquals("M20 6PL", text(R.id.question_address_postcode_et));
        assertEquals(View.VISIBLE, page.findViewById(R.id.question_address_street_et).getVisibility());
    }

    @Test
    public void enterManuallyShowsTheEmptyFields() {
        searchAndPick("LS1 5JA", -1);

        // Manual entry leaves the street empty but shows the city field.
        assertEquals("", text(R.id.question_address_street_et));
        assertEquals(View.VISIBLE, page.findViewById(R.id.question_address_city_et).getVisibility());
    }

    @Test
    public void theServersErrorIsShown() {
        ((EditText) page.findViewById(R.id.question_address_postcode_et)).setText("ZZ9 9ZZ");
        page.findViewById(R.id.search_button).performClick();

        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(alert);
        // The alert shows the message the look-up returned for ZZ9 9ZZ.
        assertEquals("No addresses were found for this postcode.", shadowOf(alert).getMessage().toString());
    }

    /** Mended: Back on the results screen returns no data, which used to crash the page. */
    @Test
    public void backFromTheResultsKeepsTheSearch() {
        ((EditText) page.findViewById(R.id.question_address_postcode_et)).setText("LS1 5JA");
        page.findViewById(R.id.search_button).performClick();
        ShadowActivity shadow = shadowOf(activity);
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);

        // RESULT_CANCELED with a null intent is what Back gives; the search button must still be
        // visible afterwards.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, android.app.Activity.RESULT_CANCELED, null);

        assertEquals(View.VISIBLE, page.findViewById(R.id.search_button).getVisibility());
    }
}
