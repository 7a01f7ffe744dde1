/*
 * Checks how StepsModel turns a list of steps, each naming its child step ids, and a start id into
 * flow-chart rows. The layout helper flattens every row into its kind name followed by the ids of
 * its steps. Each test then compares the whole layout as one list of strings: a split that
 * rejoins, a detour beside a direct edge, and a branch whose side ends.
 */
package app.evrinor.incase.process;

import static org.junit.Assert.assertEquals;

import app.evrinor.incase.apimodel.Processes.ProcessElement;
import app.evrinor.incase.apimodel.Processes.Step;
import app.evrinor.incase.apimodel.Processes.StepsModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The flow-chart rows StepsModel lays out: each row's kind and the ids of its steps. */
public class StepsModelTest {

    private static Step step(String id, String... children) {
        Step step = new Step();
        step.setId(id);
        step.setChildren(Arrays.asList(children));
        return step;
    }

    private static List<String> layout(String start, Step... steps) {
        List<String> rows = new ArrayList<>();
        for (ProcessElement row : new StepsModel(Arrays.asList(steps), start).getProcessList()) {
            StringBuilder text = new StringBuilder(row.getProcessItemType().name());
            // Arrow rows carry no step list, so they come out as the bare kind, such as
            // ARROW_SPLIT.
            if (row.getProcessSteps() != null) {
                for (Step step : row.getProcessSteps()) text.append(' ').append(step.getId());
            }
            rows.add(text.toString());
        }
        return rows;
    }

    @Test
    public void aSplitThatRejoinsIsLaidOutSideBySide() {
        // Step 2 forks into 3 and 4, and both lead to 5, so 3 and 4 share one ITEM_DOUBLE row
        // between a split arrow and a double arrow.
        assertEquals(Arrays.asList("ITEM_SINGLE 1", "ARROW_SINGLE", "ITEM_SINGLE 2", "ARROW_SPLIT", "ITEM_DOUBLE 3 4",
                        "ARROW_DOUBLE", "ITEM_SINGLE 5", "ARROW_SINGLE", "ITEM_SINGLE 6"),
                layout("1", step("1", "2"), step("2", "3", "4"), step("3", "5"), step("4", "5"), step("5", "6"), step("6")));
    }

    @Test
    public void aDetourBesideADirectPathKeepsItsSide() {
        // Child order decides the side: with b listed before d, the detour a→b→d is drawn
        // LEFT_LINE_RIGHT, while the next case lists d first and gets RIGHT_LINE_LEFT.
        assertEquals(Arrays.asList("ITEM_SINGLE a", "ARROW_LEFT_LINE_RIGHT", "ITEM_LEFT_LINE_RIGHT b", "ARROW_DOUBLE",
                        "ITEM_SINGLE d", "ARROW_SINGLE", "ITEM_SINGLE e"),
                layout("a", step("a", "b", "d"), step("b", "d"), step("d", "e"), step("e")));
        assertEquals(Arrays.asList("ITEM_SINGLE a", "ARROW_RIGHT_LINE_LEFT", "ITEM_RIGHT_LINE_LEFT b", "ARROW_DOUBLE",
                        "ITEM_SINGLE d", "ARROW_SINGLE", "ITEM_SINGLE e"),
                layout("a", step("a", "d", "b"), step("b", "d"), step("d", "e"), step("e")));
    }

    @Test
    public void aSideThatEndsLeavesTheOtherSideInOrder() {
        List<String> expected = Arrays.asList("ITEM_SINGLE 1", "ARROW_SPLIT", "ITEM_DOUBLE 2 3", "ARROW_DOUBLE",
                "ITEM_SINGLE 4", "ARROW_SINGLE", "ITEM_SINGLE 5");
        // Whichever side stops (3 here, 2 on the next line), the row still reads 2 3 in child
        // order and the surviving path continues below it.
        assertEquals(expected, layout("1", step("1", "2", "3"), step("2", "4"), step("3"), step("4", "5"), step("5")));
        assertEquals(expected, layout("1", step("1", "2", "3"), step("2"), step("3", "4"), step("4", "5"), step("5")));
        // When both sides end, the layout stops at the double item with no closing arrow.
        assertEquals(Arrays.asList("ITEM_SINGLE 1", "ARROW_SPLIT", "ITEM_DOUBLE 2 3"),
                layout("1", step("1", "2", "3"), step("2"), step("3")));
    }
}
