/*
 * Checks skip rules on form 3001. An answer that triggers a skip must disable the questions up to
 * its target, both locally and on the server, and Next must land on the target. The opposite
 * answer must enable them again, and Next then goes to the following question.
 */
package app.evrinor.incase.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.evrinor.incase.R;

import org.junit.Before;
import org.junit.Test;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

/** A rule's answer disables the questions up to its skip target, and enables them again. */
public class SkipRuleTest extends QuestionnaireTest {

    @Before
    public void openForm() {
        open(FORM, "Property information form");
    }

    /**
     * Fails whenever local and server isEnabled disagree, so every check also proves the change
     * was sent.
     */
    private boolean enabled(String id) {
        boolean stored = io(() -> db.questionsDao().getSyncQuestion(id)).isEnabled();
        assertEquals(stored, server(FORM, id).get("isEnabled").getAsBoolean());
        return stored;
    }

    @Test
    public void booleanNoSkipsToItsTarget() {
        View page = openQuestion("q09");
        page.findViewById(R.id.questionnaire_boolean_button_no).performClick();
        next(page);

        assertFalse(enabled("q10"));
        assertFalse(enabled("q11"));
        assertEquals("q12", shownQuestion());
        // The pager holds the summary plus only the enabled questions (page = row + 1), so the two
        // disabled questions show up in this count.
        assertEquals(29, pager().getAdapter().getCount());
        // The key is present even for a No answer, which shows the answer itself reached the
        // server.
        assertTrue(server(FORM, "q09").getAsJsonObject("value").has("is_yes"));

        page = openQuestion("q09");
        page.findViewById(R.id.questionnaire_boolean_button_yes).performClick();
        next(page);

        assertTrue(enabled("q10"));
        assertTrue(enabled("q11"));
        assertEquals("q10", shownQuestion());
    }

    @Test
    public void radioChoiceSkipsToItsTarget() {
        View page = openQuestion("q12");
        ((SegmentedControl<?>) page.findViewById(R.id.question_radio_selector)).setSelectedSegment(0);
        next(page);

        assertFalse(enabled("q13"));
        assertFalse(enabled("q14"));
        assertEquals("q15", shownQuestion());

        page = openQuestion("q12");
        ((SegmentedControl<?>) page.findViewById(R.id.question_radio_selector)).setSelectedSegment(1);
        next(page);

        assertTrue(enabled("q13"));
        assertTrue(enabled("q14"));
        assertEquals("q13", shownQuestion());
    }
}
