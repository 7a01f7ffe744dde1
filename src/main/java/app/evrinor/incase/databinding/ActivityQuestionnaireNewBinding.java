package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;
import app.evrinor.incase.ui.LockableViewPager;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds typed references to the activity_questionnaire_new layout: a view pager, a buttons area
 * with sign, info and NFC video buttons, a send progress bar, and an app bar whose toolbar carries
 * back and close images and a title text. inflate builds the layout and hands the root to bind.
 * bind checks the eleven child ids one after another in field order and constructs the binding
 * only if every view is present, so no field is ever null. The first absent id ends the checks and
 * is reported in a NullPointerException.
 */
public final class ActivityQuestionnaireNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The buttons area, looked up first; a layout lacking it fails before any other view is checked.
   */
  @NonNull
  public final ConstraintLayout buttonsLayout;

  /**
   * Every public field is final and assigned only in the private constructor.
   */
  @NonNull
  public final Button nfcVideoButton;

  @NonNull
  public final Button questionInfoButton;

  @NonNull
  public final AppBarLayout questionnaireAppBar;

  /**
   * Looked up as an ImageView; a view of another class under this id throws ClassCastException on
   * assignment rather than reporting a missing id.
   */
  @NonNull
  public final ImageView questionnaireBackButton;

  @NonNull
  public final ImageView questionnaireCloseImage;

  @NonNull
  public final Button questionnaireSummarySignButton;

  @NonNull
  public final Toolbar questionnaireSummaryToolbar;

  /**
   * Typed with the app's own pager class, so the layout must declare that exact class, or a
   * subclass of it, under questionnaire_view_pager.
   */
  @NonNull
  public final LockableViewPager questionnaireViewPager;

  @NonNull
  public final ProgressBar sendProgressBar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private; bind passes the eleven views in the same order as the field declarations.
   */
  private ActivityQuestionnaireNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsLayout, @NonNull Button nfcVideoButton,
      @NonNull Button questionInfoButton, @NonNull AppBarLayout questionnaireAppBar,
      @NonNull ImageView questionnaireBackButton, @NonNull ImageView questionnaireCloseImage,
      @NonNull Button questionnaireSummarySignButton,
      @NonNull Toolbar questionnaireSummaryToolbar, @NonNull LockableViewPager questionnaireViewPager,
      @NonNull ProgressBar sendProgressBar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.nfcVideoButton = nfcVideoButton;
    this.questionInfoButton = questionInfoButton;
    this.questionnaireAppBar = questionnaireAppBar;
    this.questionnaireBackButton = questionnaireBackButton;
    this.questionnaireCloseImage = questionnaireCloseImage;
    this.questionnaireSummarySignButton = questionnaireSummarySignButton;
    this.questionnaireSummaryToolbar = questionnaireSummaryToolbar;
    this.questionnaireViewPager = questionnaireViewPager;
    this.sendProgressBar = sendProgressBar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root neither joins a hierarchy nor gets a parent's layout
   * parameters.
   */
  @NonNull
  public static ActivityQuestionnaireNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionnaireNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root; parent is used only
    // to build its layout parameters.
    View root = inflater.inflate(R.layout.activity_questionnaire_new, parent, false);
    // attachToParent true with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attached, the root is already in parent before bind can throw for a missing view.
    return bind(root);
  }

  /**
   * Each lookup overwrites id before it runs, so the value left after a break always belongs to
   * the failing view.
   */
  @NonNull
  public static ActivityQuestionnaireNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.buttons_layout;
      // Returns null when no view under rootView has this id, which sends control to the label's
      // end.
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.nfc_video_button;
      Button nfcVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (nfcVideoButton == null) {
        break missingId;
      }

      id = R.id.question_info_button;
      Button questionInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (questionInfoButton == null) {
        break missingId;
      }

      id = R.id.questionnaire_app_bar;
      AppBarLayout questionnaireAppBar = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireAppBar == null) {
        break missingId;
      }

      id = R.id.questionnaire_back_button;
      ImageView questionnaireBackButton = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireBackButton == null) {
        break missingId;
      }

      id = R.id.questionnaire_close_image;
      ImageView questionnaireCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireCloseImage == null) {
        break missingId;
      }

      id = R.id.questionnaire_summary_sign_button;
      Button questionnaireSummarySignButton = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireSummarySignButton == null) {
        break missingId;
      }

      id = R.id.questionnaire_summary_toolbar;
      Toolbar questionnaireSummaryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireSummaryToolbar == null) {
        break missingId;
      }

      // Example: if the first eight lookups succeed and no view has questionnaire_view_pager, id
      // holds R.id.questionnaire_view_pager when the break leaves the block.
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

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityQuestionnaireNewBinding((ConstraintLayout) rootView, buttonsLayout,
          nfcVideoButton, questionInfoButton, questionnaireAppBar, questionnaireBackButton,
          questionnaireCloseImage, questionnaireSummarySignButton, questionnaireSummaryToolbar,
          questionnaireViewPager, sendProgressBar, toolbarTitle);
    }
    // Reports the id that broke out, e.g. app.evrinor.incase:id/toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName on the line above turns the numeric id into its full resource name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
