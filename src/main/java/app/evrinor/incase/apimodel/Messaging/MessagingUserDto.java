/*
 * Holds the sending user's id, email, name, and the user's creation and update times.
 */
package app.evrinor.incase.apimodel.Messaging;

import java.util.Date;

import lombok.Getter;

/**
 * The sender of a message.
 */
@Getter
public class MessagingUserDto {
    private long id;
    private String email;
    private String name;
    private Date created_at;
    private Date updated_at;
}
