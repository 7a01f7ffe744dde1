/*
 * Exposes the Room LiveData of one case's processes; init fetches it from Processes, and
 * getProcessList returns null until then.
 */
package app.evrinor.incase.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.evrinor.incase.repositories.Processes;
import app.evrinor.incase.roommodel.Process;

import java.util.List;

/**
 * The stored processes of one case, in the order ProcessDao returns them.
 */
public class ProcessViewModel extends AndroidViewModel {
    private LiveData<List<Process>> processList;

    public ProcessViewModel(@NonNull Application application) {
        super(application);
    }

    public boolean isInitialized() {
        // True once init has set the list, so callers can skip a second init.
        return processList != null;
    }

    public void init(long caseId) {
        processList = Processes.getInstance(getApplication()).getCaseProcesses(caseId);
    }

    public LiveData<List<Process>> getProcessList() {
        return processList;
    }
}
