/*
 * Gives typed, non-null handles to the views of the activity_video_call layout: a WebView
 * container, a RecyclerView, two card views, several control buttons and their wrapping layouts,
 * recording indicators and a badge text. inflate creates the view tree from the layout resource
 * and passes its root to bind. bind resolves each id in turn below the root and builds the holder
 * only when every lookup succeeds; otherwise it throws naming the first absent id. One field,
 * parentView, is not looked up at all but is the root itself, so it and getRoot refer to the same
 * object.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class ActivityVideoCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audioButton;

  @NonNull
  public final TextView badgeNumber;

  @NonNull
  public final LinearLayout bottomButtonsLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView chatButton;

  @NonNull
  public final ConstraintLayout chatButtonLayout;

  @NonNull
  public final TextView endCallButton;

  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * Declared as ImageButton, while other controls here are TextView or Button; the layout must use
   * a matching class under each id or bind throws ClassCastException at that lookup.
   */
  @NonNull
  public final ImageButton minimiseViewButton;

  @NonNull
  public final LinearLayout minimiseViewButtonLayout;

  /**
   * Same object as rootView: bind fills it from a cast of the root, not from a child lookup, so it
   * must not be expected to be a nested view.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView recordingIcon;

  @NonNull
  public final LinearLayout recordingLayout;

  @NonNull
  public final TextView recordingText;

  @NonNull
  public final Button screenShareButton;

  @NonNull
  public final LinearLayout screenShareButtonLayout;

  /**
   * A RecyclerView handle only; it carries no adapter or layout manager until the caller sets
   * them.
   */
  @NonNull
  public final RecyclerView smallViewsLayout;

  @NonNull
  public final ImageButton swapCameraButton;

  @NonNull
  public final Button switchViewButton;

  @NonNull
  public final LinearLayout switchViewButtonLayout;

  @NonNull
  public final TextView videoButton;

  @NonNull
  public final CardView videoCardView;

  @NonNull
  public final WebView webViewContainer;

  private ActivityVideoCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audioButton, @NonNull TextView badgeNumber,
      @NonNull LinearLayout bottomButtonsLayout, @NonNull CardView cardView,
      @NonNull TextView chatButton, @NonNull ConstraintLayout chatButtonLayout,
      @NonNull TextView endCallButton, @NonNull ConstraintLayout mainContainer,
      @NonNull ImageButton minimiseViewButton, @NonNull LinearLayout minimiseViewButtonLayout,
      @NonNull ConstraintLayout parentView, @NonNull TextView recordingIcon,
      @NonNull LinearLayout recordingLayout, @NonNull TextView recordingText,
      @NonNull Button screenShareButton, @NonNull LinearLayout screenShareButtonLayout,
      @NonNull RecyclerView smallViewsLayout, @NonNull ImageButton swapCameraButton,
      @NonNull Button switchViewButton, @NonNull LinearLayout switchViewButtonLayout,
      @NonNull TextView videoButton, @NonNull CardView videoCardView,
      @NonNull WebView webViewContainer) {
    this.rootView = rootView;
    this.audioButton = audioButton;
    this.badgeNumber = badgeNumber;
    this.bottomButtonsLayout = bottomButtonsLayout;
    this.cardView = cardView;
    this.chatButton = chatButton;
    this.chatButtonLayout = chatButtonLayout;
    this.endCallButton = endCallButton;
    this.mainContainer = mainContainer;
    this.minimiseViewButton = minimiseViewButton;
    this.minimiseViewButtonLayout = minimiseViewButtonLayout;
    this.parentView = parentView;
    this.recordingIcon = recordingIcon;
    this.recordingLayout = recordingLayout;
    this.recordingText = recordingText;
    this.screenShareButton = screenShareButton;
    this.screenShareButtonLayout = screenShareButtonLayout;
    this.smallViewsLayout = smallViewsLayout;
    this.swapCameraButton = swapCameraButton;
    this.switchViewButton = switchViewButton;
    this.switchViewButtonLayout = switchViewButtonLayout;
    this.videoButton = videoButton;
    this.videoCardView = videoCardView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes are not resolved against any container, and the
    // root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned View is the layout root; with attach true
    // LayoutInflater would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_video_call, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCallBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Lookups run in the order listed, and the first miss stops the search. With both chat_button
    // and end_call_button absent, the error names chat_button and end_call_button is never
    // checked.
    missingId: {
      id = R.id.audio_button;
      // The generic return is checked only at this assignment, so a view of another class under
      // this id fails with ClassCastException instead of a missing-view message.
      TextView audioButton = ViewBindings.findChildViewById(rootView, id);
      if (audioButton == null) {
        break missingId;
      }

      id = R.id.badge_number;
      TextView badgeNumber = ViewBindings.findChildViewById(rootView, id);
      if (badgeNumber == null) {
        break missingId;
      }

      id = R.id.bottom_buttons_layout;
      LinearLayout bottomButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsLayout == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chat_button;
      TextView chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.chat_button_layout;
      ConstraintLayout chatButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatButtonLayout == null) {
        break missingId;
      }

      id = R.id.end_call_button;
      TextView endCallButton = ViewBindings.findChildViewById(rootView, id);
      if (endCallButton == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.minimise_view_button;
      ImageButton minimiseViewButton = ViewBindings.findChildViewById(rootView, id);
      if (minimiseViewButton == null) {
        break missingId;
      }

      id = R.id.minimise_view_button_layout;
      LinearLayout minimiseViewButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (minimiseViewButtonLayout == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException once the first ten lookups pass, before the remaining ids are
      // checked.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.recording_icon;
      TextView recordingIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordingIcon == null) {
        break missingId;
      }

      id = R.id.recording_layout;
      LinearLayout recordingLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordingLayout == null) {
        break missingId;
      }

      id = R.id.recording_text;
      TextView recordingText = ViewBindings.findChildViewById(rootView, id);
      if (recordingText == null) {
        break missingId;
      }

      id = R.id.screen_share_button;
      Button screenShareButton = ViewBindings.findChildViewById(rootView, id);
      if (screenShareButton == null) {
        break missingId;
      }

      id = R.id.screen_share_button_layout;
      LinearLayout screenShareButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenShareButtonLayout == null) {
        break missingId;
      }

      id = R.id.small_views_layout;
      // Any view under this id that is not a RecyclerView fails on this assignment.
      RecyclerView smallViewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallViewsLayout == null) {
        break missingId;
      }

      id = R.id.swap_camera_button;
      ImageButton swapCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (swapCameraButton == null) {
        break missingId;
      }

      id = R.id.switch_view_button;
      Button switchViewButton = ViewBindings.findChildViewById(rootView, id);
      if (switchViewButton == null) {
        break missingId;
      }

      id = R.id.switch_view_button_layout;
      LinearLayout switchViewButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchViewButtonLayout == null) {
        break missingId;
      }

      id = R.id.video_button;
      TextView videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      id = R.id.video_card_view;
      CardView videoCardView = ViewBindings.findChildViewById(rootView, id);
      if (videoCardView == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      WebView webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same root and cannot fail once parentView has
      // been assigned; it is passed in as rootView, and parentView is the same object.
      return new ActivityVideoCallBinding((ConstraintLayout) rootView, audioButton, badgeNumber,
          bottomButtonsLayout, cardView, chatButton, chatButtonLayout, endCallButton, mainContainer,
          minimiseViewButton, minimiseViewButtonLayout, parentView, recordingIcon, recordingLayout,
          recordingText, screenShareButton, screenShareButtonLayout, smallViewsLayout,
          swapCameraButton, switchViewButton, switchViewButtonLayout, videoButton, videoCardView,
          webViewContainer);
    }
    // id holds the id whose lookup returned null. getResourceName turns it into package:type/entry
    // form, e.g. "Missing required view with ID: app.evrinor.incase:id/video_card_view" when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with a message naming the view, rather than returning a holder with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
