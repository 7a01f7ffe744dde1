package app.evrinor.incase.roommodel;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * A step of a Process. Step ids are the server's and are unique within a process. Fields other
 * than processId and caseId carry the server's JSON names, as Processes sends them back with Gson.
 */
@Data
@AllArgsConstructor
@Entity(tableName = "Steps", primaryKeys = {"id", "processId"})
public class Steps {
    @NonNull
    private String id;
    private String name;
    private String stage;
    private String comment;
    private Date read_at;
    private String snippet;
    private String details;
    private List<String> children;  // ids of the next steps
    private String icon_code;
    private long processId;
    private long caseId;
}
