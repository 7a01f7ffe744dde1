/*
 * Registers a device token with the server, getting the stored device back as DeviceDto, and
 * unregisters it with a DELETE that carries the token as its path segment.
 */
package app.evrinor.incase.networking;

import app.evrinor.incase.apimodel.Device.DeviceDto;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DevicesApi {

    @Headers({ "Accept: application/json", "Content-Type: application/json" })
    @POST("api/v1/devices")
    Call<DeviceDto> sendDeviceToken(@Body DeviceDto device);

    @DELETE("api/v1/devices/{token}")
    Call<ResponseBody> deleteToken(@Path("token") String token);
}
