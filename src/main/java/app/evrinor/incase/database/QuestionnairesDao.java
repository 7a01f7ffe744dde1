/*
 * Declares the storage operations for questionnaires and the records tied to them: attachments,
 * signatures and single questions. Reads come either as observed LiveData or as blocking Sync and
 * count calls that return plain values. Writes change single columns by id, such as a value, a
 * completion time or an attachment's file path.
 */
package app.evrinor.incase.database;

import androidx.lifecycle.LiveData;

import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionnaireAttachments;
import app.evrinor.incase.roommodel.QuestionnaireSignature;
import app.evrinor.incase.roommodel.Questionnaires;

import java.util.Date;
import java.util.List;

public interface QuestionnairesDao {
    void insert(Questionnaires questionnaires);

    void deleteAll();

    void deleteAllQuestionnaireAttachments();

    void deleteAllQuestionnaireSignatures();

    void updateQuestionnairesValue(String value, long questionnaireId);

    void updateQuestionnairesCompletedAt(Date completedAt, long questionnaireId);

    /**
     * Counts and list lookups here are keyed by a user id, while most single-row updates take the
     * questionnaire's own id.
     */
    long countCompletedQuestionnairesForUpdate(long userId);

    LiveData<List<Questionnaires>> getAllQuestionairesForUpdate(long userId);

    long countNumberOfQuestionnairesForUpdate(long userId);

    Questionnaires getSyncQuestionnaireForMessage(long messageId);

    Questionnaires getSyncQuestionnaire(long id);

    void updateUpdatedAt(long id, long updatedAt);

    void deleteQuestionnaire(long questionnaireId);

    void deleteAttachment(long id);

    void deleteQuestionnaireAttachments(long questionnaireId);

    LiveData<List<QuestionnaireSignature>> getQuestionnaireSignaturesLiveData(long questionnaireId);

    Question getSyncQuestion(long id);

    void insertQuestionnaireSignature(QuestionnaireSignature signature);

    void updateQuestionnaireSignaturesCompletedAtUpdatedAt(Date completedAt, Date updatedAt, int status, long questionnaireId);

    long countNumberOfQuestionAttachments(String questionId);

    void insertAttachment(QuestionnaireAttachments attachments);

    /**
     * Attachments are looked up by the pair of questionnaire id and question id, while
     * countNumberOfQuestionAttachments takes the question id alone.
     */
    List<QuestionnaireAttachments> getSyncAttachmentsFor(long questionnaireId, String questionId);

    long numberOfQuestionAttachmentsWithQuestionnaireId(long questionnaireId, String questionId);

    void insertAllQuestionAttachments(List<QuestionnaireAttachments> questionAttachments);

    void updateQuestionAttachmentFilePath(long id, String path);

    void delete(Questionnaires... questionnaire);
}
