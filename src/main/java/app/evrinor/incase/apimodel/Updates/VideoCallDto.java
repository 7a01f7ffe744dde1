package app.evrinor.incase.apimodel.Updates;

import java.util.Date;

import lombok.Getter;

/**
 * A scheduled video call of an update. date, start_time and end_time are kept as sent.
 */
@Getter
public class VideoCallDto {
    private long id;
    private String session_id;
    private String date;
    private String start_time;
    private String end_time;
    private Boolean call_active;
    private Date created_at;
    private Date updated_at;
}
