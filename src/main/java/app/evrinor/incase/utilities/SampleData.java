package app.evrinor.incase.utilities;

import app.evrinor.incase.roommodel.Case;
import app.evrinor.incase.roommodel.CaseUpdate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Made-up cases and updates for trying the screens without a server (DeskDrawer.addSampleData):
 * ten cases, ids 1 to 10, and for each of the first three an update of every type (a message, a
 * document, a questionnaire and a video call): the message and the questionnaire still to do, the
 * other two read and done.
 */
public class SampleData {
    private static final String[] CASE_TYPES = {"Purchase", "Sale", "Remortgage", "Transfer of equity", "Lease extension"};
    private static final String[] UPDATE_TYPES = {"message", "document", "questionnaire", "videocall"};
    private static final long HOUR = 60 * 60 * 1000L;

    public static List<Case> getCases() {
        List<Case> cases = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            String caseType = CASE_TYPES[(i - 1) % CASE_TYPES.length];
            cases.add(new Case((long) i, caseType + " of " + i + " Sample Street",
                    "Sample case " + i, caseType, "Sample Solicitor " + i, i <= 3 ? 2 : 0));
        }
        return cases;
    }

    public static List<CaseUpdate> getUpdates() {
        List<CaseUpdate> updates = new ArrayList<>();
        long now = System.currentTimeMillis();
        long id = 1;
        for (long caseId = 1; caseId <= 3; caseId++) {
            for (int t = 0; t < UPDATE_TYPES.length; t++) {
                Date createdAt = new Date(now - (id * 5 * HOUR));
                boolean todo = t % 2 == 0;
                updates.add(new CaseUpdate(id, UPDATE_TYPES[t], "Sample " + UPDATE_TYPES[t] + " " + id,
                        "This is a sample " + UPDATE_TYPES[t] + " for case " + caseId + ".", 0f, todo ? 1 : 0,
                        todo ? null : createdAt, todo ? null : createdAt, createdAt, createdAt, caseId,
                        "Sample Solicitor " + caseId));
                id++;
            }
        }
        return updates;
    }
}
