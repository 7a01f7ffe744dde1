/*
 * Connects the views of the question_radio_attachment_radio layout to typed, final fields. Like
 * the other bindings, both inflate overloads pass the inflated root to bind, and bind can also be
 * called directly on a view inflated elsewhere. bind looks up fifteen child ids in a fixed order
 * and throws a NullPointerException naming the first id it cannot find, so a returned instance
 * always has every field set. This layout carries two SegmentedControl fields and two separately
 * looked-up attachment LinearLayouts, each with its own id, and all of them are required.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

import org.apmem.tools.layouts.FlowLayout;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public final class QuestionRadioAttachmentRadioBinding implements ViewBinding {
  /**
   * The root ScrollView, set from the cast in bind and returned by getRoot; it is the only field
   * that is not public.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * All fields are final and set once in the constructor, so a binding always points at the same
   * views for its whole lifetime.
   */
  @NonNull
  public final LinearLayout attachmentButtonLayout;

  @NonNull
  public final Button questionNextButton;

  @NonNull
  public final LinearLayout questionRadioAttachmentRadio2;

  @NonNull
  public final Button questionRadioAttachmentRadioAttachButton;

  @NonNull
  public final RecyclerView questionRadioAttachmentRadioAttachmentsLayout;

  @NonNull
  public final FlowLayout questionRadioAttachmentRadioDocFlowLayout;

  @NonNull
  public final RecyclerView questionRadioAttachmentRadioDocRecyclerView;

  @NonNull
  public final SegmentedControl questionRadioAttachmentRadioSelector;

  /**
   * Filled from its own id, question_radio_attachment_radio_selector2, so it is a separate view
   * from questionRadioAttachmentRadioSelector; bind fails if either one is absent.
   */
  @NonNull
  public final SegmentedControl questionRadioAttachmentRadioSelector2;

  @NonNull
  public final TextView questionnaireQuestion;

  @NonNull
  public final TextView questionnaireRadioHintText;

  @NonNull
  public final TextView questionnaireRequiredText;

  @NonNull
  public final LinearLayout segmentedLayout;

  @NonNull
  public final ProgressBar sendProgressBar;

  @NonNull
  public final ConstraintLayout typeRadioLayout;

  /**
   * Only bind calls this private constructor, and it does so after every lookup has returned a
   * non-null view.
   */
  private QuestionRadioAttachmentRadioBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout attachmentButtonLayout, @NonNull Button questionNextButton,
      @NonNull LinearLayout questionRadioAttachmentRadio2,
      @NonNull Button questionRadioAttachmentRadioAttachButton,
      @NonNull RecyclerView questionRadioAttachmentRadioAttachmentsLayout,
      @NonNull FlowLayout questionRadioAttachmentRadioDocFlowLayout,
      @NonNull RecyclerView questionRadioAttachmentRadioDocRecyclerView,
      @NonNull SegmentedControl questionRadioAttachmentRadioSelector,
      @NonNull SegmentedControl questionRadioAttachmentRadioSelector2,
      @NonNull TextView questionnaireQuestion, @NonNull TextView questionnaireRadioHintText,
      @NonNull TextView questionnaireRequiredText, @NonNull LinearLayout segmentedLayout,
      @NonNull ProgressBar sendProgressBar, @NonNull ConstraintLayout typeRadioLayout) {
    this.rootView = rootView;
    this.attachmentButtonLayout = attachmentButtonLayout;
    this.questionNextButton = questionNextButton;
    this.questionRadioAttachmentRadio2 = questionRadioAttachmentRadio2;
    this.questionRadioAttachmentRadioAttachButton = questionRadioAttachmentRadioAttachButton;
    this.questionRadioAttachmentRadioAttachmentsLayout = questionRadioAttachmentRadioAttachmentsLayout;
    this.questionRadioAttachmentRadioDocFlowLayout = questionRadioAttachmentRadioDocFlowLayout;
    this.questionRadioAttachmentRadioDocRecyclerView = questionRadioAttachmentRadioDocRecyclerView;
    this.questionRadioAttachmentRadioSelector = questionRadioAttachmentRadioSelector;
    this.questionRadioAttachmentRadioSelector2 = questionRadioAttachmentRadioSelector2;
    this.questionnaireQuestion = questionnaireQuestion;
    this.questionnaireRadioHintText = questionnaireRadioHintText;
    this.questionnaireRequiredText = questionnaireRequiredText;
    this.segmentedLayout = segmentedLayout;
    this.sendProgressBar = sendProgressBar;
    this.typeRadioLayout = typeRadioLayout;
  }

  /**
   * Returns the same ScrollView that bind cast, typed more narrowly than the interface's View.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and attachToParent false, so the
   * root comes back detached.
   */
  @NonNull
  public static QuestionRadioAttachmentRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionRadioAttachmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view and makes it return the layout
    // root, while a non-null parent still supplies layout parameters; the attach below uses the
    // parent as is, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.question_radio_attachment_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionRadioAttachmentRadioBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, once the labeled block is left early, it names the view
    // that was not found.
    int id;
    // A break at any null check jumps past the constructor call straight to the exception, so a
    // binding with some fields missing is never built. The checks run in the order listed, and the
    // first absent id wins.
    missingId: {
      id = R.id.attachment_button_layout;
      LinearLayout attachmentButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentButtonLayout == null) {
        break missingId;
      }

      id = R.id.question_next_button;
      Button questionNextButton = ViewBindings.findChildViewById(rootView, id);
      if (questionNextButton == null) {
        break missingId;
      }

      // The found view is assigned to a LinearLayout variable, so a view of another class under
      // this id fails with ClassCastException here instead of the missing-view exception.
      id = R.id.question_radio_attachment_radio2;
      LinearLayout questionRadioAttachmentRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioAttachmentRadio2 == null) {
        break missingId;
      }

      id = R.id.question_radio_attachment_radio_attach_button;
      Button questionRadioAttachmentRadioAttachButton = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioAttachmentRadioAttachButton == null) {
        break missingId;
      }

      id = R.id.question_radio_attachment_radio_attachments_layout;
      RecyclerView questionRadioAttachmentRadioAttachmentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioAttachmentRadioAttachmentsLayout == null) {
        break missingId;
      }

      id = R.id.question_radio_attachment_radio_doc_flow_layout;
      FlowLayout questionRadioAttachmentRadioDocFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioAttachmentRadioDocFlowLayout == null) {
        break missingId;
      }

      id = R.id.question_radio_attachment_radio_doc_recycler_view;
      RecyclerView questionRadioAttachmentRadioDocRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioAttachmentRadioDocRecyclerView == null) {
        break missingId;
      }

      id = R.id.question_radio_attachment_radio_selector;
      SegmentedControl questionRadioAttachmentRadioSelector = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioAttachmentRadioSelector == null) {
        break missingId;
      }

      id = R.id.question_radio_attachment_radio_selector2;
      SegmentedControl questionRadioAttachmentRadioSelector2 = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioAttachmentRadioSelector2 == null) {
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

      id = R.id.segmented_layout;
      LinearLayout segmentedLayout = ViewBindings.findChildViewById(rootView, id);
      if (segmentedLayout == null) {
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

      // rootView must itself be a ScrollView, or this cast throws ClassCastException after all the
      // child lookups have succeeded.
      return new QuestionRadioAttachmentRadioBinding((ScrollView) rootView, attachmentButtonLayout,
          questionNextButton, questionRadioAttachmentRadio2,
          questionRadioAttachmentRadioAttachButton, questionRadioAttachmentRadioAttachmentsLayout,
          questionRadioAttachmentRadioDocFlowLayout, questionRadioAttachmentRadioDocRecyclerView,
          questionRadioAttachmentRadioSelector, questionRadioAttachmentRadioSelector2,
          questionnaireQuestion, questionnaireRadioHintText, questionnaireRequiredText,
          segmentedLayout, sendProgressBar, typeRadioLayout);
    }
    // The id holds the failed lookup; getResourceName gives a readable resource name, and the
    // result is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
