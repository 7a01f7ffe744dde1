/*
 * Room row keyed by id, which Message.user_id refers to. Lombok generates the accessors, the
 * no-arg constructor and a constructor taking every field in declaration order.
 */
package app.evrinor.incase.roommodel;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The sender of a Message (Message.user_id).
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Entity(tableName = "MessagingUser")
public class MessagingUser {
    @PrimaryKey
    private long id;
    private String email;
    private String name;
    private Date created_at;
    private Date updated_at;
}
