/*
 * Declares storage for messages, their senders (MessagingUser) and attachments, which
 * MessageDao_Impl implements against the Message, MessagingUser and Attachment tables.
 * getCaseMessages returns LiveData that re-queries when Message changes; the Sync methods block on
 * the calling thread.
 */
package app.evrinor.incase.database;

import androidx.lifecycle.LiveData;

import app.evrinor.incase.roommodel.Attachment;
import app.evrinor.incase.roommodel.Message;
import app.evrinor.incase.roommodel.MessagingUser;

import java.util.Date;
import java.util.List;

public interface MessageDao {
    void insert(Message message);

    void insert(MessagingUser messagingUser);

    void insert(Attachment attachment);

    LiveData<List<Message>> getCaseMessages(long caseId);

    List<Message> getSyncCaseMessages(long caseId);

    Message getSyncMessage(long messageId);

    MessagingUser getSyncMessageUser(long userId);

    List<Attachment> getSyncMessageAttachment(long messageId);

    void updateReadAt(Date readAt, long messageId);

    void updateFilePath(long attachmentId, String filePath);

    void deleteAll();

    void deleteAllAttachments();

    void deleteAllMessagingUsers();
}
