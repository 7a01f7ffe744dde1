package app.evrinor.incase.viewmodels;

import android.app.Application;
import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.evrinor.incase.apimodel.videocall.VideoCallDto;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.repositories.DeskDrawer;
import app.evrinor.incase.repositories.Processes;
import app.evrinor.incase.repositories.Users;
import app.evrinor.incase.roommodel.Case;
import app.evrinor.incase.roommodel.CaseUpdate;
import app.evrinor.incase.roommodel.Steps;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The selected case for the home screen: the case itself, its to-dos, completed and all updates,
 * the outstanding updates of the other cases, and the steps of its processes.
 */
public class HomeViewModel extends AndroidViewModel {
    public LiveData<Case> aCase;
    public LiveData<List<CaseUpdate>> todos;
    public LiveData<List<CaseUpdate>> completed;
    public LiveData<List<CaseUpdate>> updates;
    private LiveData<Integer> sumOfOutstandingUpdates;
    private LiveData<List<Steps>> allProcessSteps;
    private DeskDrawer deskDrawer;
    private boolean initialized;

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }

    public void init(long caseId) {
        if (initialized) {
            return;
        }
        deskDrawer = DeskDrawer.getInstance(getApplication());
        aCase = deskDrawer.getCase(caseId);
        todos = deskDrawer.getTodosForCase(caseId);
        completed = deskDrawer.getCompletedForCase(caseId);
        updates = deskDrawer.getUpdatesForCase(caseId);
        sumOfOutstandingUpdates = deskDrawer.getSumOfOutstandingCasesApartFromCurrentCase(caseId);
        allProcessSteps = Processes.getInstance(getApplication()).getAllProcessStepsForCase(caseId);
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public LiveData<Integer> getSumOfOutstandingUpdates() {
        return sumOfOutstandingUpdates;
    }

    public LiveData<List<Steps>> getAllProcessStepsFroCase() {
        return allProcessSteps;
    }

    public void logMeOut() {
        Users.getInstance(getApplication()).logMeOut();
    }

    /**
     * Syncs the case with the server (the case in SELECTED_CASE_ID) and dismisses the dialog when
     * done.
     */
    public void refreshCaseData(long caseId, Dialog dialog) {
        deskDrawer.refreshCaseDataForUser(dialog);
    }

    /**
     * Asks the server for the credentials of the video call; the response (successful or not) is
     * posted, and null when the server could not be reached.
     */
    public LiveData<Response<VideoCallDto>> joinVideoCall(String authToken, long videoCallId) {
        MutableLiveData<Response<VideoCallDto>> result = new MutableLiveData<>();
        IncaseApiClient.getAuthorizedInstance(authToken, false).getVideoCallApi().joinVideoCall(videoCallId)
                .enqueue(new Callback<VideoCallDto>() {
                    @Override
                    public void onResponse(Call<VideoCallDto> call, Response<VideoCallDto> response) {
                        result.postValue(response);
                    }

                    @Override
                    public void onFailure(Call<VideoCallDto> call, Throwable t) {
                        result.postValue(null);
                    }
                });
        return result;
    }
}
