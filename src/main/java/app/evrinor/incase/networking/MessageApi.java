/*
 * Retrofit declarations for a case's messages: a list fetch that can be limited to newer messages,
 * a multipart post of text with attachment parts, a JSON patch that marks a message read, and a
 * raw download of a message attachment.
 */
package app.evrinor.incase.networking;

import app.evrinor.incase.apimodel.Messaging.MessagingDto;

import com.google.gson.JsonObject;

import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each text field of the upload is its own RequestBody part, so callers choose its content and
 * media type; created_at goes as such a part, unlike the Date query of getMessages.
 */
public interface MessageApi {

    /**
     * Messages of a case created after since; a null since gives them all. Retrofit writes the
     * date with Date.toString(), e.g. "Wed Jan 01 10:00:00 UTC 2025".
     */
    @Headers("Accept: application/json")
    @GET("api/v1/cases/{caseId}/messages")
    Call<List<MessagingDto>> getMessages(@Path("caseId") long caseId, @Query("since") Date since);

    /**
     * Reply {"id","created_at",...}: the stored message.
     */
    @Headers("Accept: application/json")
    @Multipart
    @POST("api/v1/cases/{caseId}/messages")
    Call<JsonObject> uploadMessage(
        @Part List<MultipartBody.Part> attachments,
        @Part("description") RequestBody description,
        @Part("message") RequestBody message,
        @Path("caseId") long caseId,
        @Part("created_at") RequestBody createdAt
    );

    /**
     * Body {"read_at"}.
     */
    @Headers({ "Accept: application/json", "Content-Type: application/json" })
    @PATCH("api/v1/messages/{id}")
    Call<ResponseBody> updateMessage(@Path("id") long messageId, @Body JsonObject update);

    /**
     * A different path from AttachmentsApi.getAttachment; the body comes back raw.
     */
    @GET("api/v1/messages/attachments/{id}")
    Call<ResponseBody> getAttachment(@Path("id") long attachmentId);
}
