/*
 * Exercises MessageDao for the inbox: users, messages and an attachment are seeded, read back
 * through LiveData and blocking queries, then marked read and given a cached file path. A second
 * test runs the Messaging repository's deleteAllData on the same database and checks that messages
 * go while processes stay, polling the row count because that deletion is awaited rather than
 * checked at once.
 */
package app.evrinor.incase.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.evrinor.incase.TestSupport;
import app.evrinor.incase.repositories.Messaging;
import app.evrinor.incase.roommodel.Attachment;
import app.evrinor.incase.roommodel.Message;
import app.evrinor.incase.roommodel.MessagingUser;
import app.evrinor.incase.roommodel.Process;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MessageDaoTest extends DbTest {

    /**
     * Every message built here has id 100, user 7 and case 1, so two inserts leave one row holding
     * the later insert's values, as the inbox size of 1 and the subject Contract show.
     */
    private static Message message(String subject, Date updatedAt) {
        return new Message(100, subject, "<p>Hi</p>", "Ann", 7, 1, null, new Date(1000), updatedAt);
    }

    @Test
    public void inboxShowsTheCaseMessagesWithSenderAndAttachments() {
        MessageDao dao = db.messageDao();
        run(() -> {
            dao.insert(new MessagingUser(7, "ann@firm.test", "Ann", new Date(1), new Date(1)));
            dao.insert(message("Old", new Date(1000)));
            dao.insert(message("Contract", new Date(2000)));
            // Case 2's message keeps case 1's inbox to a single entry and is counted on its own at
            // the end.
            dao.insert(new Message(101, "Other case", "x", "Bob", 7, 2, null, new Date(1000), new Date(1000)));
            // The attachment's last argument ties it to message 100, which is the id
            // getSyncMessageAttachment reads it back by.
            dao.insert(new Attachment(50L, "image", "photo.png", null, 100));
        });

        List<Message> inbox = value(dao.getCaseMessages(1));
        assertEquals(1, inbox.size());
        assertEquals("Contract", inbox.get(0).getSubject());
        assertNull(inbox.get(0).getRead_at());
        assertEquals("ann@firm.test", io(() -> dao.getSyncMessageUser(inbox.get(0).getUser_id())).getEmail());

        run(() -> {
            dao.updateReadAt(new Date(4000), 100);
            dao.updateFilePath(50, "/cache/photo.png");
        });

        assertEquals(new Date(4000), io(() -> dao.getSyncMessage(100)).getRead_at());
        assertEquals("/cache/photo.png", io(() -> dao.getSyncMessageAttachment(100)).get(0).getFilePath());
        assertEquals(1, io(() -> dao.getSyncCaseMessages(2)).size());
    }

    @Test
    public void clearingTheMessagingDataRemovesTheMessagesAndKeepsTheProcesses() {
        run(() -> {
            db.messageDao().insert(message("Contract", new Date(2000)));
            db.processDao().insert(new Process(20, 1, "Sale", "a", 5, new Date(1), new Date(1)));
        });

        Messaging.getInstance(RuntimeEnvironment.getApplication()).deleteAllData();

        // waitUntil runs the main looper between count reads, so the check passes once the rows
        // are gone, within the allowed time.
        assertTrue(TestSupport.waitUntil(() -> count("Message") == 0, 5000));
        assertEquals(1, count("Process"));
    }
}
