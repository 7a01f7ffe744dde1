/*
 * Wraps the video_player layout, a ConstraintLayout root with a cancel ImageButton and a
 * VideoView. Either inflate overload produces the root view and passes it to bind. bind finds both
 * children by ID and builds the binding only if both exist; otherwise it throws
 * NullPointerException naming the missing ID.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final VideoView videoView;

  private VideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnCancel,
      @NonNull VideoView videoView) {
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
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root rather than parent; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID, which is reported below.
    int id;
    // btnCancel is checked before video_view, so if both are absent the message names btnCancel.
    missingId: {
      id = R.id.btnCancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after both lookups succeed; a root of another type
      // throws ClassCastException here.
      return new VideoPlayerBinding((ConstraintLayout) rootView, btnCancel, videoView);
    }
    // id holds whichever of R.id.btnCancel or R.id.video_view returned null, since each break
    // leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
