/*
 * Wraps the questionnaire_summary_item layout, whose root is a ConstraintLayout with five required
 * children: a LinearLayout, an ImageView and three TextViews. inflate builds the tree from the
 * resource and hands it to bind, and bind can also wrap a row view inflated elsewhere. bind checks
 * every child in a fixed order. It either returns a holder with all references set or throws,
 * naming the first missing ID.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class QuestionnaireSummaryItemBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonProcessItemSingle;

  @NonNull
  public final TextView summaryAnswerTv;

  @NonNull
  public final ImageView summaryQuestionImage;

  @NonNull
  public final TextView summaryQuestionTv;

  @NonNull
  public final TextView summaryRequiredTv;

  private QuestionnaireSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonProcessItemSingle, @NonNull TextView summaryAnswerTv,
      @NonNull ImageView summaryQuestionImage, @NonNull TextView summaryQuestionTv,
      @NonNull TextView summaryRequiredTv) {
    this.rootView = rootView;
    this.buttonProcessItemSingle = buttonProcessItemSingle;
    this.summaryAnswerTv = summaryAnswerTv;
    this.summaryQuestionImage = summaryQuestionImage;
    this.summaryQuestionTv = summaryQuestionTv;
    this.summaryRequiredTv = summaryRequiredTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater lets parent supply layout params without attaching the root. The
   * root is attached only by addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static QuestionnaireSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.questionnaire_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireSummaryItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.button_process_item_single;
      LinearLayout buttonProcessItemSingle = ViewBindings.findChildViewById(rootView, id);
      if (buttonProcessItemSingle == null) {
        break missingId;
      }

      id = R.id.summary_answer_tv;
      TextView summaryAnswerTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryAnswerTv == null) {
        break missingId;
      }

      id = R.id.summary_question_image;
      ImageView summaryQuestionImage = ViewBindings.findChildViewById(rootView, id);
      if (summaryQuestionImage == null) {
        break missingId;
      }

      id = R.id.summary_question_tv;
      TextView summaryQuestionTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryQuestionTv == null) {
        break missingId;
      }

      id = R.id.summary_required_tv;
      TextView summaryRequiredTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryRequiredTv == null) {
        break missingId;
      }

      // This line is reached only when all five lookups returned non-null. The cast throws a
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new QuestionnaireSummaryItemBinding((ConstraintLayout) rootView,
          buttonProcessItemSingle, summaryAnswerTv, summaryQuestionImage, summaryQuestionTv,
          summaryRequiredTv);
    }
    // For example, if summary_answer_tv is missing, the block exits with id equal to
    // R.id.summary_answer_tv, and the NullPointerException message ends with that ID's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
