/*
 * Reads the stored witness of a document signatory from Room, and fetches or patches the witness
 * on the server through WitnessApi. Network calls go through post, which enqueues the Retrofit
 * call and returns a LiveData that later holds the response, error statuses included, or null when
 * the call failed. insertWitnessToDb copies the server's details onto a row and writes it on a
 * single background executor, which onCleared shuts down.
 */
package app.evrinor.incase.witness;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.evrinor.incase.apimodel.witness.WitnessDetailsDto;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.networking.WitnessApi;
import app.evrinor.incase.roommodel.Witness;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The witness of a document signature: the stored row, and its details on the server. Each call
 * to the server gives a new LiveData holding the response, or null when no response came.
 */
public class WitnessDetailsViewModel extends AndroidViewModel {
    /**
     * A single thread keeps the writes in order and off the main thread, where Room refuses
     * database access by default.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public WitnessDetailsViewModel(@NonNull Application application) {
        super(application);
    }

    public void init() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Writes already queued still run; any write queued after this throws
        // RejectedExecutionException.
        executor.shutdown();
    }

    public LiveData<Witness> getWitnessByDocumentIdAndSignatoryId(Context context, long documentId, String signatoryId) {
        return AppDatabase.getDatabase(context).witnessDao().getWitnessByDocumentIdAndSignatoryId(documentId, signatoryId);
    }

    /**
     * Each call returns a new LiveData, so observers of an earlier call do not see this response.
     */
    public LiveData<Response<WitnessDetailsDto>> getWitnessDetails(String token, String witnessId) {
        return post(witnessApi(token).getWitnessDetails(witnessId));
    }

    public LiveData<Response<ResponseBody>> patchWitnessDetails(String token, String witnessId, WitnessDetails witnessDetails) {
        return post(witnessApi(token).patchWitnessDetails(witnessId, witnessDetails));
    }

    /**
     * Stores the server's details on the witness row.
     */
    public void insertWitnessToDb(AppDatabase db, WitnessDetailsDto details, Witness witness) {
        // The Witness passed in is changed in place before its write is queued.
        witness.setName(details.getName());
        witness.setEmail(details.getEmail());
        witness.setTelephone_number(details.getTelephone_number());
        executor.execute(() -> db.witnessDao().insert(witness));
    }

    private WitnessApi witnessApi(String token) {
        return IncaseApiClient.getAuthorizedInstance(token, false).getWitnessApi();
    }

    /**
     * onResponse also receives non-2xx statuses, so callers must check isSuccessful; onFailure,
     * where no response came at all, posts null. postValue works from any thread.
     */
    private static <T> LiveData<Response<T>> post(Call<T> call) {
        MutableLiveData<Response<T>> result = new MutableLiveData<>();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                result.postValue(response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                result.postValue(null);
            }
        });
        return result;
    }
}
