package app.evrinor.incase.networking;

import app.evrinor.incase.apimodel.Login.EmailDto;
import app.evrinor.incase.apimodel.Login.LoginCredentialsDto;
import app.evrinor.incase.apimodel.Updates.UpdateCaseDto;
import app.evrinor.incase.apimodel.Users.UserCaseDto;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UsersApi {

    /**
     * Body {"email"}. A null organisation or introducer leaves that query parameter out.
     */
    @Headers({ "Accept: application/json", "Content-Type: application/json" })
    @POST("api/v1/users/check-email")
    Call<EmailDto> checkEmail(
        @Body JsonObject email,
        @Query("organisation_identifier") String organisationIdentifier,
        @Query("introducer_id") String introducerId
    );

    /**
     * Forgot password: body {"email"}; the server sends the user a reset link.
     */
    @Headers({ "Accept: application/json", "Content-Type: application/json" })
    @POST("api/v1/users/verify")
    Call<EmailDto> verifyUser(
        @Body JsonObject email,
        @Query("organisation_identifier") String organisationIdentifier,
        @Query("introducer_id") String introducerId
    );

    /**
     * Body {"email","password"[,"identifier"]}.
     */
    @Headers({ "Accept: application/json", "Content-Type: application/json" })
    @POST("api/v1/users/login")
    Call<LoginCredentialsDto> login(@Body JsonObject credentials);

    @Headers("Accept: application/json")
    @GET("api/v1/users/{userId}/cases")
    Call<UserCaseDto> getCases(
        @Path("userId") long userId,
        @Query("organisation_identifier") String organisationIdentifier,
        @Query("introducer_id") String introducerId
    );

    /**
     * The same resource as CaseUpdatesApi.getCase.
     */
    @Headers("Accept: application/json")
    @GET("api/v1/cases/{caseId}/updates")
    Call<UpdateCaseDto> getDataForCase(@Path("caseId") long caseId);

    /**
     * Body {"organisation_id"}: records that the user called the organisation.
     */
    @Headers({ "Accept: application/json", "Content-Type: application/json" })
    @POST("api/v1/users/call-us")
    Call<ResponseBody> createCallUs(@Body JsonObject organisation);

    /**
     * Change password from the menu: body {"current_password","password","password_confirmation"};
     * 422 with {"error":{"message"}} when the current password is wrong or the two new ones differ.
     */
    @Headers({ "Accept: application/json", "Content-Type: application/json" })
    @PATCH("api/v1/users/password")
    Call<ResponseBody> changePassword(@Body JsonObject passwords);
}
