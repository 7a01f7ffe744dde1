/*
 * Declares the storage operations for questions, each identified by a string id and grouped under
 * a long questionnaire id, plus reads that return whole Questionnaires records. Value, enabled
 * state and read time are changed one column at a time.
 */
package app.evrinor.incase.database;

import androidx.lifecycle.LiveData;

import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.Questionnaires;

import java.util.Date;
import java.util.List;

public interface QuestionsDao {
    LiveData<List<Question>> getQuestionsList(long questionnaireId);

    List<Question> getSyncQuestionsList(long questionnaireId);

    void insert(Question question);

    void updateValue(String value, String id);

    void deleteAll();

    Question getSyncQuestion(String id);

    List<Question> getQuestionsListStaticData(long id);

    void updateValueAndEnabled(String value, boolean enabled, String id);

    void updateEnabled(boolean enabled, String questionId);

    void updateIsEnabled(boolean enabled, String questionId);

    void delete(Question... question);

    void deleteQuestionsForQuestionnaire(long questionnaireId);

    /**
     * Questionnaires are keyed by a long id here, while questions use string ids.
     */
    LiveData<Questionnaires> getQuestionnaireById(long id);

    void updateReadAt(Date readAt, String questionId);

    LiveData<List<Questionnaires>> getQuestionnairesList();

    LiveData<List<Questionnaires>> getQuestionnairesListForUpdate(long userId);

    List<Questionnaires> getSyncQuestionnairesListForUpdate(long userId);
}
