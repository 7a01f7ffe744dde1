/*
 * Binds the question_radio_freetext_attachment_radio layout, rooted at a ScrollView, to typed
 * references for its views. These are two segmented selectors, a free-text field, attachment
 * controls (button, button row, flow layout and two recycler views), two further linear layouts,
 * question, hint and required labels, a next button, a progress bar and a constraint layout. Both
 * inflate overloads inflate the layout and pass its root to bind, which resolves sixteen child ids
 * in a fixed order and constructs the binding only when all resolve. Once built the object is
 * read-only: views come from its public final fields and the root from getRoot.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * No field can be null after construction, because bind hands over only views it found along with
 * the root it was given.
 */
public final class QuestionRadioFreetextAttachmentRadioBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout attachmentButtonLayout;

  @NonNull
  public final Button questionNextButton;

  /**
   * Despite its name this is a LinearLayout, bound from
   * R.id.question_radio_free_text_attachment_radio2, and distinct from segmentedLayout.
   */
  @NonNull
  public final LinearLayout questionRadioFreeTextAttachmentRadio2;

  @NonNull
  public final Button questionRadioFreeTextAttachmentRadioAttachButton;

  @NonNull
  public final RecyclerView questionRadioFreeTextAttachmentRadioAttachmentsLayout;

  @NonNull
  public final FlowLayout questionRadioFreeTextAttachmentRadioDocFlowLayout;

  @NonNull
  public final RecyclerView questionRadioFreeTextAttachmentRadioDocRecyclerView;

  @NonNull
  public final EditText questionRadioFreeTextAttachmentRadioEt;

  @NonNull
  public final SegmentedControl questionRadioFreeTextAttachmentRadioSelector;

  /**
   * A second SegmentedControl with its own id ending in selector2. bind requires it as well as the
   * first, so a layout with only one selector fails to bind.
   */
  @NonNull
  public final SegmentedControl questionRadioFreeTextAttachmentRadioSelector2;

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
   * Private, reached only from bind after every view has been checked; it copies each argument
   * into the matching field without further checks.
   */
  private QuestionRadioFreetextAttachmentRadioBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout attachmentButtonLayout, @NonNull Button questionNextButton,
      @NonNull LinearLayout questionRadioFreeTextAttachmentRadio2,
      @NonNull Button questionRadioFreeTextAttachmentRadioAttachButton,
      @NonNull RecyclerView questionRadioFreeTextAttachmentRadioAttachmentsLayout,
      @NonNull FlowLayout questionRadioFreeTextAttachmentRadioDocFlowLayout,
      @NonNull RecyclerView questionRadioFreeTextAttachmentRadioDocRecyclerView,
      @NonNull EditText questionRadioFreeTextAttachmentRadioEt,
      @NonNull SegmentedControl questionRadioFreeTextAttachmentRadioSelector,
      @NonNull SegmentedControl questionRadioFreeTextAttachmentRadioSelector2,
      @NonNull TextView questionnaireQuestion, @NonNull TextView questionnaireRadioHintText,
      @NonNull TextView questionnaireRequiredText, @NonNull LinearLayout segmentedLayout,
      @NonNull ProgressBar sendProgressBar, @NonNull ConstraintLayout typeRadioLayout) {
    this.rootView = rootView;
    this.attachmentButtonLayout = attachmentButtonLayout;
    this.questionNextButton = questionNextButton;
    this.questionRadioFreeTextAttachmentRadio2 = questionRadioFreeTextAttachmentRadio2;
    this.questionRadioFreeTextAttachmentRadioAttachButton = questionRadioFreeTextAttachmentRadioAttachButton;
    this.questionRadioFreeTextAttachmentRadioAttachmentsLayout = questionRadioFreeTextAttachmentRadioAttachmentsLayout;
    this.questionRadioFreeTextAttachmentRadioDocFlowLayout = questionRadioFreeTextAttachmentRadioDocFlowLayout;
    this.questionRadioFreeTextAttachmentRadioDocRecyclerView = questionRadioFreeTextAttachmentRadioDocRecyclerView;
    this.questionRadioFreeTextAttachmentRadioEt = questionRadioFreeTextAttachmentRadioEt;
    this.questionRadioFreeTextAttachmentRadioSelector = questionRadioFreeTextAttachmentRadioSelector;
    this.questionRadioFreeTextAttachmentRadioSelector2 = questionRadioFreeTextAttachmentRadioSelector2;
    this.questionnaireQuestion = questionnaireQuestion;
    this.questionnaireRadioHintText = questionnaireRadioHintText;
    this.questionnaireRequiredText = questionnaireRequiredText;
    this.segmentedLayout = segmentedLayout;
    this.sendProgressBar = sendProgressBar;
    this.typeRadioLayout = typeRadioLayout;
  }

  /**
   * Returns the ScrollView passed to bind. This is the outermost view of the inflated layout and
   * the one a caller places on screen.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the returned root is detached and its layout
   * params are not resolved against a container.
   */
  @NonNull
  public static QuestionRadioFreetextAttachmentRadioBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionRadioFreetextAttachmentRadioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new ScrollView, which bind
    // needs, rather than parent; attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.question_radio_freetext_attachment_radio, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ScrollView root of this layout. Unlike the views found by id, it is only
   * cast in the final return, so a wrong root type surfaces as ClassCastException after all
   * sixteen lookups succeed.
   */
  @NonNull
  public static QuestionRadioFreetextAttachmentRadioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return. With lookups in
    // the order below, the first absent id wins: if both selector ids are absent, the message
    // names question_radio_free_text_attachment_radio_selector and not selector2.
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

      id = R.id.question_radio_free_text_attachment_radio2;
      LinearLayout questionRadioFreeTextAttachmentRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioFreeTextAttachmentRadio2 == null) {
        break missingId;
      }

      id = R.id.question_radio_free_text_attachment_radio_attach_button;
      Button questionRadioFreeTextAttachmentRadioAttachButton = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioFreeTextAttachmentRadioAttachButton == null) {
        break missingId;
      }

      // A RecyclerView despite the layout suffix. bind only locates it and sets no adapter or
      // layout manager.
      id = R.id.question_radio_free_text_attachment_radio_attachments_layout;
      RecyclerView questionRadioFreeTextAttachmentRadioAttachmentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioFreeTextAttachmentRadioAttachmentsLayout == null) {
        break missingId;
      }

      id = R.id.question_radio_free_text_attachment_radio_doc_flow_layout;
      FlowLayout questionRadioFreeTextAttachmentRadioDocFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioFreeTextAttachmentRadioDocFlowLayout == null) {
        break missingId;
      }

      id = R.id.question_radio_free_text_attachment_radio_doc_recycler_view;
      RecyclerView questionRadioFreeTextAttachmentRadioDocRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioFreeTextAttachmentRadioDocRecyclerView == null) {
        break missingId;
      }

      id = R.id.question_radio_free_text_attachment_radio_et;
      EditText questionRadioFreeTextAttachmentRadioEt = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioFreeTextAttachmentRadioEt == null) {
        break missingId;
      }

      id = R.id.question_radio_free_text_attachment_radio_selector;
      SegmentedControl questionRadioFreeTextAttachmentRadioSelector = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioFreeTextAttachmentRadioSelector == null) {
        break missingId;
      }

      id = R.id.question_radio_free_text_attachment_radio_selector2;
      SegmentedControl questionRadioFreeTextAttachmentRadioSelector2 = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioFreeTextAttachmentRadioSelector2 == null) {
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

      // Reached only when all sixteen locals are non-null. The argument order must match the
      // constructor's parameter list, because several parameters share a type (two
      // SegmentedControls, three TextViews) and a swap would still compile.
      return new QuestionRadioFreetextAttachmentRadioBinding((ScrollView) rootView,
          attachmentButtonLayout, questionNextButton, questionRadioFreeTextAttachmentRadio2,
          questionRadioFreeTextAttachmentRadioAttachButton,
          questionRadioFreeTextAttachmentRadioAttachmentsLayout,
          questionRadioFreeTextAttachmentRadioDocFlowLayout,
          questionRadioFreeTextAttachmentRadioDocRecyclerView,
          questionRadioFreeTextAttachmentRadioEt, questionRadioFreeTextAttachmentRadioSelector,
          questionRadioFreeTextAttachmentRadioSelector2, questionnaireQuestion,
          questionnaireRadioHintText, questionnaireRequiredText, segmentedLayout, sendProgressBar,
          typeRadioLayout);
    }
    // id holds the id of the lookup that failed, since each assignment precedes its lookup.
    // getResourceName turns it into the package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
