/*
 * Binds the NFC-screen layout, a FrameLayout root holding a ProgressBar, to typed references.
 * inflate produces the view and hands it to bind, which checks for the progress bar and throws
 * with its resource name when it is absent.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class ActivityNfcBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind takes both from the root view itself.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityNfcBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      // No lookup is needed because the container is the root. The cast throws ClassCastException
      // if the layout's root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Only one id is checked, so the throw below can only ever name progress_bar.
      return new ActivityNfcBinding((FrameLayout) rootView, container, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
