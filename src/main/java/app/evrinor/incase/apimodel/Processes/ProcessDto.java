package app.evrinor.incase.apimodel.Processes;

import java.util.Date;
import java.util.List;

import lombok.Getter;

/**
 * A process of a case. Its steps link through their children's ids, starting at start_step.
 */
@Getter
public class ProcessDto {
    private long id;
    private long case_id;
    private String name;
    private String start_step;
    private long process_id;
    private Date created_at;
    private Date updated_at;
    private List<Step> steps;
}
