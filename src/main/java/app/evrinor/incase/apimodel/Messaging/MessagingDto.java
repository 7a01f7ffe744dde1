/*
 * A case message, with its subject, body, sending user and display name, read, creation and update
 * times, and its attachments.
 */
package app.evrinor.incase.apimodel.Messaging;

import java.util.Date;
import java.util.List;

import lombok.Getter;

@Getter
public class MessagingDto {
    private long id;
    private String subject;
    private String message;
    private String sender_name;
    private MessagingUserDto user;
    private Date read_at;
    private Date created_at;
    private Date updated_at;
    private List<MessagingAttachmentsDto> attachments;
}
