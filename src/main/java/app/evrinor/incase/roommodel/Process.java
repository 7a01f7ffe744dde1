package app.evrinor.incase.roommodel;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * A process of a case; its Steps rows carry its id as processId.
 */
@Data
@AllArgsConstructor
@Entity(tableName = "Process")
public class Process {
    @PrimaryKey
    private long id;
    private long caseId;
    private String name;
    private String startStep;  // id of the step the flow chart starts at
    private long process_id;
    private Date created_at;
    private Date updated_at;
}
