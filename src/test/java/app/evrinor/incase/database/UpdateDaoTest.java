/*
 * Checks UpdateDao writes on case updates: a second insert with the same id replaces the first,
 * the read and rating writes stamp their times, and deleting one case's updates leaves another
 * case's in place.
 */
package app.evrinor.incase.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.evrinor.incase.roommodel.CaseUpdate;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

public class UpdateDaoTest extends DbTest {

    /**
     * Shared with CaseDaoTest; both dates given are 1000 ms and no completion time is set, which
     * the null check below relies on.
     */
    static CaseUpdate update(long id, long caseId, String type, String title) {
        return new CaseUpdate(id, type, title, "summary", 0f, 1, null, null, new Date(1000), new Date(1000), caseId, "Sender");
    }

    @Test
    public void insertReplacesAndWritesStampTheStoredUpdate() {
        UpdateDao dao = db.updateDao();
        run(() -> dao.insert(update(1, 7, "document", "Old title")));
        run(() -> dao.insert(update(1, 7, "document", "New title")));
        run(() -> {
            dao.updateReadAt(2000, 1);
            // The rating write also sets updatedAt to its second argument, 3000, which the read
            // below checks alongside readAt 2000.
            dao.updateRating(4.5f, 3000, 1);
        });

        CaseUpdate stored = io(() -> dao.getSyncUpdate(1));
        assertEquals("New title", stored.getTitle());
        assertEquals(new Date(2000), stored.getReadAt());
        assertEquals(new Date(3000), stored.getUpdatedAt());
        assertEquals(4.5f, value(dao.getRating(1)).getRating(), 0f);
        assertNull(stored.getCompletedAt());
    }

    @Test
    public void deletingACaseUpdatesKeepsOtherCases() {
        UpdateDao dao = db.updateDao();
        run(() -> dao.insertAll(Arrays.asList(update(1, 7, "document", "A"), update(2, 8, "document", "B"))));
        run(() -> dao.deleteAllUpdatesForCase(7));

        assertNull(io(() -> dao.getSyncUpdate(1)));
        assertEquals(1, value(dao.getAllUpdatesFor(8)).size());
    }
}
