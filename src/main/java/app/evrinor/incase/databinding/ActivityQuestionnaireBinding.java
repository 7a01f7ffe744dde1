/*
 * Holds typed references to the activity_questionnaire layout: a view pager, a buttons area with a
 * next button and a sign button, and a send progress bar. inflate builds the layout and passes the
 * root to bind. bind looks up the five children in field order and builds the instance only when
 * all are found; otherwise it throws naming the first missing id.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;
import app.evrinor.incase.ui.LockableViewPager;

public final class ActivityQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final Button questionNextButton;

  @NonNull
  public final Button questionnaireSummarySignButton;

  /**
   * Declared with the app's own pager class; bind's lookup must find a view of that class under
   * questionnaire_view_pager, or the assignment throws ClassCastException.
   */
  @NonNull
  public final LockableViewPager questionnaireViewPager;

  @NonNull
  public final ProgressBar sendProgressBar;

  /**
   * Private, so instances exist only through bind, with every field non-null.
   */
  private ActivityQuestionnaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsLayout, @NonNull Button questionNextButton,
      @NonNull Button questionnaireSummarySignButton,
      @NonNull LockableViewPager questionnaireViewPager, @NonNull ProgressBar sendProgressBar) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.questionNextButton = questionNextButton;
    this.questionnaireSummarySignButton = questionnaireSummarySignButton;
    this.questionnaireViewPager = questionnaireViewPager;
    this.sendProgressBar = sendProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root is neither attached nor given a parent's layout parameters.
   */
  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, if requested, happens on the next line so that
    // the call returns the root and not parent.
    View root = inflater.inflate(R.layout.activity_questionnaire, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionnaireBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming exactly the view that was
    // not found.
    missingId: {
      id = R.id.buttons_layout;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id.
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.question_next_button;
      Button questionNextButton = ViewBindings.findChildViewById(rootView, id);
      if (questionNextButton == null) {
        break missingId;
      }

      id = R.id.questionnaire_summary_sign_button;
      Button questionnaireSummarySignButton = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireSummarySignButton == null) {
        break missingId;
      }

      id = R.id.questionnaire_view_pager;
      LockableViewPager questionnaireViewPager = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireViewPager == null) {
        break missingId;
      }

      id = R.id.send_progress_bar;
      ProgressBar sendProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sendProgressBar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so the constructor never receives null.
      return new ActivityQuestionnaireBinding((ConstraintLayout) rootView, buttonsLayout,
          questionNextButton, questionnaireSummarySignButton, questionnaireViewPager,
          sendProgressBar);
    }
    // id is the lookup that failed. Its name, e.g. app.evrinor.incase:id/send_progress_bar, goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
