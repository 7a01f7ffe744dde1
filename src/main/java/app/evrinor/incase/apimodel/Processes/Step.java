package app.evrinor.incase.apimodel.Processes;

import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * A step of a case process as the server sends it; ProcessDao also reads stored Steps rows into it.
 */
@Data
public class Step {
    private String id;
    private String name;
    private String stage;
    private String comment;
    private Date read_at;
    private String snippet;
    private String details;
    private List<String> children;  // ids of the next steps
    private String icon_code;
}
