/*
 * Binds the question_radio_date layout, whose root is a ScrollView, to typed view references: a
 * date picker, a segmented selector and its row, question, hint and required-text labels, a next
 * button, a progress bar and two constraint layouts. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up each child by id in a fixed order and builds the binding
 * only when every lookup succeeds. The object holds no other state: callers read views from its
 * public final fields and the root from getRoot.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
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

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public final class QuestionRadioDateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DatePicker datePicker;

  /**
   * Holds the view with id R.id.layout. The constructor receives it as layout and stores it under
   * this name.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final Button questionNextButton;

  @NonNull
  public final LinearLayout questionRadioDateSegmentedLayout;

  @NonNull
  public final SegmentedControl questionRadioDateSelector;

  @NonNull
  public final TextView questionnaireQuestion;

  @NonNull
  public final TextView questionnaireRadioHintText;

  @NonNull
  public final TextView questionnaireRequiredText;

  @NonNull
  public final ProgressBar sendProgressBar;

  @NonNull
  public final ConstraintLayout typeRadioLayout;

  /**
   * Private, so instances come only from bind, which has already rejected every null view; the
   * constructor just stores the references.
   */
  private QuestionRadioDateBinding(@NonNull ScrollView rootView, @NonNull DatePicker datePicker,
      @NonNull ConstraintLayout layout, @NonNull Button questionNextButton,
      @NonNull LinearLayout questionRadioDateSegmentedLayout,
      @NonNull SegmentedControl questionRadioDateSelector,
      @NonNull TextView questionnaireQuestion, @NonNull TextView questionnaireRadioHintText,
      @NonNull TextView questionnaireRequiredText, @NonNull ProgressBar sendProgressBar,
      @NonNull ConstraintLayout typeRadioLayout) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.layout_2 = layout;
    this.questionNextButton = questionNextButton;
    this.questionRadioDateSegmentedLayout = questionRadioDateSegmentedLayout;
    this.questionRadioDateSelector = questionRadioDateSelector;
    this.questionnaireQuestion = questionnaireQuestion;
    this.questionnaireRadioHintText = questionnaireRadioHintText;
    this.questionnaireRequiredText = questionnaireRequiredText;
    this.sendProgressBar = sendProgressBar;
    this.typeRadioLayout = typeRadioLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionRadioDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionRadioDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the inflated ScrollView rather than
    // parent, which bind needs; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.question_radio_date, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionRadioDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping construction and reaching the throw.
    // Lookups run in the order shown, so only the first missing id is reported: with datePicker
    // present and R.id.layout absent, the message names layout even if later views are also
    // absent.
    missingId: {
      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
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

      id = R.id.question_radio_date_segmented_layout;
      LinearLayout questionRadioDateSegmentedLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioDateSegmentedLayout == null) {
        break missingId;
      }

      id = R.id.question_radio_date_selector;
      SegmentedControl questionRadioDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioDateSelector == null) {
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

      id = R.id.type_radio_layout;
      ConstraintLayout typeRadioLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeRadioLayout == null) {
        break missingId;
      }

      return new QuestionRadioDateBinding((ScrollView) rootView, datePicker, layout,
          questionNextButton, questionRadioDateSegmentedLayout, questionRadioDateSelector,
          questionnaireQuestion, questionnaireRadioHintText, questionnaireRequiredText,
          sendProgressBar, typeRadioLayout);
    }
    // id still holds the value set just before the failed lookup. getResourceName expands it to
    // the package:type/entry form used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
