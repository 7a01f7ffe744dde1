package app.evrinor.incase.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.evrinor.incase.CaseSelectionActivity;
import app.evrinor.incase.HomeActivity;
import app.evrinor.incase.TodosFragment;
import app.evrinor.incase.roommodel.Case;
import app.evrinor.incase.roommodel.CaseUpdate;
import app.evrinor.incase.roommodel.Document;
import app.evrinor.incase.roommodel.VideoCall;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

/**
 * The rules the home jobs rest on: when a to-do counts as done, and a case the server no longer
 * has.
 */
public class HomeRulesTest extends HomeTestBase {

    @Test
    public void aToDoIsDoneWhenItsCallsHaveEndedOrItsSignaturesWitnessesAndQuestionnairesAreAllDone() {
        HomeActivity home = openHome();
        waitFor(() -> shown(page(home, TodosFragment.class)).equals(Arrays.asList(1008L, 1007L, 1005L, 1004L, 1003L, 1002L)));

        io(() -> {
            // the open call has ended; the questionnaire is finished
            VideoCall ended = db.videoCallDao().getVideoCallByUpdateIdSync(1005);
            for (long id : new long[] {4001, 4002}) {
                VideoCall call = new VideoCall();
                call.setId(id);
                call.setUpdate_id(1005);
                call.setSession_id(ended.getSession_id());
                call.setCall_active("false");
                db.videoCallDao().insert(call);
            }
            db.questionnairesDao().updateQuestionnairesCompletedAt(new Date(), 3001);
            // the transfer deed is signed, its witness has not signed yet
            db.documentDao().updateSignatureFor(new Date(), "sig-2002-a");
            // the contract has its signature but a second one is still missing
            db.documentDao().updateSignatureFor(new Date(), "sig-2001-a");
            db.signatoriesDao().save(new app.evrinor.incase.roommodel.DocumentSignature("sig-2001-b", 2001, "Jo Morgan", null, 1002, 0, 8));
            // a new update whose one document needs no signature and has been read
            db.runInTransaction(() -> {
                CaseUpdate guide = db.updateDao().getSyncUpdate(1001);
                guide.setId(1009L);
                guide.setType("document");
                guide.setCompletedAt(null);
                db.updateDao().insert(guide);
                db.documentDao().insert(new Document(2009L, "Guide.pdf", new Date(), new Date(), new Date(), 1009));
            });
            // the list is worked out again when an update changes (here, one is read)
            db.updateDao().updateReadAt(new Date().getTime(), 1001);
            return null;
        });

        waitFor(() -> shown(page(home, TodosFragment.class)).equals(Arrays.asList(1008L, 1007L, 1003L, 1002L)));
    }

    @Test
    public void aCaseTheServerNoLongerHasIsRemovedAndCaseSelectionOpens() {
        io(() -> {
            db.caseDao().insert(new Case(555L, "Old remortgage", "Remortgage", "Remortgage", "Sam Clarke", 1));
            db.updateDao().insert(new CaseUpdate(5551L, "message", "Old", "Old", 0f, 1, null, null, new Date(), new Date(), 555L, "Sam Clarke"));
            return null;
        });
        prefs.edit().putLong("SELECTED_CASE_ID", 555).commit();

        openHome();

        waitFor(() -> io(() -> db.caseDao().getAllCasesSync().size()) == 2);
        assertNull(io(() -> db.updateDao().getSyncUpdate(5551)));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CaseSelectionActivity.class.getName(), opened.getComponent().getClassName());
    }
}
