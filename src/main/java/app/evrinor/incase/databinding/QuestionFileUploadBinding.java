/*
 * Binds the question_file_upload layout to typed view fields. The fields are twelve views, among
 * them two Buttons, two RecyclerViews, a FlowLayout from org.apmem.tools.layouts and three
 * ConstraintLayouts. The inflate overloads inflate the layout and pass its root to bind, which
 * looks up each view by id in a fixed order. bind returns an instance only when every view exists
 * and otherwise throws a NullPointerException naming the first id it missed. The RecyclerViews are
 * only located here; any adapter or layout manager has to be set by the code that uses the
 * binding.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * With the constructor private, bind is the only source of instances, so each one holds twelve
 * non-null views.
 */
public final class QuestionFileUploadBinding implements ViewBinding {
  /**
   * The ScrollView root, returned by getRoot. bind casts the incoming view to this type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * One of three ConstraintLayout fields, each found under its own id (constraintLayout, layout
   * and type_radio_layout).
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Button questionFileUploadAttachButton;

  /**
   * Declared as RecyclerView despite the Layout suffix in its name, matching the type its lookup
   * is assigned to.
   */
  @NonNull
  public final RecyclerView questionFileUploadAttachmentsLayout;

  /**
   * A FlowLayout from org.apmem.tools.layouts, found the same way as the platform views.
   */
  @NonNull
  public final FlowLayout questionFileUploadDocFlowLayout;

  @NonNull
  public final RecyclerView questionFileUploadDocRecyclerView;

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
  public final ConstraintLayout typeRadioLayout;

  /**
   * Receives the twelve views already checked by bind and stores them unchanged.
   */
  private QuestionFileUploadBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout layout,
      @NonNull Button questionFileUploadAttachButton,
      @NonNull RecyclerView questionFileUploadAttachmentsLayout,
      @NonNull FlowLayout questionFileUploadDocFlowLayout,
      @NonNull RecyclerView questionFileUploadDocRecyclerView, @NonNull Button questionNextButton,
      @NonNull TextView questionnaireQuestion, @NonNull TextView questionnaireRadioHintText,
      @NonNull TextView questionnaireRequiredText, @NonNull ProgressBar sendProgressBar,
      @NonNull ConstraintLayout typeRadioLayout) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.layout = layout;
    this.questionFileUploadAttachButton = questionFileUploadAttachButton;
    this.questionFileUploadAttachmentsLayout = questionFileUploadAttachmentsLayout;
    this.questionFileUploadDocFlowLayout = questionFileUploadDocFlowLayout;
    this.questionFileUploadDocRecyclerView = questionFileUploadDocRecyclerView;
    this.questionNextButton = questionNextButton;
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
  public static QuestionFileUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the returned binding's root is detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout's root. parent, if given,
    // is used only for that root's layout parameters.
    View root = inflater.inflate(R.layout.question_file_upload, parent, false);
    // Requires a non-null parent when true, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionFileUploadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The checks run in this order and stop at the first null. For example, if both
      // question_file_upload_doc_flow_layout and send_progress_bar were missing, the fifth lookup
      // fails first and only that id is reported.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.question_file_upload_attach_button;
      Button questionFileUploadAttachButton = ViewBindings.findChildViewById(rootView, id);
      if (questionFileUploadAttachButton == null) {
        break missingId;
      }

      id = R.id.question_file_upload_attachments_layout;
      RecyclerView questionFileUploadAttachmentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionFileUploadAttachmentsLayout == null) {
        break missingId;
      }

      id = R.id.question_file_upload_doc_flow_layout;
      FlowLayout questionFileUploadDocFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionFileUploadDocFlowLayout == null) {
        break missingId;
      }

      id = R.id.question_file_upload_doc_recycler_view;
      RecyclerView questionFileUploadDocRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionFileUploadDocRecyclerView == null) {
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

      id = R.id.type_radio_layout;
      ConstraintLayout typeRadioLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeRadioLayout == null) {
        break missingId;
      }

      // All twelve lookups succeeded by this point. The root must be a ScrollView, or this cast
      // throws ClassCastException instead of the missing-view error.
      return new QuestionFileUploadBinding((ScrollView) rootView, constraintLayout, layout,
          questionFileUploadAttachButton, questionFileUploadAttachmentsLayout,
          questionFileUploadDocFlowLayout, questionFileUploadDocRecyclerView, questionNextButton,
          questionnaireQuestion, questionnaireRadioHintText, questionnaireRequiredText,
          sendProgressBar, typeRadioLayout);
    }
    // Converts the failing numeric id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException with the resource name appended to a fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
