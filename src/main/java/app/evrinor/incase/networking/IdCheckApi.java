package app.evrinor.incase.networking;

import app.evrinor.incase.apimodel.IdCheck.ApplicantData;
import app.evrinor.incase.apimodel.IdCheck.ApplicantDto;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IdCheckApi {

    /**
     * Creates the applicant of a questionnaire's ID check. Errors: 450 start error, 402 out of
     * credit, 422 with "Applicant" in the body when it already exists.
     */
    @Headers("Accept: application/json")
    @POST("api/v1/idcheck/questionnaires/{questionnaireId}/applicant")
    Call<ApplicantDto> createApplicant(@Path("questionnaireId") long questionnaireId);

    /**
     * A fresh access token for the applicant; id is ApplicantDto.getId().
     */
    @Headers("Accept: application/json")
    @GET("api/v1/idcheck/applicants/{id}/token")
    Call<ApplicantDto> loadApplicantToken(@Path("id") long applicantId);

    @Headers("Accept: application/json")
    @GET("api/v1/idcheck/applicants/{id}")
    Call<ApplicantData> getApplicantData(@Path("id") long applicantId);
}
