/*
 * Connects the views of the question_radio_attachment_checkbox layout to typed, final fields so
 * callers can reach them without doing their own lookups. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or passes an already inflated
 * view straight to bind. bind looks up every required child id in a fixed order and builds the
 * object only when all of them are present; otherwise it throws before any instance exists. Once
 * built, the object holds only the view references it was given, and getRoot returns the
 * ScrollView at the top of the tree.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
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

public final class QuestionRadioAttachmentCheckboxBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, kept private and exposed only through getRoot; bind fills
   * it by casting the view it receives to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field is final and non-null, because bind throws rather than pass a null to
   * the constructor, so code holding a binding needs no null checks on these fields.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Button questionNextButton;

  @NonNull
  public final RecyclerView questionRadioAttachmentAttachmentsLayout;

  @NonNull
  public final Button questionRadioAttachmentCheckboxAttachButton;

  @NonNull
  public final LinearLayout questionRadioAttachmentCheckboxAttachmentButtonLayout;

  /**
   * Filled from the view with id question_radio_attachment_checkbox_cb; if a view with that id is
   * of a class other than ListView, bind fails with ClassCastException at the assignment, because
   * findChildViewById returns a generic type.
   */
  @NonNull
  public final ListView questionRadioAttachmentCheckboxCb;

  @NonNull
  public final FlowLayout questionRadioAttachmentCheckboxDocFlowLayout;

  @NonNull
  public final RecyclerView questionRadioAttachmentCheckboxDocRecyclerView;

  @NonNull
  public final SegmentedControl questionRadioAttachmentCheckboxSelector;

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
   * Private, so bind is the only way to get an instance; the arguments arrive already checked for
   * null and are stored unchanged.
   */
  private QuestionRadioAttachmentCheckboxBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout layout, @NonNull Button questionNextButton,
      @NonNull RecyclerView questionRadioAttachmentAttachmentsLayout,
      @NonNull Button questionRadioAttachmentCheckboxAttachButton,
      @NonNull LinearLayout questionRadioAttachmentCheckboxAttachmentButtonLayout,
      @NonNull ListView questionRadioAttachmentCheckboxCb,
      @NonNull FlowLayout questionRadioAttachmentCheckboxDocFlowLayout,
      @NonNull RecyclerView questionRadioAttachmentCheckboxDocRecyclerView,
      @NonNull SegmentedControl questionRadioAttachmentCheckboxSelector,
      @NonNull TextView questionnaireQuestion, @NonNull TextView questionnaireRadioHintText,
      @NonNull TextView questionnaireRequiredText, @NonNull LinearLayout segmentedLayout,
      @NonNull ProgressBar sendProgressBar, @NonNull ConstraintLayout typeRadioLayout) {
    this.rootView = rootView;
    this.layout = layout;
    this.questionNextButton = questionNextButton;
    this.questionRadioAttachmentAttachmentsLayout = questionRadioAttachmentAttachmentsLayout;
    this.questionRadioAttachmentCheckboxAttachButton = questionRadioAttachmentCheckboxAttachButton;
    this.questionRadioAttachmentCheckboxAttachmentButtonLayout = questionRadioAttachmentCheckboxAttachmentButtonLayout;
    this.questionRadioAttachmentCheckboxCb = questionRadioAttachmentCheckboxCb;
    this.questionRadioAttachmentCheckboxDocFlowLayout = questionRadioAttachmentCheckboxDocFlowLayout;
    this.questionRadioAttachmentCheckboxDocRecyclerView = questionRadioAttachmentCheckboxDocRecyclerView;
    this.questionRadioAttachmentCheckboxSelector = questionRadioAttachmentCheckboxSelector;
    this.questionnaireQuestion = questionnaireQuestion;
    this.questionnaireRadioHintText = questionnaireRadioHintText;
    this.questionnaireRequiredText = questionnaireRequiredText;
    this.segmentedLayout = segmentedLayout;
    this.sendProgressBar = sendProgressBar;
    this.typeRadioLayout = typeRadioLayout;
  }

  /**
   * Narrows the ViewBinding return type from View to ScrollView, so callers can use scrolling
   * methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container, and the caller must still place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static QuestionRadioAttachmentCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because parent.addView is then called on
   * it; when attachToParent is false, parent may be null.
   */
  @NonNull
  public static QuestionRadioAttachmentCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the inflated root itself rather
    // than the parent; a given parent is still used to build the root's layout parameters, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.question_radio_attachment_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static QuestionRadioAttachmentCheckboxBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still holds the id that failed, and
    // that id is the one the message below reports.
    int id;
    // Each lookup leaves this labeled block at the first null and skips the rest, so only a run in
    // which all fifteen views are found reaches the return. If both question_next_button and
    // send_progress_bar are absent, the checks stop at question_next_button and only that name
    // appears in the message.
    missingId: {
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

      id = R.id.question_radio_attachment_attachments_layout;
      RecyclerView questionRadioAttachmentAttachmentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioAttachmentAttachmentsLayout == null) {
        break missingId;
      }

      id = R.id.question_radio_attachment_checkbox_attach_button;
      Button questionRadioAttachmentCheckboxAttachButton = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioAttachmentCheckboxAttachButton == null) {
        break missingId;
      }

      id = R.id.question_radio_attachment_checkbox_attachment_button_layout;
      LinearLayout questionRadioAttachmentCheckboxAttachmentButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioAttachmentCheckboxAttachmentButtonLayout == null) {
        break missingId;
      }

      id = R.id.question_radio_attachment_checkbox_cb;
      ListView questionRadioAttachmentCheckboxCb = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioAttachmentCheckboxCb == null) {
        break missingId;
      }

      id = R.id.question_radio_attachment_checkbox_doc_flow_layout;
      FlowLayout questionRadioAttachmentCheckboxDocFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioAttachmentCheckboxDocFlowLayout == null) {
        break missingId;
      }

      id = R.id.question_radio_attachment_checkbox_doc_recycler_view;
      RecyclerView questionRadioAttachmentCheckboxDocRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioAttachmentCheckboxDocRecyclerView == null) {
        break missingId;
      }

      id = R.id.question_radio_attachment_checkbox_selector;
      SegmentedControl questionRadioAttachmentCheckboxSelector = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioAttachmentCheckboxSelector == null) {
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

      // The cast throws ClassCastException when rootView is not a ScrollView, even if every child
      // view was found.
      return new QuestionRadioAttachmentCheckboxBinding((ScrollView) rootView, layout,
          questionNextButton, questionRadioAttachmentAttachmentsLayout,
          questionRadioAttachmentCheckboxAttachButton,
          questionRadioAttachmentCheckboxAttachmentButtonLayout, questionRadioAttachmentCheckboxCb,
          questionRadioAttachmentCheckboxDocFlowLayout,
          questionRadioAttachmentCheckboxDocRecyclerView, questionRadioAttachmentCheckboxSelector,
          questionnaireQuestion, questionnaireRadioHintText, questionnaireRequiredText,
          segmentedLayout, sendProgressBar, typeRadioLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
