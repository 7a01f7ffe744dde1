/*
 * Builds JSON bodies for the one-time-code endpoints, gets an authorized OTPApi for the token on
 * every call, and enqueues each request so its outcome arrives asynchronously through the returned
 * LiveData.
 */
package app.evrinor.incase.otp;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.networking.OTPApi;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One-time codes on the server: sending one to the user and checking one the user typed. Each
 * call gives a new LiveData holding the response, or null when no response came.
 */
public class OTPRepository {

    public LiveData<Response<ResponseBody>> createOTPCode(String token, String email) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        return post(otpApi(token).createOTPCode(body));
    }

    public LiveData<Response<ResponseBody>> verifyOTPCode(String token, String code, String email) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("email", email);
        return post(otpApi(token).verifyOTPCode(body));
    }

    private OTPApi otpApi(String token) {
        return IncaseApiClient.getAuthorizedInstance(token, false).getOTPApi();
    }

    /**
     * The LiveData is returned before the request finishes and stays empty until a callback posts;
     * postValue can be called from any thread.
     */
    private static LiveData<Response<ResponseBody>> post(Call<ResponseBody> call) {
        MutableLiveData<Response<ResponseBody>> result = new MutableLiveData<>();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any HTTP status lands here, including 4xx and 5xx, so observers must check
                // isSuccessful before treating the code as sent or accepted.
                result.postValue(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network and conversion failures post null and drop the Throwable, so observers
                // cannot tell the causes apart.
                result.postValue(null);
            }
        });
        return result;
    }
}
