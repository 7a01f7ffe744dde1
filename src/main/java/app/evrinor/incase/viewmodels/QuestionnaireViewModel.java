/*
 * Ties one questionnaire's Room data to its screen. The constructor opens the database and builds
 * selectedMessage, which switches to the update for each id given to setMessageId. init then binds
 * the questionnaire, its questions and its signatures by questionnaire id. The three getters
 * return null until init has run.
 */
package app.evrinor.incase.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.roommodel.CaseUpdate;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionnaireSignature;
import app.evrinor.incase.roommodel.Questionnaires;

import java.util.List;

/**
 * One questionnaire's stored state for its screen: the questionnaire row, its questions and its
 * signatures, each observed from Room. The update screen also reads its update through it.
 */
public class QuestionnaireViewModel extends AndroidViewModel {

    private final AppDatabase db;
    private final MutableLiveData<Long> messageId = new MutableLiveData<>();
    public final LiveData<CaseUpdate> selectedMessage;
    private boolean initialized;
    private LiveData<Questionnaires> questionnaire;
    private LiveData<List<Question>> questionList;
    private LiveData<List<QuestionnaireSignature>> questionnaireSignatures;

    public QuestionnaireViewModel(@NonNull Application application) {
        super(application);
        db = AppDatabase.getDatabase(application);
        // Built here rather than in init, so it can be final and observed at once; it emits only
        // after setMessageId.
        selectedMessage = Transformations.switchMap(messageId, id -> db.updateDao().getUpdate(id));
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void init(long questionnaireId) {
        questionnaire = db.questionsDao().getQuestionnaireById(questionnaireId);
        questionList = db.questionsDao().getQuestionsList(questionnaireId);
        questionnaireSignatures = db.questionnairesDao().getQuestionnaireSignaturesLiveData(questionnaireId);
        // The flag is set last, after all three LiveData exist.
        initialized = true;
    }

    public void setMessageId(long id) {
        // Uses setValue, so this must be called on the main thread.
        messageId.setValue(id);
    }

    public LiveData<Questionnaires> getQuestionnaireLiveData() {
        return questionnaire;
    }

    public LiveData<List<Question>> getQuestionList() {
        return questionList;
    }

    public LiveData<List<QuestionnaireSignature>> getQuestionnaireSignaturesLiveData() {
        return questionnaireSignatures;
    }
}
