/*
 * Binds the question_radio_freetext_attachment_checkbox layout, rooted at a ScrollView, to typed
 * references for its views. These are a segmented selector and its row, a free-text field with a
 * limit label, a list view, attachment controls (button, button row, flow layout and two recycler
 * views), question, hint and required labels, a next button, a progress bar and two constraint
 * layouts. Both inflate overloads inflate the layout and hand the root to bind, which resolves
 * each child by id in a fixed order and builds the binding only if all are found. The root is
 * exposed twice, through getRoot and the scrollView field.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * Every public field is final and non-null once the object exists, since bind passes only views it
 * has found plus the root it was given.
 */
public final class QuestionRadioFreetextAttachmentCheckboxBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout attachmentButtonLayout;

  /**
   * Holds the view with id R.id.layout, received by the constructor as layout.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final Button questionNextButton;

  /**
   * Despite the Layout suffix this is a RecyclerView, bound from
   * R.id.question_radio_free_text_attachment_attachments_layout. The binding attaches no adapter
   * or layout manager to it.
   */
  @NonNull
  public final RecyclerView questionRadioFreeTextAttachmentAttachmentsLayout;

  @NonNull
  public final Button questionRadioFreeTextAttachmentCheckboxAttachButton;

  @NonNull
  public final ListView questionRadioFreeTextAttachmentCheckboxCb;

  @NonNull
  public final FlowLayout questionRadioFreeTextAttachmentCheckboxDocFlowLayout;

  @NonNull
  public final RecyclerView questionRadioFreeTextAttachmentCheckboxDocRecyclerView;

  @NonNull
  public final EditText questionRadioFreeTextAttachmentCheckboxEt;

  @NonNull
  public final SegmentedControl questionRadioFreeTextAttachmentCheckboxSelector;

  @NonNull
  public final TextView questionnaireQuestion;

  @NonNull
  public final TextView questionnaireRadioHintText;

  @NonNull
  public final TextView questionnaireRequiredText;

  @NonNull
  public final TextView questionniareTextLimitText;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root instead of looking up
   * a child, so scrollView and getRoot() are interchangeable.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout segmentedLayout;

  @NonNull
  public final ProgressBar sendProgressBar;

  @NonNull
  public final ConstraintLayout typeRadioLayout;

  /**
   * Private, so the only caller is bind, which passes the root both as rootView and as scrollView.
   * The constructor stores each argument unchanged.
   */
  private QuestionRadioFreetextAttachmentCheckboxBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout attachmentButtonLayout, @NonNull ConstraintLayout layout,
      @NonNull Button questionNextButton,
      @NonNull RecyclerView questionRadioFreeTextAttachmentAttachmentsLayout,
      @NonNull Button questionRadioFreeTextAttachmentCheckboxAttachButton,
      @NonNull ListView questionRadioFreeTextAttachmentCheckboxCb,
      @NonNull FlowLayout questionRadioFreeTextAttachmentCheckboxDocFlowLayout,
      @NonNull RecyclerView questionRadioFreeTextAttachmentCheckboxDocRecyclerView,
      @NonNull EditText questionRadioFreeTextAttachmentCheckboxEt,
      @NonNull SegmentedControl questionRadioFreeTextAttachmentCheckboxSelector,
      @NonNull TextView questionnaireQuestion, @NonNull TextView questionnaireRadioHintText,
      @NonNull TextView questionnaireRequiredText, @NonNull TextView questionniareTextLimitText,
      @NonNull ScrollView scrollView, @NonNull LinearLayout segmentedLayout,
      @NonNull ProgressBar sendProgressBar, @NonNull ConstraintLayout typeRadioLayout) {
    this.rootView = rootView;
    this.attachmentButtonLayout = attachmentButtonLayout;
    this.layout_2 = layout;
    this.questionNextButton = questionNextButton;
    this.questionRadioFreeTextAttachmentAttachmentsLayout = questionRadioFreeTextAttachmentAttachmentsLayout;
    this.questionRadioFreeTextAttachmentCheckboxAttachButton = questionRadioFreeTextAttachmentCheckboxAttachButton;
    this.questionRadioFreeTextAttachmentCheckboxCb = questionRadioFreeTextAttachmentCheckboxCb;
    this.questionRadioFreeTextAttachmentCheckboxDocFlowLayout = questionRadioFreeTextAttachmentCheckboxDocFlowLayout;
    this.questionRadioFreeTextAttachmentCheckboxDocRecyclerView = questionRadioFreeTextAttachmentCheckboxDocRecyclerView;
    this.questionRadioFreeTextAttachmentCheckboxEt = questionRadioFreeTextAttachmentCheckboxEt;
    this.questionRadioFreeTextAttachmentCheckboxSelector = questionRadioFreeTextAttachmentCheckboxSelector;
    this.questionnaireQuestion = questionnaireQuestion;
    this.questionnaireRadioHintText = questionnaireRadioHintText;
    this.questionnaireRequiredText = questionnaireRequiredText;
    this.questionniareTextLimitText = questionniareTextLimitText;
    this.scrollView = scrollView;
    this.segmentedLayout = segmentedLayout;
    this.sendProgressBar = sendProgressBar;
    this.typeRadioLayout = typeRadioLayout;
  }

  /**
   * Returns the ScrollView that bind received. This is the outermost view of the inflated layout
   * and the one to attach to a window or container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without layout params from a container;
   * the caller must add getRoot() itself.
   */
  @NonNull
  public static QuestionRadioFreetextAttachmentCheckboxBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionRadioFreetextAttachmentCheckboxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value the inflated root instead of parent. parent, if
    // given, only supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.question_radio_freetext_attachment_checkbox, parent, false);
    // A true attachToParent requires a non-null parent, which is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ScrollView root. A root of another type fails with
   * ClassCastException at the cast below rather than with the missing-view error.
   */
  @NonNull
  public static QuestionRadioFreetextAttachmentCheckboxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out here, bypassing construction and reaching the throw. The order
    // of lookups decides which id is reported when several are missing: if question_next_button
    // and segmented_layout are both absent, the message names only question_next_button.
    missingId: {
      id = R.id.attachment_button_layout;
      LinearLayout attachmentButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentButtonLayout == null) {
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

      id = R.id.question_radio_free_text_attachment_attachments_layout;
      RecyclerView questionRadioFreeTextAttachmentAttachmentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioFreeTextAttachmentAttachmentsLayout == null) {
        break missingId;
      }

      id = R.id.question_radio_free_text_attachment_checkbox_attach_button;
      Button questionRadioFreeTextAttachmentCheckboxAttachButton = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioFreeTextAttachmentCheckboxAttachButton == null) {
        break missingId;
      }

      id = R.id.question_radio_free_text_attachment_checkbox_cb;
      ListView questionRadioFreeTextAttachmentCheckboxCb = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioFreeTextAttachmentCheckboxCb == null) {
        break missingId;
      }

      id = R.id.question_radio_free_text_attachment_checkbox_doc_flow_layout;
      FlowLayout questionRadioFreeTextAttachmentCheckboxDocFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioFreeTextAttachmentCheckboxDocFlowLayout == null) {
        break missingId;
      }

      id = R.id.question_radio_free_text_attachment_checkbox_doc_recycler_view;
      RecyclerView questionRadioFreeTextAttachmentCheckboxDocRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioFreeTextAttachmentCheckboxDocRecyclerView == null) {
        break missingId;
      }

      id = R.id.question_radio_free_text_attachment_checkbox_et;
      EditText questionRadioFreeTextAttachmentCheckboxEt = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioFreeTextAttachmentCheckboxEt == null) {
        break missingId;
      }

      id = R.id.question_radio_free_text_attachment_checkbox_selector;
      SegmentedControl questionRadioFreeTextAttachmentCheckboxSelector = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioFreeTextAttachmentCheckboxSelector == null) {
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

      id = R.id.questionniare_text_limit_text;
      TextView questionniareTextLimitText = ViewBindings.findChildViewById(rootView, id);
      if (questionniareTextLimitText == null) {
        break missingId;
      }

      // No lookup is done here; the root itself is cast. A non-ScrollView root therefore throws
      // ClassCastException at this point, after the fourteen lookups above pass and before
      // segmentedLayout, sendProgressBar and typeRadioLayout are checked.
      ScrollView scrollView = (ScrollView) rootView;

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

      // The root is cast again here and passed twice, once as the binding's root and once as
      // scrollView.
      return new QuestionRadioFreetextAttachmentCheckboxBinding((ScrollView) rootView,
          attachmentButtonLayout, layout, questionNextButton,
          questionRadioFreeTextAttachmentAttachmentsLayout,
          questionRadioFreeTextAttachmentCheckboxAttachButton,
          questionRadioFreeTextAttachmentCheckboxCb,
          questionRadioFreeTextAttachmentCheckboxDocFlowLayout,
          questionRadioFreeTextAttachmentCheckboxDocRecyclerView,
          questionRadioFreeTextAttachmentCheckboxEt,
          questionRadioFreeTextAttachmentCheckboxSelector, questionnaireQuestion,
          questionnaireRadioHintText, questionnaireRequiredText, questionniareTextLimitText,
          scrollView, segmentedLayout, sendProgressBar, typeRadioLayout);
    }
    // id is the last value assigned, which is the id whose lookup failed. getResourceName expands
    // it to package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
