/*
 * Joins a video call by id with a POST, parsing the session credentials into VideoCallDto; error
 * replies stay in the response's error body.
 */
package app.evrinor.incase.networking;

import app.evrinor.incase.apimodel.videocall.VideoCallDto;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface VideoCallApi {

    /**
     * Reply {"api_key","session_id","token"}; errors {"error":{"message"}} or {"error":["..."]}.
     */
    @Headers("Accept: application/json")
    @POST("api/v1/videocalls/{id}/join")
    Call<VideoCallDto> joinVideoCall(@Path("id") long videoCallId);
}
