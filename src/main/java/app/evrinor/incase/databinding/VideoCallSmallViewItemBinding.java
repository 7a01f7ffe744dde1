/*
 * Wraps the video_call_small_view_item layout, whose root is the only exposed view. bind casts the
 * root to CardView and stores that same object twice, as rootView and as videoCallSmallLayout.
 * Both inflate overloads end in bind, and no child lookups happen, so the only failures are a null
 * root or a root of another type.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.evrinor.incase.R;

public final class VideoCallSmallViewItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView videoCallSmallLayout;

  private VideoCallSmallViewItemBinding(@NonNull CardView rootView,
      @NonNull CardView videoCallSmallLayout) {
    this.rootView = rootView;
    this.videoCallSmallLayout = videoCallSmallLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCallSmallViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCallSmallViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is the CardView itself;
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.video_call_small_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCallSmallViewItemBinding bind(@NonNull View rootView) {
    // A cast of null would succeed silently and yield a binding with null fields, so the null root
    // is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as this view, so getRoot and videoCallSmallLayout return the same
    // object.
    CardView videoCallSmallLayout = (CardView) rootView;

    return new VideoCallSmallViewItemBinding((CardView) rootView, videoCallSmallLayout);
  }
}
