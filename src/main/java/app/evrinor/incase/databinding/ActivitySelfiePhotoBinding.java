/*
 * Wraps the root of the activity_selfie_photo layout, which exposes no child views, so bind only
 * checks and casts the root it is given.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.evrinor.incase.R;

public final class ActivitySelfiePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private ActivitySelfiePhotoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfiePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfiePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching happens next, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_selfie_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfiePhotoBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check gives a null root a named
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ActivitySelfiePhotoBinding((ConstraintLayout) rootView);
  }
}
