package app.evrinor.incase.database;

import static org.junit.Assert.assertEquals;

import app.evrinor.incase.roommodel.Document;
import app.evrinor.incase.roommodel.DocumentSignature;
import app.evrinor.incase.roommodel.Questionnaires;
import app.evrinor.incase.roommodel.VideoCall;
import app.evrinor.incase.roommodel.Witness;

import java.util.Date;

import org.junit.Test;

/**
 * The counts TodosFragment compares to decide whether an update's to-do is complete.
 */
public class ToDoCountsTest extends DbTest {
    private static final long UPDATE = 10;

    private static VideoCall call(String active) {
        VideoCall call = new VideoCall();
        call.setUpdate_id(UPDATE);
        call.setCall_active(active);
        return call;
    }

    @Test
    public void countsFollowReadsSignaturesCallsAndQuestionnaires() {
        run(() -> {
            db.documentDao().insert(new Document(1L, "a.pdf", new Date(1), new Date(1), null, UPDATE));
            db.documentDao().insert(new Document(2L, "b.pdf", new Date(1), new Date(1), null, UPDATE));
            db.signatoriesDao().save(new DocumentSignature("s1", 1, "Ann", null, UPDATE, 0, 5));
            db.signatoriesDao().save(new DocumentSignature("s2", 1, "Bob", new Date(2), UPDATE, 0, 6));
            db.witnessDao().insert(new Witness("w1", "Wit", null, null, "{}", "TR1", 1, UPDATE, 5, "s1", null));
            db.videoCallDao().insert(call("false"));
            db.videoCallDao().insert(call("true"));
            db.questionnairesDao().insert(new Questionnaires(30, "KYC", 3, UPDATE, 0, 0, null, new Date(1), new Date(1)));
        });
        DocumentDao docs = db.documentDao();

        assertEquals(2, (long) io(() -> docs.countNumberOfDocumentsForUpdate(UPDATE)));
        assertEquals(0, (long) io(() -> docs.countNumberOfReadDocumentsForUpdate(UPDATE)));
        assertEquals(2, (long) io(() -> docs.countRequiredSignaturesNumberForUpdate(UPDATE)));
        assertEquals(1, (long) io(() -> docs.countSignaturesCompletedForUpdate(UPDATE)));
        assertEquals(1, (long) io(() -> db.witnessDao().countRequiredWitnessSignaturesNumberForUpdate(UPDATE)));
        assertEquals(0, (long) io(() -> db.witnessDao().countWitnessCompletedSignaturesForUpdate(UPDATE)));
        assertEquals(2, (long) io(() -> db.videoCallDao().countVideoCallsForUpdate(UPDATE)));
        assertEquals(1, (long) io(() -> db.videoCallDao().countEndedVideoCalls(UPDATE)));
        assertEquals(0, (long) io(() -> db.questionnairesDao().countCompletedQuestionnairesForUpdate(UPDATE)));

        run(() -> {
            docs.updateReadAt(3000, 1);
            docs.updateSignatureFor(new Date(3000), "s1");
            db.questionnairesDao().updateQuestionnairesCompletedAt(new Date(3000), 30);
        });

        assertEquals(1, (long) io(() -> docs.countNumberOfReadDocumentsForUpdate(UPDATE)));
        assertEquals(2, (long) io(() -> docs.countSignaturesCompletedForUpdate(UPDATE)));
        assertEquals(1, (long) io(() -> db.questionnairesDao().countNumberOfQuestionnairesForUpdate(UPDATE)));
        assertEquals(1, (long) io(() -> db.questionnairesDao().countCompletedQuestionnairesForUpdate(UPDATE)));
        assertEquals(new Date(3000), io(() -> docs.getSyncDocumentFor(1)).getReadAt());
    }
}
