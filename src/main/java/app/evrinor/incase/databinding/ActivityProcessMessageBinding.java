/*
 * Holds typed references to the views of the activity_process_message layout: an app bar with a
 * toolbar and its title text, a title block, and an image, stage, title and comment text for one
 * process message. inflate builds the layout and passes the new root to bind. bind finds every
 * required child by id and only then calls the private constructor, so each instance it returns
 * has all eight views set.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityProcessMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view object that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, set once in the constructor and never null once bind has
   * returned.
   */
  @NonNull
  public final AppBarLayout processAppBarLayout;

  @NonNull
  public final LinearLayout processMessageTitleLayout;

  @NonNull
  public final Toolbar processMessageToolbar;

  @NonNull
  public final TextView processStepMessageComment;

  @NonNull
  public final ImageView processStepMessageImage;

  @NonNull
  public final TextView processStepMessageStage;

  @NonNull
  public final TextView processStepMessageTitle;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after all eight
   * lookups succeed.
   */
  private ActivityProcessMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout processAppBarLayout, @NonNull LinearLayout processMessageTitleLayout,
      @NonNull Toolbar processMessageToolbar, @NonNull TextView processStepMessageComment,
      @NonNull ImageView processStepMessageImage, @NonNull TextView processStepMessageStage,
      @NonNull TextView processStepMessageTitle, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.processAppBarLayout = processAppBarLayout;
    this.processMessageTitleLayout = processMessageTitleLayout;
    this.processMessageToolbar = processMessageToolbar;
    this.processStepMessageComment = processStepMessageComment;
    this.processStepMessageImage = processStepMessageImage;
    this.processStepMessageStage = processStepMessageStage;
    this.processStepMessageTitle = processStepMessageTitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated without a parent's layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityProcessMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the root gets the parent's layout
    // parameters while the call still returns the root view itself; with true, LayoutInflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.activity_process_message, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the eight ids; the lookups run in field order and
   * stop at the first one that fails.
   */
  @NonNull
  public static ActivityProcessMessageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.process_app_bar_layout;
      // findChildViewById returns null for an absent id, but its result is generic, so a view of a
      // different class under this id throws ClassCastException on assignment instead of reaching
      // the null check.
      AppBarLayout processAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (processAppBarLayout == null) {
        break missingId;
      }

      id = R.id.process_message_title_layout;
      LinearLayout processMessageTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (processMessageTitleLayout == null) {
        break missingId;
      }

      id = R.id.process_message_toolbar;
      Toolbar processMessageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (processMessageToolbar == null) {
        break missingId;
      }

      id = R.id.process_step_message_comment;
      TextView processStepMessageComment = ViewBindings.findChildViewById(rootView, id);
      if (processStepMessageComment == null) {
        break missingId;
      }

      id = R.id.process_step_message_image;
      ImageView processStepMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (processStepMessageImage == null) {
        break missingId;
      }

      id = R.id.process_step_message_stage;
      TextView processStepMessageStage = ViewBindings.findChildViewById(rootView, id);
      if (processStepMessageStage == null) {
        break missingId;
      }

      id = R.id.process_step_message_title;
      TextView processStepMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (processStepMessageTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ActivityProcessMessageBinding((ConstraintLayout) rootView, processAppBarLayout,
          processMessageTitleLayout, processMessageToolbar, processStepMessageComment,
          processStepMessageImage, processStepMessageStage, processStepMessageTitle, toolbarTitle);
    }
    // Example: if the app bar and title layout are found but the toolbar is not, id still holds
    // R.id.process_message_toolbar when control reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // app.evrinor.incase:id/toolbar_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
