/*
 * Binds the fragment_video_player layout to typed fields for its cancel image button and platform
 * VideoView, with a ConstraintLayout as the root. Both inflate overloads end in bind, which looks
 * up the two children once and fails fast if either is absent.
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

public final class FragmentVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final VideoView videoView;

  private FragmentVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCancel, @NonNull VideoView videoView) {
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
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_player, parent, false);
    // The view is inflated unattached first so bind gets the layout root, not the parent. When
    // attachToParent is true, a null parent fails on the next line with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the first missing child.
    // btnCancel is checked before video_view.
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

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here even after both children were found.
      return new FragmentVideoPlayerBinding((ConstraintLayout) rootView, btnCancel, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
