/*
 * Fetches one organisation's information by its numeric id, asking for JSON and parsing the reply
 * into an InformationDto.
 */
package app.evrinor.incase.networking;

import app.evrinor.incase.apimodel.Organisation.InformationDto;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface OrganisationApi {

    @Headers("Accept: application/json")
    @GET("api/v1/organisations/{id}/information")
    Call<InformationDto> getInformation(@Path("id") long organisationId);
}
