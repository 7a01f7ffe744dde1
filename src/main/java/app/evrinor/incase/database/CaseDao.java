/*
 * Declares storage operations for Case and Organisation records. Both inserts return a long. Case
 * lists come either as LiveData for observers or as a plain List for synchronous callers.
 */
package app.evrinor.incase.database;

import androidx.lifecycle.LiveData;

import app.evrinor.incase.roommodel.Case;
import app.evrinor.incase.roommodel.Organisation;

import java.util.List;

public interface CaseDao {
    long insert(Case myCase);

    long insert(Organisation organisation);

    void delete(Case... cases);

    void update(Case... cases);

    void deleteCaseById(long caseId);

    void deleteAll();

    void deleteAllOrganisations();

    LiveData<List<Case>> getAllCases();

    List<Case> getAllCasesSync();

    LiveData<Case> getCase(long id);

    LiveData<Integer> getSumOfOutstandingCasesApartFromCurrentCase(long caseId);
}
