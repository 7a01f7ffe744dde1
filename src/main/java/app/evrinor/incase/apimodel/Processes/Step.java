package app.evrinor.incase.apimodel.Processes;

import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One step of a process. stage is "active" for the step in progress; children holds the ids of
 * the steps that follow.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Step {
    private String id;
    private String name;
    private String stage;
    private String comment;
    private Date read_at;
    private String snippet;
    private String details;
    private List<String> children;
    private String icon_code;
}
