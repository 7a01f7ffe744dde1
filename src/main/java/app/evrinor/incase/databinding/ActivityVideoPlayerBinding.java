/*
 * Gives typed, non-null handles to a close button and a media3 PlayerView in the
 * activity_video_player layout. inflate builds the tree and passes its root to bind, which
 * resolves both ids or throws naming the first absent one.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCancel;

  /**
   * A PlayerView handle only; a player must be attached by the caller before anything is shown.
   */
  @NonNull
  public final PlayerView videoView;

  private ActivityVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCancel, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not the parent, is returned. A true attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // btnCancel is checked first, so when both views are absent the error names btnCancel.
    missingId: {
      id = R.id.btnCancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws after both lookups
      // succeed.
      return new ActivityVideoPlayerBinding((ConstraintLayout) rootView, btnCancel, videoView);
    }
    // id is the lookup that failed, reported as package:type/entry, e.g.
    // app.evrinor.incase:id/video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
