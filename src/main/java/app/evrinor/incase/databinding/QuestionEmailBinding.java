/*
 * Binds the question_email layout to typed view fields: nine views, including an EditText and a
 * TextView whose ids mention an error. inflate inflates the layout and passes its root to bind.
 * bind finds each view by id in a set order and either returns a filled instance or throws a
 * NullPointerException naming the first id it could not find. The binding only holds references;
 * it reads or writes no view content.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

/**
 * Private construction means any instance comes from bind and has every view present.
 */
public final class QuestionEmailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView questionEmailError;

  /**
   * Only looked up here; bind puts no text or input settings on the EditText.
   */
  @NonNull
  public final EditText questionEmailEt;

  @NonNull
  public final Button questionNextButton;

  @NonNull
  public final TextView questionnaireEmailHintText;

  @NonNull
  public final TextView questionnaireQuestion;

  @NonNull
  public final TextView questionnaireRequiredText;

  @NonNull
  public final ProgressBar sendProgressBar;

  @NonNull
  public final ConstraintLayout typeEmailLayout;

  /**
   * Assigns the ten references in one step; the null checks are done beforehand in bind.
   */
  private QuestionEmailBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout layout,
      @NonNull TextView questionEmailError, @NonNull EditText questionEmailEt,
      @NonNull Button questionNextButton, @NonNull TextView questionnaireEmailHintText,
      @NonNull TextView questionnaireQuestion, @NonNull TextView questionnaireRequiredText,
      @NonNull ProgressBar sendProgressBar, @NonNull ConstraintLayout typeEmailLayout) {
    this.rootView = rootView;
    this.layout = layout;
    this.questionEmailError = questionEmailError;
    this.questionEmailEt = questionEmailEt;
    this.questionNextButton = questionNextButton;
    this.questionnaireEmailHintText = questionnaireEmailHintText;
    this.questionnaireQuestion = questionnaireQuestion;
    this.questionnaireRequiredText = questionnaireRequiredText;
    this.sendProgressBar = sendProgressBar;
    this.typeEmailLayout = typeEmailLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root itself. Attaching, if asked,
    // happens on the next line.
    View root = inflater.inflate(R.layout.question_email, parent, false);
    // A true attachToParent with a null parent makes addView run on null and throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Searched in this order, and the first null ends the search. If question_email_et and
      // type_email_layout were both missing, the message would name only question_email_et, the
      // third lookup.
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.question_email_error;
      TextView questionEmailError = ViewBindings.findChildViewById(rootView, id);
      if (questionEmailError == null) {
        break missingId;
      }

      id = R.id.question_email_et;
      EditText questionEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (questionEmailEt == null) {
        break missingId;
      }

      id = R.id.question_next_button;
      Button questionNextButton = ViewBindings.findChildViewById(rootView, id);
      if (questionNextButton == null) {
        break missingId;
      }

      id = R.id.questionnaire_email_hint_text;
      TextView questionnaireEmailHintText = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireEmailHintText == null) {
        break missingId;
      }

      id = R.id.questionnaire_question;
      TextView questionnaireQuestion = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireQuestion == null) {
        break missingId;
      }

      id = R.id.questionnaire_required_text;
      TextView questionnaireRequiredText = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireRequiredText == null) {
        break missingId;
      }

      id = R.id.send_progress_bar;
      ProgressBar sendProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sendProgressBar == null) {
        break missingId;
      }

      id = R.id.type_email_layout;
      ConstraintLayout typeEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeEmailLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The root is cast to ScrollView here
      // and throws ClassCastException if it is some other type.
      return new QuestionEmailBinding((ScrollView) rootView, layout, questionEmailError,
          questionEmailEt, questionNextButton, questionnaireEmailHintText, questionnaireQuestion,
          questionnaireRequiredText, sendProgressBar, typeEmailLayout);
    }
    // getResourceName yields the qualified package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, so code handling a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
