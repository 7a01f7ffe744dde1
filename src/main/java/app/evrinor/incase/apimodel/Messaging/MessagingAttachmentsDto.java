package app.evrinor.incase.apimodel.Messaging;

import lombok.Getter;

/**
 * type is "image" or "file".
 */
@Getter
public class MessagingAttachmentsDto {
    private Long id;
    private String type;
    private String filename;
}
