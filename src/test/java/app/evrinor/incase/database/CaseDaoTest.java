/*
 * Checks two CaseDao behaviours against the database that DbTest empties before each test: the
 * outstanding-count badge query and organisation rows stored per case. Writes run on DbTest's
 * worker through run, while reads go through value for LiveData or io for blocking calls.
 */
package app.evrinor.incase.database;

import static org.junit.Assert.assertEquals;

import app.evrinor.incase.roommodel.Case;
import app.evrinor.incase.roommodel.CaseUpdate;
import app.evrinor.incase.roommodel.Organisation;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

public class CaseDaoTest extends DbTest {

    @Test
    public void outstandingBadgeAddsOtherCasesToOpenUpdatesOfThisCase() {
        run(() -> {
            // The last constructor argument is what the badge sums for the other cases, 2 from
            // case 2 and 3 from case 3; case 1's own 9 is not added.
            db.caseDao().insert(new Case(1L, "Sale", "Flat", "conveyancing", "Ann", 9));
            db.caseDao().insert(new Case(2L, "Will", "Estate", "probate", "Bob", 2));
            db.caseDao().insert(new Case(3L, "Lease", "Shop", "commercial", "Cy", 3));
            // Giving this update a completion time keeps it out of the open count, so of case 1's
            // three updates only update 10 adds to the badge.
            CaseUpdate done = UpdateDaoTest.update(12, 1, "document", "done");
            done.setCompletedAt(new Date(5000));
            db.updateDao().insertAll(Arrays.asList(UpdateDaoTest.update(10, 1, "document", "open"),
                    UpdateDaoTest.update(11, 1, "message", "note"), done));
        });

        // 2 + 3 from the other cases, plus the one open non-message update of case 1
        assertEquals(6, (int) value(db.caseDao().getSumOfOutstandingCasesApartFromCurrentCase(1)));
    }

    @Test
    public void eachCaseKeepsItsOwnCopyOfASharedOrganisation() {
        run(() -> {
            // Both rows use organisation id 40, yet the reads below get each case's own name, so
            // the second insert does not overwrite the first.
            for (long caseId : new long[] {1, 2}) {
                Organisation organisation = new Organisation();
                organisation.setCaseId(caseId);
                organisation.setId(40);
                organisation.setName("Firm " + caseId);
                db.caseDao().insert(organisation);
            }
        });

        assertEquals("Firm 1", io(() -> db.informationDao().getSyncOrganisationForCase(1)).getName());
        assertEquals("Firm 2", io(() -> db.informationDao().getSyncOrganisationForCase(2)).getName());
    }
}
