/*
 * Gives typed, non-null handles to the views of the activity_source_of_funds layout: an app bar
 * with a toolbar, a title, three images, an info button and a WebView. The constructor is private,
 * so an instance comes only from inflate or bind. inflate builds the view tree and hands its root
 * to bind. bind looks up each required id beneath that root in a fixed order. It either returns a
 * holder with every field filled or throws naming the first id it could not find, so no field is
 * null once an instance exists.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySourceOfFundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button questionInfoButton;

  @NonNull
  public final AppBarLayout questionnaireAppBar;

  @NonNull
  public final ImageView questionnaireBackButton;

  @NonNull
  public final ImageView questionnaireCloseImage;

  @NonNull
  public final ImageView questionnaireRefreshImage;

  @NonNull
  public final Toolbar questionnaireSummaryToolbar;

  @NonNull
  public final WebView sourceOfFundsWebView;

  @NonNull
  public final TextView toolbarTitle;

  private ActivitySourceOfFundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button questionInfoButton, @NonNull AppBarLayout questionnaireAppBar,
      @NonNull ImageView questionnaireBackButton, @NonNull ImageView questionnaireCloseImage,
      @NonNull ImageView questionnaireRefreshImage, @NonNull Toolbar questionnaireSummaryToolbar,
      @NonNull WebView sourceOfFundsWebView, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.questionInfoButton = questionInfoButton;
    this.questionnaireAppBar = questionnaireAppBar;
    this.questionnaireBackButton = questionnaireBackButton;
    this.questionnaireCloseImage = questionnaireCloseImage;
    this.questionnaireRefreshImage = questionnaireRefreshImage;
    this.questionnaireSummaryToolbar = questionnaireSummaryToolbar;
    this.sourceOfFundsWebView = sourceOfFundsWebView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySourceOfFundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached, for the caller to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySourceOfFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but never attaches here. The parent still lets the root's layout
    // attributes resolve, and attaching separately keeps the returned View as the layout root
    // rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_source_of_funds, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySourceOfFundsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Ids are checked top to bottom and the first miss ends the search; with both the app bar and
    // the toolbar absent, only questionnaire_app_bar is reported.
    missingId: {
      id = R.id.question_info_button;
      // findChildViewById is generic, so the real type check happens at this assignment; a view of
      // another class under this id fails with ClassCastException rather than a missing-view
      // error.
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

      id = R.id.questionnaire_refresh_image;
      ImageView questionnaireRefreshImage = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireRefreshImage == null) {
        break missingId;
      }

      id = R.id.questionnaire_summary_toolbar;
      Toolbar questionnaireSummaryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireSummaryToolbar == null) {
        break missingId;
      }

      id = R.id.source_of_funds_webView;
      WebView sourceOfFundsWebView = ViewBindings.findChildViewById(rootView, id);
      if (sourceOfFundsWebView == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout; any other root
      // fails here only after all eight lookups have succeeded.
      return new ActivitySourceOfFundsBinding((ConstraintLayout) rootView, questionInfoButton,
          questionnaireAppBar, questionnaireBackButton, questionnaireCloseImage,
          questionnaireRefreshImage, questionnaireSummaryToolbar, sourceOfFundsWebView,
          toolbarTitle);
    }
    // id still holds the last id tried, which is the one not found; getResourceName gives
    // package:type/entry form, e.g. "Missing required view with ID:
    // app.evrinor.incase:id/toolbar_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
