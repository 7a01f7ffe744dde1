package app.evrinor.incase.apimodel.videocall;

import lombok.Getter;

/**
 * What a client needs to join a video call session.
 */
@Getter
public class VideoCallDto {
    private String api_key;
    private String session_id;
    private String token;
}
