package app.evrinor.incase.database;

import androidx.lifecycle.LiveData;

import app.evrinor.incase.apimodel.Processes.Step;
import app.evrinor.incase.roommodel.Process;
import app.evrinor.incase.roommodel.Steps;

import java.util.Date;
import java.util.List;

/**
 * Processes of a case and their steps. A step is active when its stage is 'active', and unread
 * while its read_at is null.
 */
public interface ProcessDao {
    void insert(Process process);

    void insert(Steps steps);

    void deleteAll();

    void deleteAllSteps();

    void deleteProcess(long processId);

    void deleteAllStepsForProcess(long processId);

    LiveData<List<Process>> getCaseProcesses(long caseId);

    Process getSyncProcess(long processId);

    List<Process> getSyncProcessList(long caseId);

    List<Step> getSyncStepsForProcess(long processId);

    List<Steps> getAllSyncProcessStepsForCase(long caseId);

    LiveData<List<Steps>> getReadAtActiveSteps(long caseId, long processId);

    LiveData<List<Steps>> getAllActiveProcessStepsForCase(long caseId);

    List<Steps> getAllSyncActiveButNotReadSteps(long processId);

    void updateReadAtForProcessStep(String stepId, Date readAt);
}
