package app.evrinor.incase.utilities;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.evrinor.incase.TestSupport;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionnaireAttachments;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Next in "incomplete questions" mode goes to the first question after the current page that the
 * summary still lists as incomplete, or on to the summary when none is left.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireUtilsTest {

    private static Question question(String id, String type, String value) {
        return new Question(id, id, Collections.emptyList(), type, value, "?", 5L, 1L, 1L, "Q", true, null,
                false, true, null, null, null, null, 1);
    }

    private static String radio(int selected, String extra) {
        return "{\"value\":{\"radio\":{\"choices\":[{\"name\":\"Yes\",\"selected\":" + (selected == 0 ? 1 : 0)
                + "},{\"name\":\"No\",\"selected\":" + (selected == 1 ? 1 : 0) + "}]}" + extra + "}}";
    }

    @Test
    public void nextIncompleteSkipsAnsweredQuestionsAndEndsOnTheSummary() throws Exception {
        TestSupport.freshBackend();
        Context context = RuntimeEnvironment.getApplication();
        List<Question> questions = Arrays.asList(
                question("q1", "freetext", "{\"value\":{\"text\":\"Flat 2\"}}"),
                question("q2", "radio-freetext", radio(1, "")),                                  // "No": done
                question("q3", "radio-freetext", radio(0, ",\"freetext\":{\"text\":\" \"}")),     // "Yes" with blank text
                question("q4", "fileupload", "{\"value\":null}"),
                question("q5", "email", "{\"value\":{\"email\":\"alex@example.com\"}}"));

        // From page 1 (q1): q2 is answered, q3 is not.
        assertEquals(2, QuestionnaireUtils.getNextIncompleteQuestionIndex(context, questions, "Q", 1));
        // From page 3 (q3): q4 has no stored file yet.
        assertEquals(3, QuestionnaireUtils.getNextIncompleteQuestionIndex(context, questions, "Q", 3));

        AppExecutorService.getInstance().submitRunnable(() -> {
            AppDatabase.getDatabase(context).questionnairesDao().insertAttachment(new QuestionnaireAttachments(
                    9L, "p", "deeds.pdf", "q4", 5L, new Date(), new Date(), null));
            return null;
        }).get();
        // With q4's file stored and q5 answered, Next goes on to the summary.
        assertEquals(questions.size(), QuestionnaireUtils.getNextIncompleteQuestionIndex(context, questions, "Q", 3));
    }
}
