package app.evrinor.incase.roommodel;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An inbox message of a case. Constructor arguments follow field order.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Entity(tableName = "Message")
public class Message {
    @PrimaryKey
    private long messageId;
    private String subject;
    private String message;
    private String sender_name;
    private long user_id;   // the MessagingUser who sent it
    private long caseId;
    private Date read_at;
    private Date created_at;
    private Date updated_at;
}
