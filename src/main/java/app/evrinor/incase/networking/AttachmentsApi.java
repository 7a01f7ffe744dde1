/*
 * Retrofit declarations for questionnaire attachments: a multipart upload sending several file
 * parts with the question id as a text part, and a download returning one stored attachment's raw
 * body.
 */
package app.evrinor.incase.networking;

import com.google.gson.JsonArray;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface AttachmentsApi {

    /**
     * Files for one question of a questionnaire. Reply: the stored attachments, [{id, path,
     * filename, question_id, questionnaire_id, created_at, updated_at}].
     */
    @Headers("Accept: application/json")
    @Multipart
    @POST("api/v1/questionnaires/{questionnaireId}/attachments")
    Call<JsonArray> uploadAttachments(
        @Part List<MultipartBody.Part> files,
        @Part("question_id") RequestBody questionId,
        @Path("questionnaireId") long questionnaireId
    );

    /**
     * No Accept header and a raw ResponseBody, so callers read the bytes and check the status
     * themselves.
     */
    @GET("api/v1/attachments/{id}")
    Call<ResponseBody> getAttachment(@Path("id") long attachmentId);
}
