package app.evrinor.incase.database;

import androidx.lifecycle.LiveData;

import app.evrinor.incase.roommodel.CaseUpdate;

import java.util.List;

/**
 * Updates of a case. A to-do is an update with no completed_at; times are epoch milliseconds.
 */
public interface UpdateDao {
    void insert(CaseUpdate caseUpdate);

    void insertAll(List<CaseUpdate> caseUpdates);

    void deleteAll();

    void deleteAllUpdatesForCase(long caseId);

    LiveData<List<CaseUpdate>> getAllUpdatesFor(long caseId);

    LiveData<List<CaseUpdate>> getAllTodosFor(long caseId);

    LiveData<List<CaseUpdate>> getAllCompletedFor(long caseId);

    LiveData<CaseUpdate> getUpdate(long id);

    LiveData<CaseUpdate> getRating(long id);

    CaseUpdate getSyncUpdate(long id);

    void updateRating(float rating, long updatedAt, long id);

    void updateReadAt(long readAt, long id);

    /**
     * Takes the update off the to-do list: todo becomes 0 and completed_at is set.
     */
    void updateToDoAndCompleted(long completedAt, long id);

    void updateUpdatedAt(long updatedAt, long id);
}
