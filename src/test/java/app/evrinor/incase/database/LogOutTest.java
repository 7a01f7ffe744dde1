package app.evrinor.incase.database;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import app.evrinor.incase.roommodel.Attachment;
import app.evrinor.incase.roommodel.Case;
import app.evrinor.incase.roommodel.Information;
import app.evrinor.incase.roommodel.LoginCredentials;
import app.evrinor.incase.roommodel.Message;
import app.evrinor.incase.roommodel.MessagingUser;
import app.evrinor.incase.roommodel.Process;
import app.evrinor.incase.roommodel.Steps;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class LogOutTest extends DbTest {

    @Test
    public void logOutDeletesLeaveNoRowBehind() {
        run(() -> {
            db.loginCredentialsDao().insert(new LoginCredentials(1, "ann@x.test", "token"));
            db.caseDao().insert(new Case(1L, "Sale", "Flat", "conveyancing", "Ann", 1));
            db.updateDao().insert(UpdateDaoTest.update(10, 1, "message", "Hi"));
            db.informationDao().insert(new Information(3, "t", "p", "a", "i", "c", 40, 1));
            db.messageDao().insert(new MessagingUser(7, "ann@x.test", "Ann", new Date(1), new Date(1)));
            db.messageDao().insert(new Message(100, "S", "M", "Ann", 7, 1, null, new Date(1), new Date(1)));
            db.messageDao().insert(new Attachment(50L, "file", "a.pdf", null, 100));
            db.processDao().insert(new Process(20, 1, "Sale", "a", 5, new Date(1), new Date(1)));
            db.processDao().insert(new Steps("a", "A", "active", null, null, null, null, null, null, 20, 1));
        });

        // the deletes Users.clearDbAndOpenLoginActivity runs, in its order
        run(() -> {
            db.messageDao().deleteAllAttachments();
            db.messageDao().deleteAll();
            db.messageDao().deleteAllMessagingUsers();
            db.witnessDao().deleteAllWitnesses();
            db.documentDao().deleteAllDocumentDates();
            db.documentDao().deleteAllDocumentOptions();
            db.documentDao().deleteAllDocumentReadConfirmations();
            db.documentDao().deleteAllDocumentSignatories();
            db.documentDao().deleteAll();
            db.processDao().deleteAllSteps();
            db.processDao().deleteAll();
            db.questionnairesDao().deleteAllQuestionnaireAttachments();
            db.questionnairesDao().deleteAllQuestionnaireSignatures();
            db.questionnairesDao().deleteAll();
            db.questionsDao().deleteAll();
            db.informationDao().deleteAllInformation();
            db.informationDao().deleteAllOrganisation();
            db.videoCallDao().deleteAllVideoCalls();
            db.updateDao().deleteAll();
            db.caseDao().deleteAll();
            db.loginCredentialsDao().deleteAll();
        });

        List<String> tables = io(() -> {
            List<String> names = new ArrayList<>();
            try (Cursor c = db.query("select name from sqlite_master where type='table' and name not in"
                    + " ('android_metadata','room_master_table','sqlite_sequence','Applicant')", null)) {
                while (c.moveToNext()) names.add(c.getString(0));
            }
            return names;
        });
        assertEquals(21, tables.size());
        for (String table : tables) {
            assertEquals(table, 0, count(table));
        }
    }
}
