/*
 * Checks that QuestionsDao lists one questionnaire's questions as LiveData, and that an answer
 * write changes value and enabled together while the tags list survives the round trip.
 */
package app.evrinor.incase.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.evrinor.incase.roommodel.Question;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class QuestionsDaoTest extends DbTest {

    private static Question question(String id, long questionnairesId) {
        // The questionnaire id is the seventh argument; q2 goes under 31, so the list for 30
        // should hold only q1.
        return new Question(id, "name", Arrays.asList("address", "uk"), "freetext", "{}", "Where?", questionnairesId, 3, 10,
                "KYC", true, null, false, true, null, null, null, null, null);
    }

    @Test
    public void questionnaireListShowsItsQuestionsAndAnswerWrites() {
        QuestionsDao dao = db.questionsDao();
        run(() -> {
            dao.insert(question("q1", 30));
            dao.insert(question("q2", 31));
        });

        // The list is observed first and the write then runs on the worker; await returns only
        // once the first question shows the new value, so the assertions see the updated row.
        List<Question> questions = await(dao.getQuestionsList(30), list -> "{\"a\":1}".equals(list.get(0).getValue()),
                () -> dao.updateValueAndEnabled("{\"a\":1}", false, "q1"));

        assertEquals(1, questions.size());
        Question q = questions.get(0);
        assertEquals(Arrays.asList("address", "uk"), q.getTags());
        assertFalse(q.isEnabled());
        assertNull(q.getVersion());
    }
}
