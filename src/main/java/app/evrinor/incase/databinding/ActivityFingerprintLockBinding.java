/*
 * Gives typed access to the fingerprint-lock layout: inflate loads the layout and passes its root
 * to bind, which looks up the one required child and builds the binding, or throws naming the
 * missing view's resource.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

/**
 * Binds R.layout.activity_fingerprint_lock: the button that opens the fingerprint prompt.
 */
public final class ActivityFingerprintLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fingerprintShowDialogButton;

  private ActivityFingerprintLockBinding(@NonNull LinearLayout rootView,
      @NonNull Button fingerprintShowDialogButton) {
    this.rootView = rootView;
    this.fingerprintShowDialogButton = fingerprintShowDialogButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFingerprintLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFingerprintLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always receives the layout's own root; when attachToParent is
    // true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fingerprint_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFingerprintLockBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block past the return, leaving id set to the
    // view that was not found.
    missingId: {
      id = R.id.fingerprint_show_dialog_button;
      Button fingerprintShowDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintShowDialogButton == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityFingerprintLockBinding((LinearLayout) rootView,
          fingerprintShowDialogButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
