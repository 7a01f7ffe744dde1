/*
 * Wraps one inflated question_nin layout with a ScrollView root and holds its seven child views as
 * final fields. The inflate overloads create the view tree and pass its root to bind, which can
 * also be used alone on a tree that already exists. bind looks up each child in a fixed order,
 * builds the object only when all are present, and otherwise throws a NullPointerException naming
 * the first missing id.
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

public final class QuestionNinBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button questionNextButton;

  @NonNull
  public final EditText questionnaireNinEt;

  @NonNull
  public final TextView questionnaireNinHintText;

  @NonNull
  public final TextView questionnaireQuestion;

  @NonNull
  public final TextView questionnaireRequiredText;

  @NonNull
  public final ProgressBar sendProgressBar;

  @NonNull
  public final ConstraintLayout typeNinLayout;

  /**
   * Private, so construction goes through bind, which has checked each view for null in the same
   * order as these parameters.
   */
  private QuestionNinBinding(@NonNull ScrollView rootView, @NonNull Button questionNextButton,
      @NonNull EditText questionnaireNinEt, @NonNull TextView questionnaireNinHintText,
      @NonNull TextView questionnaireQuestion, @NonNull TextView questionnaireRequiredText,
      @NonNull ProgressBar sendProgressBar, @NonNull ConstraintLayout typeNinLayout) {
    this.rootView = rootView;
    this.questionNextButton = questionNextButton;
    this.questionnaireNinEt = questionnaireNinEt;
    this.questionnaireNinHintText = questionnaireNinHintText;
    this.questionnaireQuestion = questionnaireQuestion;
    this.questionnaireRequiredText = questionnaireRequiredText;
    this.sendProgressBar = sendProgressBar;
    this.typeNinLayout = typeNinLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionNinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller adds getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionNinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the layout's own root as the return value, which bind needs;
    // attaching happens on its own below.
    View root = inflater.inflate(R.layout.question_nin, parent, false);
    // A non-null parent is required when this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionNinBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every break lands after this block at the throw, with id left at the lookup that failed;
    // success returns from inside.
    missingId: {
      // The step order sets the error reported: if questionnaire_nin_et and type_nin_layout are
      // both missing, the break happens at questionnaire_nin_et, the second step, and that id is
      // named.
      id = R.id.question_next_button;
      Button questionNextButton = ViewBindings.findChildViewById(rootView, id);
      if (questionNextButton == null) {
        break missingId;
      }

      id = R.id.questionnaire_nin_et;
      EditText questionnaireNinEt = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireNinEt == null) {
        break missingId;
      }

      id = R.id.questionnaire_nin_hint_text;
      TextView questionnaireNinHintText = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireNinHintText == null) {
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

      id = R.id.type_nin_layout;
      ConstraintLayout typeNinLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeNinLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; otherwise ClassCastException is
      // thrown here instead of the missing-view error.
      return new QuestionNinBinding((ScrollView) rootView, questionNextButton, questionnaireNinEt,
          questionnaireNinHintText, questionnaireQuestion, questionnaireRequiredText,
          sendProgressBar, typeNinLayout);
    }
    // Converts the int id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
