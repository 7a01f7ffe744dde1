package app.evrinor.incase.networking;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface OTPApi {

    /**
     * Body {"email"}: sends the signed-in user a one-time code by SMS.
     */
    @Headers({ "Accept: application/json", "Content-Type: application/json" })
    @POST("api/v1/otp/create")
    Call<ResponseBody> createOTPCode(@Body JsonObject email);

    /**
     * Body {"code","email"}; 2xx when the code is the one last sent and still valid.
     */
    @Headers({ "Accept: application/json", "Content-Type: application/json" })
    @POST("api/v1/otp/verify")
    Call<ResponseBody> verifyOTPCode(@Body JsonObject code);
}
