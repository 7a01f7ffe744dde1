/*
 * Holds typed references to the views of the question_attachment_checkbox layout, whose top view
 * is a ScrollView. Either inflate overload builds the layout and passes it to bind, and bind can
 * also be called on a root inflated elsewhere. bind finds every required view in a fixed order,
 * stops at the first one that is absent and throws with that id's resource name. Only a complete
 * lookup reaches the private constructor, so each instance carries thirteen non-null child
 * references plus the root. This class only exposes views: it sets no adapters, listeners or
 * contents.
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

public final class QuestionAttachmentCheckboxBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given root to ScrollView, so a layout with another
   * root type fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Filled from the view with id layout; the field name and the id differ, and only the argument
   * order in bind and the constructor links them.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final Button questionAttachmentCheckboxAttachButton;

  /**
   * One of two RecyclerView fields. Both have the same type, so a swap between them, here or in
   * the constructor call, would compile and go unnoticed until run time.
   */
  @NonNull
  public final RecyclerView questionAttachmentCheckboxAttachmentsLayout;

  /**
   * Declared as a ListView, so the view under question_attachment_checkbox_cb must be a ListView
   * or its subclass, or bind throws ClassCastException at that lookup.
   */
  @NonNull
  public final ListView questionAttachmentCheckboxCb;

  /**
   * FlowLayout comes from the org.apmem.tools.layouts library, so that library must be on the
   * classpath for this class to load.
   */
  @NonNull
  public final FlowLayout questionAttachmentCheckboxDocFlowLayout;

  @NonNull
  public final RecyclerView questionAttachmentCheckboxDocRecyclerView;

  @NonNull
  public final Button questionNextButton;

  @NonNull
  public final LinearLayout questionRadioAttachmentCheckboxAttachmentButtonLayout;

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
   * Private, so instances come only from bind, after every view has been found. The parameter
   * order must match the call at the end of bind, since several arguments share a type.
   */
  private QuestionAttachmentCheckboxBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout layout,
      @NonNull Button questionAttachmentCheckboxAttachButton,
      @NonNull RecyclerView questionAttachmentCheckboxAttachmentsLayout,
      @NonNull ListView questionAttachmentCheckboxCb,
      @NonNull FlowLayout questionAttachmentCheckboxDocFlowLayout,
      @NonNull RecyclerView questionAttachmentCheckboxDocRecyclerView,
      @NonNull Button questionNextButton,
      @NonNull LinearLayout questionRadioAttachmentCheckboxAttachmentButtonLayout,
      @NonNull TextView questionnaireQuestion, @NonNull TextView questionnaireRadioHintText,
      @NonNull TextView questionnaireRequiredText, @NonNull ProgressBar sendProgressBar,
      @NonNull ConstraintLayout typeRadioLayout) {
    this.rootView = rootView;
    this.layout_2 = layout;
    this.questionAttachmentCheckboxAttachButton = questionAttachmentCheckboxAttachButton;
    this.questionAttachmentCheckboxAttachmentsLayout = questionAttachmentCheckboxAttachmentsLayout;
    this.questionAttachmentCheckboxCb = questionAttachmentCheckboxCb;
    this.questionAttachmentCheckboxDocFlowLayout = questionAttachmentCheckboxDocFlowLayout;
    this.questionAttachmentCheckboxDocRecyclerView = questionAttachmentCheckboxDocRecyclerView;
    this.questionNextButton = questionNextButton;
    this.questionRadioAttachmentCheckboxAttachmentButtonLayout = questionRadioAttachmentCheckboxAttachmentButtonLayout;
    this.questionnaireQuestion = questionnaireQuestion;
    this.questionnaireRadioHintText = questionnaireRadioHintText;
    this.questionnaireRequiredText = questionnaireRequiredText;
    this.sendProgressBar = sendProgressBar;
    this.typeRadioLayout = typeRadioLayout;
  }

  /**
   * Returns the ScrollView that was passed to bind, the ancestor of every field.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root has no container layout params
   * until the caller adds it.
   */
  @NonNull
  public static QuestionAttachmentCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; passing true with a null parent makes
   * parent.addView throw a NullPointerException.
   */
  @NonNull
  public static QuestionAttachmentCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for it, while attach stays false so
    // inflate returns the layout's own top view rather than parent.
    View root = inflater.inflate(R.layout.question_attachment_checkbox, parent, false);
    // Manual attachment adds the root as the last child of parent after inflation, keeping root
    // pointed at the layout's top view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first absent view. For example, a root with every view except
   * type_radio_layout passes twelve lookups and throws on the last one, naming that id.
   */
  @NonNull
  public static QuestionAttachmentCheckboxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set just before each lookup, so after any break it still holds the identifier whose
    // view was missing, which the code after the block reports.
    missingId: {
      id = R.id.layout;
      // findChildViewById searches below the root and returns null when nothing matches. The
      // result is cast to the declared type on assignment, so a view of the wrong class throws
      // ClassCastException instead of reaching the null check.
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.question_attachment_checkbox_attach_button;
      Button questionAttachmentCheckboxAttachButton = ViewBindings.findChildViewById(rootView, id);
      if (questionAttachmentCheckboxAttachButton == null) {
        break missingId;
      }

      id = R.id.question_attachment_checkbox_attachments_layout;
      RecyclerView questionAttachmentCheckboxAttachmentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionAttachmentCheckboxAttachmentsLayout == null) {
        break missingId;
      }

      id = R.id.question_attachment_checkbox_cb;
      ListView questionAttachmentCheckboxCb = ViewBindings.findChildViewById(rootView, id);
      if (questionAttachmentCheckboxCb == null) {
        break missingId;
      }

      id = R.id.question_attachment_checkbox_doc_flow_layout;
      FlowLayout questionAttachmentCheckboxDocFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionAttachmentCheckboxDocFlowLayout == null) {
        break missingId;
      }

      id = R.id.question_attachment_checkbox_doc_recycler_view;
      RecyclerView questionAttachmentCheckboxDocRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionAttachmentCheckboxDocRecyclerView == null) {
        break missingId;
      }

      id = R.id.question_next_button;
      Button questionNextButton = ViewBindings.findChildViewById(rootView, id);
      if (questionNextButton == null) {
        break missingId;
      }

      // The id begins with question_radio_ while most ids in this layout begin with
      // question_attachment_; a rename in the layout must keep this exact id or bind throws here.
      id = R.id.question_radio_attachment_checkbox_attachment_button_layout;
      LinearLayout questionRadioAttachmentCheckboxAttachmentButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioAttachmentCheckboxAttachmentButtonLayout == null) {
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

      // Reached only after all thirteen lookups succeeded. The root is cast rather than looked up
      // because bind received it directly.
      return new QuestionAttachmentCheckboxBinding((ScrollView) rootView, layout,
          questionAttachmentCheckboxAttachButton, questionAttachmentCheckboxAttachmentsLayout,
          questionAttachmentCheckboxCb, questionAttachmentCheckboxDocFlowLayout,
          questionAttachmentCheckboxDocRecyclerView, questionNextButton,
          questionRadioAttachmentCheckboxAttachmentButtonLayout, questionnaireQuestion,
          questionnaireRadioHintText, questionnaireRequiredText, sendProgressBar, typeRadioLayout);
    }
    // getResourceName gives the full package:type/entry name and throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
