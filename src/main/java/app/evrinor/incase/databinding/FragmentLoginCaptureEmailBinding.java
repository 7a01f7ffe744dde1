/*
 * Binds the fragment_login_capture_email layout: an email EditText, a next Button and a
 * ProgressBar under a ConstraintLayout root. inflate builds the tree, and bind resolves the three
 * children in the order button, field, spinner, throwing with the name of the first one that is
 * absent. Callers reach the widgets through the public final fields and the root through getRoot.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class FragmentLoginCaptureEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEmailNext;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ProgressBar spinner;

  /**
   * Private, so every instance comes from bind with all three views confirmed present.
   */
  private FragmentLoginCaptureEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEmailNext, @NonNull EditText etEmail, @NonNull ProgressBar spinner) {
    this.rootView = rootView;
    this.btnEmailNext = btnEmailNext;
    this.etEmail = etEmail;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginCaptureEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginCaptureEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root can take layout params from parent without being added twice;
    // attaching is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_capture_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginCaptureEmailBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    // Example: with btn_email_next and et_email present but spinner absent, id ends as
    // R.id.spinner, and the exception message names spinner.
    missingId: {
      id = R.id.btn_email_next;
      Button btnEmailNext = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailNext == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentLoginCaptureEmailBinding((ConstraintLayout) rootView, btnEmailNext,
          etEmail, spinner);
    }
    // Converts the id into its resource name for a readable failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
