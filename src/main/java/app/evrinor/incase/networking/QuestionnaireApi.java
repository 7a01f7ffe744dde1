/*
 * Retrofit interface for fetching, signing and updating a questionnaire. Every path is built from
 * the relative QUESTONNAIRE_BASE_URL, so it resolves under the client's base URL.
 */
package app.evrinor.incase.networking;

import app.evrinor.incase.apimodel.Updates.CaseUpdateQuestionnairesDto;

import com.google.gson.JsonObject;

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

public interface QuestionnaireApi {
    String QUESTONNAIRE_BASE_URL = "api/v1/questionnaires/";

    /**
     * The completed=true query is fixed in the path, so every fetch sends it.
     */
    @Headers("Accept: application/json")
    @GET(QUESTONNAIRE_BASE_URL + "{id}?completed=true")
    Call<JsonObject> getQuestionnaire(@Path("id") long updateId);

    /**
     * Sent as multipart: the file part plus three text parts, with the id from the updateId
     * argument placed in the path.
     */
    @Headers("Accept: application/json")
    @Multipart
    @POST(QUESTONNAIRE_BASE_URL + "sign/{id}")
    Call<JsonObject> signQuestionnaire(
        @Part MultipartBody.Part file,
        @Part("completed_at") RequestBody completed_at,
        @Part("timezone") RequestBody timezone,
        @Part("questionnaire_signature_id") RequestBody questionnaire_signature_id,
        @Path("id") long updateId
    );

    @Headers({ "Accept: application/json", "Content-Type: application/json" })
    @PATCH(QUESTONNAIRE_BASE_URL + "update/{id}")
    Call<ResponseBody> updateQuestion(@Path("id") long updateId, @Body JsonObject update);

    /**
     * Hits the same PATCH endpoint as updateQuestion, but Gson parses the reply into
     * CaseUpdateQuestionnairesDto instead of the raw body being returned.
     */
    @Headers({ "Accept: application/json", "Content-Type: application/json" })
    @PATCH(QUESTONNAIRE_BASE_URL + "update/{id}")
    Call<CaseUpdateQuestionnairesDto> updateQuestionWithResponse(@Path("id") long updateId, @Body JsonObject update);
}
