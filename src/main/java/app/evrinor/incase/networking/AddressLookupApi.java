/*
 * Looks up addresses by postcode and house name or number, both sent as query parameters.
 */
package app.evrinor.incase.networking;

import app.evrinor.incase.apimodel.IdCheck.AddressLookupDto;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface AddressLookupApi {
    /**
     * The leading slash makes the path resolve from the host root, ignoring any path in the base
     * URL.
     */
    @Headers({ "Accept: application/json", "Content-Type: application/json" })
    @GET("/api/v1/postcode/lookup?")
    Call<AddressLookupDto> searchAddresses(
        @Query("postcode") String postcode,
        @Query("housenameornumber") String housenameornumber
    );
}
