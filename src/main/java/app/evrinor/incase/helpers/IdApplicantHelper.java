/*
 * Starts an ID check for a questionnaire through two chained network calls that share state in the
 * IdCheckManager singleton. createApplicant asks the backend to create an applicant. On success it
 * records the returned IDs in the singleton, queues a local database insert and then calls
 * createToken. createToken reads the applicant ID from the singleton, so setApplicant must run
 * first. It then fetches the applicant's token and stores it before running the caller's callback;
 * every failure path ends in a toast or in silence, without the callback.
 */
package app.evrinor.incase.helpers;

import android.content.Context;
import android.widget.Toast;

import app.evrinor.incase.R;
import app.evrinor.incase.apimodel.IdCheck.ApplicantDto;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.repositories.IdCheckManager;
import app.evrinor.incase.roommodel.Applicant;
import app.evrinor.incase.utilities.AppExecutorService;

import java.util.concurrent.Callable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Start ID-check related functionality for a given applicant and questionnaire
 */
public class IdApplicantHelper {

    /**
     * call API to start ID-check and update local DB with applicant ID
     *
     * @param context         activity context
     * @param questionnaireId database ID of questionnaire
     * @param callback        a method to call after the applicant and its token have been created
     */
    public static void createApplicant(Context context, long questionnaireId, Runnable callback) {

        // Authorizes with the stored login token; enqueue below runs the request asynchronously,
        // and Retrofit on Android delivers both callbacks on the main thread, which is why the
        // toasts can be shown directly.
        Call<ApplicantDto> call = IncaseApiClient.getAuthorizedInstance(
                AuthorizationHelper.getAuthorizationToken(context), false)
                .getIdCheckApi()
                .createApplicant(questionnaireId);

        call.enqueue(new Callback<ApplicantDto>() {
            @Override
            public void onResponse(Call<ApplicantDto> call, Response<ApplicantDto> response) {
                if (response.isSuccessful() && response.body() != null) {
                    IdCheckManager idCheckManager = IdCheckManager.getInstance();
                    // The singleton must hold these IDs before createToken runs, because
                    // createToken reads the applicant ID back from it instead of taking a
                    // parameter.
                    idCheckManager.setApplicant(response.body().getApplicant_id(), response.body().getId());
                    // store item in the database
                    storeApplicantInDatabase(response.body(), AppDatabase.getDatabase(context));
                    // The database insert was only queued, so the token request can start before
                    // the applicant row is written.
                    createToken(context, callback);
                } else if (response.code() == 450) {
                    // Only 450, 402 and 422 get a message; any other error status, or a success
                    // with an empty body, returns silently.
                    Toast.makeText(context, R.string.start_id_check_error, Toast.LENGTH_LONG)
                            .show();
                } else if (response.code() == 402) {
                    Toast.makeText(context, R.string.out_of_credit_error, Toast.LENGTH_LONG)
                            .show();
                } else if (response.code() == 422) {
                    // The try block closes the error body, and any failure while reading it is
                    // swallowed without a toast.
                    try (ResponseBody errorBody = response.errorBody()) {
                        if (errorBody != null) {
                            // A 422 whose body lacks "Applicant" shows nothing.
                            if (errorBody.string().contains("Applicant")) {
                                Toast.makeText(context, R.string.id_check_already_started_error, Toast.LENGTH_LONG)
                                        .show();
                            }
                        } else {
                            Toast.makeText(context, "Connection error", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } catch (Exception e) {
                        // an unreadable error body is ignored
                    }
                }
            }

            @Override
            public void onFailure(Call<ApplicantDto> call, Throwable t) {
                // Clears any token held from an earlier check so a transport failure leaves no
                // token behind.
                IdCheckManager.getInstance().clearToken();
                Toast.makeText(context, "Connection error", Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }

    /**
     * store applicant ID from the backend in the local Room database
     *
     * @param applicantDto the contents of the applicant response
     * @param database     instance of Room database
     */
    private static void storeApplicantInDatabase(ApplicantDto applicantDto, AppDatabase database) {
        // Runs the insert on the app executor because the caller is on the main thread; the
        // returned future is dropped, so insert errors are not seen here.
        AppExecutorService.getInstance()
                .submitRunnable(
                        new Callable<Void>() {
                            @Override
                            public Void call() throws Exception {
                                database
                                        .applicantDao()
                                        .insert(
                                                new Applicant(
                                                        applicantDto.getId(),
                                                        applicantDto.getApplicant_id(),
                                                        applicantDto.getToken(),
                                                        "",
                                                        applicantDto.getReview_status(),
                                                        applicantDto.getUser_id(),
                                                        applicantDto.getQuestionnaire_id()));

                                // Callable<Void> must return a value, and null is the only Void
                                // value.
                                return null;
                            }
                        });
    }

    /**
     * call API to load the applicant token and store it in IdCheckManager singleton
     *
     * @param context  activity context to show results
     * @param callback function to run on success
     */
    public static void createToken(Context context, Runnable callback) {

        IdCheckManager idCheckManager = IdCheckManager.getInstance();

        // Relies on setApplicant having run, as createApplicant guarantees; otherwise whatever ID
        // the singleton currently holds is used.
        long applicantID = idCheckManager.getApplicantApiId();

        Call<ApplicantDto> call = IncaseApiClient.getAuthorizedInstance(
                AuthorizationHelper.getAuthorizationToken(context), false)
                .getIdCheckApi()
                .loadApplicantToken(applicantID);

        call.enqueue(new Callback<ApplicantDto>() {
            @Override
            public void onResponse(Call<ApplicantDto> call, Response<ApplicantDto> response) {
                // A successful response without a token is treated like an error, so callers never
                // see the callback run without a stored token.
                if (response.isSuccessful() && response.body() != null && response.body().getToken() != null) {
                    idCheckManager.setToken(response.body().getToken());
                    // The callback runs after setToken, so it can read the token from the
                    // singleton.
                    callback.run();
                } else {
                    Toast.makeText(context, "Connection error", Toast.LENGTH_SHORT)
                            .show();
                }
            }

            @Override
            public void onFailure(Call<ApplicantDto> call, Throwable t) {
                Toast.makeText(context, "Connection error", Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }

}
