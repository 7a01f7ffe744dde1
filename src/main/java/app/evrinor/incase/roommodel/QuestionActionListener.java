package app.evrinor.incase.roommodel;

import android.widget.Button;
import android.widget.ProgressBar;

import org.json.JSONObject;

/**
 * Implemented by the questionnaire screen: each question page reports its answer, its skip rule
 * and its page moves through it.
 */
public interface QuestionActionListener {

    void onNextClick();

    void onNextPageClick();

    void onPreviousClick();

    void onSetPage(int pageNo);

    void onSendQuestionnaire(JSONObject answer, Question question, ProgressBar progressBar, Button button);

    void onCheckBooleanRule(boolean isYesSelected, boolean isNoSelected);

    void onCheckRadioRule(Question question, String previousSkipToId, String currentSkipToId);
}
