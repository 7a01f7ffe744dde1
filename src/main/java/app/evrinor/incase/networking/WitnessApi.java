/*
 * Reads and updates one witness's contact details by a string id: the read is parsed into
 * WitnessDetailsDto, while the patch serialises the app's WitnessDetails object as its JSON body
 * and gets the raw reply back.
 */
package app.evrinor.incase.networking;

import app.evrinor.incase.apimodel.witness.WitnessDetailsDto;
import app.evrinor.incase.witness.WitnessDetails;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

public interface WitnessApi {

    @Headers("Accept: application/json")
    @GET("api/v1/witnesses/{id}")
    Call<WitnessDetailsDto> getWitnessDetails(@Path("id") String witnessId);

    /**
     * Body {"name","email","telephone_number"}.
     */
    @Headers({ "Accept: application/json", "Content-Type: application/json" })
    @PATCH("api/v1/witnesses/{id}")
    Call<ResponseBody> patchWitnessDetails(@Path("id") String witnessId, @Body WitnessDetails witnessDetails);
}
