/*
 * Describes a file attached to the message given by messageId; Lombok supplies the accessors and
 * an all-fields constructor.
 */
package app.evrinor.incase.roommodel;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class Attachment {

    private Long id;
    private String type;
    private String filename;
    private String filePath;
    private long messageId;
}
