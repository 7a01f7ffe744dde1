/*
 * Reads one questionnaire's signature rows from Room as LiveData; init chooses the questionnaire
 * and sets signatures.
 */
package app.evrinor.incase.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.roommodel.QuestionnaireSignature;

import java.util.List;

/**
 * The stored signatories of one questionnaire, for choosing who signs next.
 */
public class QuestionnairePartySelectionViewModel extends AndroidViewModel {

    /**
     * Null before init. Every init replaces it, so observe it only after calling init.
     */
    public LiveData<List<QuestionnaireSignature>> signatures;

    public QuestionnairePartySelectionViewModel(@NonNull Application application) {
        super(application);
    }

    public void init(long questionnaireId) {
        signatures = AppDatabase.getDatabase(getApplication()).questionnairesDao()
                .getQuestionnaireSignaturesLiveData(questionnaireId);
    }
}
