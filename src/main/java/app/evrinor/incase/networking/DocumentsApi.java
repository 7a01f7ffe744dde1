/*
 * Retrofit declarations for signing documents: a download of one document's raw bytes, and a
 * multipart sign request that posts the signature image with location, read-confirmation, timing,
 * timezone and chosen-option fields for one document within an update.
 */
package app.evrinor.incase.networking;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Both calls return a raw ResponseBody without an Accept header, so callers check the status and
 * read the bytes themselves.
 */
public interface DocumentsApi {

    /**
     * The PDF's bytes; 204 while the document is still being processed.
     */
    @GET("api/v1/documents/{id}")
    Call<ResponseBody> getDocument(@Path("id") long documentId);

    /**
     * The file part is "signature" (signature.png). Null parts are left out of the request.
     */
    @Multipart
    @POST("api/v1/updates/{updateId}/documents/{documentId}/sign")
    Call<ResponseBody> sign(
        @Part MultipartBody.Part signature,
        @Path("documentId") long documentId,
        @Path("updateId") long updateId,
        @Part("latitude") RequestBody latitude,
        @Part("longitude") RequestBody longitude,
        @Part("read_confirmation_id") RequestBody readAtId,
        @Part("confirmed_read_at") RequestBody confirmReadAt,
        @Part("signed_at") RequestBody signedAt,
        @Part("timezone") RequestBody timezone,
        @Part("option_selected") RequestBody optionSelected,
        @Part("signature_id") RequestBody signatureId,
        @Part("date_id") RequestBody dateId
    );
}
