/*
 * Binds the question_id_check layout by finding ten required child views under a ScrollView root
 * and holding them in final public fields for a screen to fill in and wire up. Both inflate
 * overloads end in bind, so every instance goes through the same lookup. bind checks each ID in a
 * fixed order and stops at the first view not found. It then throws with that view's resource name
 * rather than returning a partly filled binding.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class QuestionIdCheckBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the incoming view to ScrollView before it is stored
   * here.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Button questionIdCheckContinueButton;

  @NonNull
  public final Button questionIdCheckStartButton;

  @NonNull
  public final Button questionNextButton;

  @NonNull
  public final TextView questionnaireQuestion;

  @NonNull
  public final TextView questionnaireRadioHintText;

  @NonNull
  public final TextView questionnaireRequiredText;

  @NonNull
  public final ProgressBar sendProgressBar;

  @NonNull
  public final CheckBox sumSubDisclosureCheckBox;

  @NonNull
  public final ConstraintLayout typeRadioLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private QuestionIdCheckBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout layout,
      @NonNull Button questionIdCheckContinueButton, @NonNull Button questionIdCheckStartButton,
      @NonNull Button questionNextButton, @NonNull TextView questionnaireQuestion,
      @NonNull TextView questionnaireRadioHintText, @NonNull TextView questionnaireRequiredText,
      @NonNull ProgressBar sendProgressBar, @NonNull CheckBox sumSubDisclosureCheckBox,
      @NonNull ConstraintLayout typeRadioLayout) {
    this.rootView = rootView;
    this.layout = layout;
    this.questionIdCheckContinueButton = questionIdCheckContinueButton;
    this.questionIdCheckStartButton = questionIdCheckStartButton;
    this.questionNextButton = questionNextButton;
    this.questionnaireQuestion = questionnaireQuestion;
    this.questionnaireRadioHintText = questionnaireRadioHintText;
    this.questionnaireRequiredText = questionnaireRequiredText;
    this.sendProgressBar = sendProgressBar;
    this.sumSubDisclosureCheckBox = sumSubDisclosureCheckBox;
    this.typeRadioLayout = typeRadioLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionIdCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionIdCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; passing false keeps the return value the
    // ScrollView itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.question_id_check, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionIdCheckBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any break leaves this labeled block, skipping the return and landing on the throw. IDs are
    // checked in the order written, so a layout lacking both the start button and the checkbox
    // reports the start button.
    missingId: {
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.question_id_check_continue_button;
      Button questionIdCheckContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (questionIdCheckContinueButton == null) {
        break missingId;
      }

      id = R.id.question_id_check_start_button;
      Button questionIdCheckStartButton = ViewBindings.findChildViewById(rootView, id);
      if (questionIdCheckStartButton == null) {
        break missingId;
      }

      id = R.id.question_next_button;
      Button questionNextButton = ViewBindings.findChildViewById(rootView, id);
      if (questionNextButton == null) {
        break missingId;
      }

      id = R.id.questionnaire_question;
      TextView questionnaireQuestion = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireQuestion == null) {
        break missingId;
      }

      id = R.id.questionnaire_radio_hint_text;
      TextView questionnaireRadioHintText = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireRadioHintText == null) {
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

      id = R.id.sumSubDisclosureCheckBox;
      CheckBox sumSubDisclosureCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sumSubDisclosureCheckBox == null) {
        break missingId;
      }

      id = R.id.type_radio_layout;
      ConstraintLayout typeRadioLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeRadioLayout == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root of the layout must be a ScrollView
      // for this cast.
      return new QuestionIdCheckBinding((ScrollView) rootView, layout, questionIdCheckContinueButton,
          questionIdCheckStartButton, questionNextButton, questionnaireQuestion,
          questionnaireRadioHintText, questionnaireRequiredText, sendProgressBar,
          sumSubDisclosureCheckBox, typeRadioLayout);
    }
    // getResourceName yields the full package:type/entry form of the ID, so the message pins down
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
