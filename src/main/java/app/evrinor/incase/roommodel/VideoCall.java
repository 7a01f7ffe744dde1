package app.evrinor.incase.roommodel;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A video call of an update. Room fills it through the no-arg constructor and setters. An id of 0
 * lets the table assign one.
 */
@Data
@NoArgsConstructor
@Entity(tableName = "VideoCall")
public class VideoCall {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String session_id;
    private String date;
    private String start_time;
    private String end_time;
    private long update_id;
    private Date created_at;
    private Date updated_at;
    /**
     * "true" or "false" as text; an ended call is 'false'.
     */
    private String call_active;
}
