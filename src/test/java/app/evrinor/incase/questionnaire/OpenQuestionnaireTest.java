/*
 * Checks where a questionnaire opens: the identity check stays on its summary page, while the ID
 * check v2 form moves on to its first question. The summary sits at item 0 of the pager, ahead of
 * the question pages.
 */
package app.evrinor.incase.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.evrinor.incase.R;
import app.evrinor.incase.ui.questiontypes.FreeTextFragment;
import app.evrinor.incase.ui.questiontypes.SummaryFragment;

import org.junit.Test;

public class OpenQuestionnaireTest extends QuestionnaireTest {

    @Test
    public void opensOnTheSummaryWithOnePagePerEnabledQuestion() {
        open(3002, "Seller identity check");

        // Three pages: the summary and two questions, matching the 0/2 count.
        assertEquals(3, pager().getAdapter().getCount());
        assertEquals(0, pager().getCurrentItem());
        assertTrue(activity.getCurrentFragment() instanceof SummaryFragment);
        assertEquals("Seller identity check",
                ((TextView) page().findViewById(R.id.questionnaire_title)).getText().toString());
        assertEquals("0/2", ((TextView) page().findViewById(R.id.numbers_tv)).getText().toString());
    }

    /** An ID check v2 questionnaire whose first question is unread skips its summary. */
    @Test
    public void idCheckV2FormOpensOnItsFirstQuestion() {
        open(FORM, "Property information form");

        assertEquals(31, pager().getAdapter().getCount());
        // The move to item 1 comes after opening, so the check waits for it.
        waitFor(() -> pager().getCurrentItem() == 1);
        assertTrue(((androidx.fragment.app.FragmentStatePagerAdapter) pager().getAdapter()).getItem(0) instanceof SummaryFragment);
        // 31 pages less the summary leave the 30 questions in the title.
        assertEquals("Question 1 of 30", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.questionnaire_back_button).getVisibility());
    }
}
