package app.evrinor.incase.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.evrinor.incase.apimodel.Processes.Step;
import app.evrinor.incase.roommodel.Process;
import app.evrinor.incase.roommodel.Steps;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class ProcessDaoTest extends DbTest {

    private static Steps step(String id, String stage, Date readAt, long processId) {
        return new Steps(id, "Step " + id, stage, null, readAt, null, null, Arrays.asList("b", "c"), "icon", processId, 1);
    }

    @Test
    public void processTabListsStepsAndMarksActiveStepsRead() {
        ProcessDao dao = db.processDao();
        run(() -> {
            dao.insert(new Process(20, 1, "Sale", "a", 5, new Date(1), new Date(1)));
            dao.insert(new Process(21, 1, "Mortgage", "a", 6, new Date(1), new Date(1)));
            dao.insert(step("a", "active", null, 20));
            dao.insert(step("b", "pending", null, 20));
            dao.insert(step("a", "active", new Date(1), 21));
        });

        assertEquals(2, value(dao.getCaseProcesses(1)).size());
        List<Step> flow = io(() -> dao.getSyncStepsForProcess(20));
        assertEquals(2, flow.size());
        assertEquals(Arrays.asList("b", "c"), flow.get(0).getChildren());
        assertEquals(2, value(dao.getAllActiveProcessStepsForCase(1)).size());
        List<Steps> unread = io(() -> dao.getAllSyncActiveButNotReadSteps(20));
        assertEquals(1, unread.size());

        List<Steps> badge = await(dao.getReadAtActiveSteps(1, 20), List::isEmpty,
                () -> dao.updateReadAtForProcessStep("a", new Date(9000)));

        assertEquals(0, badge.size());
        assertEquals(new Date(9000), io(() -> dao.getAllSyncProcessStepsForCase(1)).get(0).getRead_at());
    }

    @Test
    public void refreshingAProcessReplacesItsRowAndSteps() {
        ProcessDao dao = db.processDao();
        run(() -> {
            dao.insert(new Process(20, 1, "Sale", "a", 5, new Date(1), new Date(1)));
            dao.insert(step("a", "active", null, 20));
            dao.deleteProcess(20);
            dao.deleteAllStepsForProcess(20);
        });

        assertNull(io(() -> dao.getSyncProcess(20)));
        assertEquals(0, io(() -> dao.getSyncStepsForProcess(20)).size());
    }
}
