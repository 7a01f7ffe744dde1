package app.evrinor.incase.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.evrinor.incase.repositories.DeskDrawer;
import app.evrinor.incase.roommodel.Case;

import java.util.List;

/**
 * The user's cases for CaseSelectionActivity. init() syncs the case list with the server before
 * the stored list is handed out, so the first list observed is already the server's.
 */
public class CaseSelectionViewModel extends AndroidViewModel {
    private DeskDrawer deskDrawer;
    private LiveData<List<Case>> caseList;

    public CaseSelectionViewModel(@NonNull Application application) {
        super(application);
    }

    public void init() {
        if (caseList != null) {
            return;
        }
        deskDrawer = DeskDrawer.getInstance(getApplication());
        deskDrawer.refreshCasesForUser(null);
        caseList = deskDrawer.getAllCases();
    }

    public LiveData<List<Case>> getCaseList() {
        return caseList;
    }

    /**
     * Starts loading the chosen case's updates; the caller has stored it as SELECTED_CASE_ID.
     */
    public void initDataForCase(long caseId) {
        deskDrawer.refreshCaseData();
    }
}
