/*
 * Retrofit declarations for a case's processes: a list fetch parsed into ProcessDto objects, and
 * two PATCH calls whose JSON bodies callers build as JsonObject, one for a whole process and one
 * for a single step.
 */
package app.evrinor.incase.networking;

import app.evrinor.incase.apimodel.Processes.ProcessDto;

import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

/**
 * The step id travels as a string path segment while process and case ids are numbers; PATCH
 * replies come back as raw bodies.
 */
public interface CaseProcessApi {

    @Headers("Accept: application/json")
    @GET("api/v1/cases/{caseId}/processes")
    Call<List<ProcessDto>> getProcess(@Path("caseId") long caseId);

    /**
     * Body {"name","steps":[...],"case_id","updated_at"}.
     */
    @Headers({ "Accept: application/json", "Content-Type: application/json" })
    @PATCH("api/v1/processes/{processId}")
    Call<ResponseBody> updateProcess(@Path("processId") long processId, @Body JsonObject process);

    /**
     * Body {"read_at"}.
     */
    @Headers({ "Accept: application/json", "Content-Type: application/json" })
    @PATCH("api/v1/processes/{processId}/steps/{stepId}")
    Call<ResponseBody> patchProcessStep(
        @Path("processId") long processId,
        @Path("stepId") String stepId,
        @Body JsonObject step
    );
}
