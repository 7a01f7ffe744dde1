/*
 * Binds the question_boolean layout to typed view fields. Either inflate overload inflates the
 * layout and hands its root to bind. bind looks up twelve views by id in a fixed order and builds
 * an instance only when all of them are found. The first id that cannot be found stops the lookups
 * and is reported by resource name in a NullPointerException, so no binding is ever returned with
 * a missing view. Instances hold nothing beyond these final references.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Final with a private constructor, so bind is the only way to get an instance, and every instance
 * has passed all of its lookups.
 */
public final class QuestionBooleanBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. bind casts the passed view to this type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is assigned once in the constructor, from a lookup that bind has
   * already checked against null.
   */
  @NonNull
  public final TextView booleanButtonNoText;

  @NonNull
  public final TextView booleanButtonYesText;

  @NonNull
  public final ImageView booleanImageNo;

  @NonNull
  public final ImageView booleanImageYes;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Button questionNextButton;

  @NonNull
  public final LinearLayout questionnaireBooleanButtonNo;

  @NonNull
  public final LinearLayout questionnaireBooleanButtonYes;

  @NonNull
  public final TextView questionnaireQuestion;

  @NonNull
  public final TextView questionnaireRequiredText;

  @NonNull
  public final ProgressBar sendProgressBar;

  @NonNull
  public final ConstraintLayout typeBooleanLayout;

  /**
   * Stores its arguments without checking them. bind calls it only after every lookup has
   * succeeded.
   */
  private QuestionBooleanBinding(@NonNull ScrollView rootView,
      @NonNull TextView booleanButtonNoText, @NonNull TextView booleanButtonYesText,
      @NonNull ImageView booleanImageNo, @NonNull ImageView booleanImageYes,
      @NonNull ConstraintLayout layout, @NonNull Button questionNextButton,
      @NonNull LinearLayout questionnaireBooleanButtonNo,
      @NonNull LinearLayout questionnaireBooleanButtonYes, @NonNull TextView questionnaireQuestion,
      @NonNull TextView questionnaireRequiredText, @NonNull ProgressBar sendProgressBar,
      @NonNull ConstraintLayout typeBooleanLayout) {
    this.rootView = rootView;
    this.booleanButtonNoText = booleanButtonNoText;
    this.booleanButtonYesText = booleanButtonYesText;
    this.booleanImageNo = booleanImageNo;
    this.booleanImageYes = booleanImageYes;
    this.layout = layout;
    this.questionNextButton = questionNextButton;
    this.questionnaireBooleanButtonNo = questionnaireBooleanButtonNo;
    this.questionnaireBooleanButtonYes = questionnaireBooleanButtonYes;
    this.questionnaireQuestion = questionnaireQuestion;
    this.questionnaireRequiredText = questionnaireRequiredText;
    this.sendProgressBar = sendProgressBar;
    this.typeBooleanLayout = typeBooleanLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionBooleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached, so the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionBooleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root rather than
    // parent. A given parent only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.question_boolean, parent, false);
    // Attaching is done by hand after inflating and needs a non-null parent; otherwise addView is
    // called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionBooleanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if both layout and
      // send_progress_bar were missing, only layout, checked fifth, would be reported.
      id = R.id.boolean_button_no_text;
      TextView booleanButtonNoText = ViewBindings.findChildViewById(rootView, id);
      if (booleanButtonNoText == null) {
        break missingId;
      }

      id = R.id.boolean_button_yes_text;
      TextView booleanButtonYesText = ViewBindings.findChildViewById(rootView, id);
      if (booleanButtonYesText == null) {
        break missingId;
      }

      id = R.id.boolean_image_no;
      ImageView booleanImageNo = ViewBindings.findChildViewById(rootView, id);
      if (booleanImageNo == null) {
        break missingId;
      }

      id = R.id.boolean_image_yes;
      ImageView booleanImageYes = ViewBindings.findChildViewById(rootView, id);
      if (booleanImageYes == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.question_next_button;
      Button questionNextButton = ViewBindings.findChildViewById(rootView, id);
      if (questionNextButton == null) {
        break missingId;
      }

      id = R.id.questionnaire_boolean_button_no;
      LinearLayout questionnaireBooleanButtonNo = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireBooleanButtonNo == null) {
        break missingId;
      }

      id = R.id.questionnaire_boolean_button_yes;
      LinearLayout questionnaireBooleanButtonYes = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireBooleanButtonYes == null) {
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

      id = R.id.type_boolean_layout;
      ConstraintLayout typeBooleanLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeBooleanLayout == null) {
        break missingId;
      }

      // The cast comes only after all twelve views were found, so a root that is not a ScrollView
      // fails here with ClassCastException instead of a missing-view error.
      return new QuestionBooleanBinding((ScrollView) rootView, booleanButtonNoText,
          booleanButtonYesText, booleanImageNo, booleanImageYes, layout, questionNextButton,
          questionnaireBooleanButtonNo, questionnaireBooleanButtonYes, questionnaireQuestion,
          questionnaireRequiredText, sendProgressBar, typeBooleanLayout);
    }
    // getResourceName returns the full package:type/entry name, which the message shows instead of
    // the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
