/*
 * Wraps the fragment_id_camera layout. Its CoordinatorLayout root has no child views bound by id,
 * so the binding carries only the root. inflate builds the tree and bind casts it.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.evrinor.incase.R;

public final class FragmentIdCameraBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Private, so instances come only from bind.
   */
  private FragmentIdCameraBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards if asked; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_id_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdCameraBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check bind makes: a null root throws with the
    // message rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the inflated root to be a CoordinatorLayout; any other type throws
    // ClassCastException.
    return new FragmentIdCameraBinding((CoordinatorLayout) rootView);
  }
}
