/*
 * Exercises the questionnaire summary against forms 3001 and 3002. It covers the completion
 * counter and Incomplete filter, row taps that jump to a question, and the sign button's enabled
 * state and label. It also covers finishing without a signature, the Back key's walk through
 * visited pages, and the close prompt on an identity check. Answers go through the real question
 * pages with next, and server-side changes go through onServer before the form is opened.
 */
package app.evrinor.incase.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.R;
import app.evrinor.incase.ui.questiontypes.SummaryFragment;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

/** The summary's filter, counts and jumps, the sign button's gate, finishing, and Back. */
public class SummaryTest extends QuestionnaireTest {

    /**
     * Page 0 is the summary. The poll ends only when the current fragment is a SummaryFragment
     * whose view exists.
     */
    private View summary() {
        activity.onSetPage(0);
        // a list reload that lands after the jump can move the pager on again: back, as a user would
        waitFor(() -> {
            if (pager().getCurrentItem() != 0) activity.onSetPage(0);
            return activity.getCurrentFragment() instanceof SummaryFragment
                    && activity.getCurrentFragment().getView() != null;
        });
        return page();
    }

    /**
     * Returns to the summary first. The text reads done/total with all questions listed, and a
     * bare open count in the Incomplete list.
     */
    private String counter() {
        return ((TextView) summary().findViewById(R.id.numbers_tv)).getText().toString();
    }

    private Button signButton() {
        return activity.findViewById(R.id.buttons_layout).findViewById(R.id.questionnaire_summary_sign_button);
    }

    private void answerFreeText(String id, String text) {
        View page = openQuestion(id);
        ((EditText) page.findViewById(R.id.questionnaire_free_text_et)).setText(text);
        next(page);
    }

    /** The seller's ID check is done on the server: only the free-text question is left. */
    private void idCheckDone() throws Exception {
        onServer(3002, q -> question(q, "s02").getAsJsonObject("value").addProperty("completed_at", "2024-03-01T10:00:00Z"));
    }

    @Test
    public void filterCountsAndRowTap() {
        open(3002, "Seller identity check");
        // Neither question of 3002 is complete at the seed state, so the counter reads 0 of 2 and
        // signing is off.
        assertEquals("0/2", counter());
        assertFalse(signButton().isEnabled());

        ((SegmentedControl<?>) summary().findViewById(R.id.summary_selector)).setSelectedSegment(1);
        // Segment 1 is the Incomplete list; its counter drops the total and shows only the open
        // count.
        assertEquals("2", counter());
        assertFalse(activity.getShowAllQuestionsLastState());

        RecyclerView rows = summary().findViewById(R.id.questionnaire_summary_rv);
        // RecyclerView binds rows on a later layout pass, so the first holder is awaited before it
        // is tapped.
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> pager().getCurrentItem() == 1);
        assertEquals("s01", shownQuestion());
    }

    @Test
    public void signButtonIsEnabledOnlyWhenEveryRequiredQuestionIsComplete() throws Exception {
        idCheckDone();
        open(3002, "Seller identity check");
        assertEquals("1/2", counter());
        assertFalse(signButton().isEnabled());

        answerFreeText("s01", "I am the seller");

        assertEquals("2/2", counter());
        assertTrue(signButton().isEnabled());
    }

    /** Mended: a filled split address counts as complete (it used to count only when blank). */
    @Test
    public void filledSplitAddressCountsAsComplete() {
        open(FORM, "Property information form");
        String before = counter();
        View page = openQuestion("q08");
        page.findViewById(R.id.manual_button).performClick();
        ((EditText) page.findViewById(R.id.question_address_house_number_et)).setText("3");
        ((EditText) page.findViewById(R.id.question_address_street_et)).setText("Mill Lane");
        ((EditText) page.findViewById(R.id.question_address_city_et)).setText("Leeds");
        ((EditText) page.findViewById(R.id.question_address_postcode_et)).setText("LS1 5JA");
        next(page);

        // For example, if the counter read 5/30 before, it must read 6/30 once the manually
        // entered address is saved.
        int done = Integer.parseInt(before.split("/")[0]);
        assertEquals((done + 1) + "/30", counter());
    }

    /** Mended: a radio-date row shows the chosen name and the date (the date used to replace the name). */
    @Test
    public void radioDateRowShowsChoiceAndDate() {
        open(FORM, "Property information form");
        View page = openQuestion("q17");
        ((SegmentedControl<?>) page.findViewById(R.id.question_radio_date_selector)).findSegmentByAbsolutePosition(0)
                .getSectionView().performClick();
        ((DatePicker) page.findViewById(R.id.datePicker)).updateDate(2024, 5, 14);
        next(page);

        RecyclerView rows = summary().findViewById(R.id.questionnaire_summary_rv);
        // The summary row index matches indexOf's position among enabled questions, so scrolling
        // there brings q17's row into binding.
        int row = indexOf("q17");
        rows.scrollToPosition(row);
        waitFor(() -> rows.findViewHolderForAdapterPosition(row) != null);
        View shown = rows.findViewHolderForAdapterPosition(row).itemView;
        assertEquals("Do you have a target moving date?", ((TextView) shown.findViewById(R.id.summary_question_tv)).getText().toString());
        // The answer joins the chosen segment's name and the formatted date with a newline.
        // DatePicker months count from zero, so month 5 is shown as the sixth month.
        assertEquals("Yes\n14 Jun 2024", ((TextView) shown.findViewById(R.id.summary_answer_tv)).getText().toString());
    }

    /** Mended: an optional information page counts once it is read (it used to count only unread). */
    @Test
    public void readOptionalInformationCountsAsComplete() {
        open(FORM, "Property information form");
        int done = Integer.parseInt(counter().split("/")[0]);
        // Pressing Next on the optional information page q01 marks it read, which must raise the
        // done count by one.
        next(openQuestion("q01"));

        assertEquals((done + 1) + "/30", counter());
    }

    /** The questions whose rows read "Tap to complete" in the chosen list, each row shown, scrolled top to bottom. */
    private Set<String> openRows(int segment) {
        ((SegmentedControl<?>) summary().findViewById(R.id.summary_selector)).setSelectedSegment(segment);
        RecyclerView rows = summary().findViewById(R.id.questionnaire_summary_rv);
        rows.scrollToPosition(0);
        String tap = app.getString(R.string.tap_to_complete_text);
        Set<String> open = new HashSet<>();
        // Scrolls half a view height at a time and gathers every bound child whose answer reads
        // the tap text. The set drops rows seen twice across overlapping passes.
        for (boolean more = true; more; ) {
            waitFor(() -> !rows.isLayoutRequested());
            // This is read before the pass scrolls, so the loop still runs one last pass once the
            // list is at the bottom.
            more = rows.canScrollVertically(1);
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                if (((TextView) row.findViewById(R.id.summary_answer_tv)).getText().toString().equals(tap)) {
                    // A matching row must also be visible with a height, so a bound but hidden row
                    // fails here instead of being missed.
                    assertEquals(View.VISIBLE, row.getVisibility());
                    assertTrue(row.getHeight() > 0);
                    open.add(((TextView) row.findViewById(R.id.summary_question_tv)).getText().toString());
                }
            }
            rows.scrollBy(0, rows.getHeight() / 2);
        }
        return open;
    }

    /**
     * Mended: a reused row shows its open question in the Incomplete list (a completed one's stayed hidden),
     * and lists as many rows as its counter; the seed's unanswered mobile number is open in both lists.
     */
    @Test
    public void incompleteListShowsEveryOpenQuestionWhileScrolling() {
        open(FORM, "Property information form");
        next(openQuestion("q01"));
        View page = openQuestion("q03");
        ((EditText) page.findViewById(R.id.question_email_et)).setText("alex@example.com");
        next(page);

        // The Incomplete counter and the number of distinct open rows found by scrolling must
        // agree.
        Set<String> incomplete = openRows(1);
        assertEquals("28", counter());
        assertEquals(28, incomplete.size());
        // The mobile number is unanswered in the seed, so it must be open in both the Incomplete
        // list and the full list (segment 0).
        assertTrue(incomplete.contains("What is your mobile number?"));
        assertTrue(openRows(0).contains("What is your mobile number?"));
    }

    @Test
    public void finishWithoutSignatureCompletesAndCloses() throws Exception {
        // Zero required signatures turns the sign button into Finish. s02 is completed on the
        // server, so only s01 remains.
        onServer(3002, q -> {
            q.addProperty("required_signatures", 0);
            question(q, "s02").getAsJsonObject("value").addProperty("completed_at", "2024-03-01T10:00:00Z");
        });
        open(3002, "Seller identity check");
        answerFreeText("s01", "I am the seller");
        summary();
        assertEquals(app.getString(R.string.finish_text), signButton().getText().toString());

        signButton().performClick();

        // Finish closes the activity at once, but completed_at appears locally and on the server
        // later, so both are polled.
        assertTrue(activity.isFinishing());
        waitFor(() -> io(() -> db.questionnairesDao().getSyncQuestionnaire(3002)).getCompleted_at() != null);
        waitFor(() -> !server(3002).get("completed_at").isJsonNull());
    }

    @Test
    public void backWalksTheAnsweredQuestionsInOrder() {
        open(FORM, "Property information form");
        View page = openQuestion("q02");
        int first = pager().getCurrentItem();
        next(page);
        ((EditText) page().findViewById(R.id.question_email_et)).setText("alex@example.com");
        next(page());
        assertEquals(first + 2, pager().getCurrentItem());

        // The form opened on its first question (its summary is skipped), then the row tap.
        for (int expected : new int[] {first + 1, first, 1, 0}) {
            // Back retraces every visited page in reverse: the two pages reached by Next, q02's
            // page, page 1 where the form opened, and then the summary.
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
            assertEquals(expected, pager().getCurrentItem());
        }
    }

    @Test
    public void identityCheckSummaryHoldsWhileItCanBeSigned() throws Exception {
        // Only the name changes here, so the name is what makes the summary treat 3002 as an
        // identity check.
        onServer(3002, q -> q.addProperty("name", "Identity Check"));
        idCheckDone();
        open(3002, "Identity Check");
        answerFreeText("s01", "I am the seller");
        summary();
        assertTrue(signButton().isEnabled());

        // On a signable identity-check summary, Back is consumed without leaving. The close icon
        // then asks for confirmation with the incomplete-check message instead of finishing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        activity.findViewById(R.id.questionnaire_close_image).performClick();

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(alert);
        assertEquals(app.getString(R.string.check_incomplete_message),
                org.robolectric.Shadows.shadowOf(alert).getMessage().toString());
        assertFalse(activity.isFinishing());
    }
}
