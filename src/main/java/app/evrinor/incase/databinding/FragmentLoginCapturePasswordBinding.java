/*
 * Binds the fragment_login_capture_password layout: a password EditText, a TextInputLayout, a
 * forgot-password TextView and a log-in Button under a ConstraintLayout root. inflate creates the
 * tree and hands it to bind. bind looks up the four children in a fixed order and throws naming
 * the first one that is absent. The binding only stores references, and callers attach behaviour
 * to the public fields.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginCapturePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogMeIn;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView forgotPassword;

  /**
   * bind checks each id only for presence, not for nesting, so nothing here ties passwordInput to
   * etPassword.
   */
  @NonNull
  public final TextInputLayout passwordInput;

  /**
   * Private, so instances come only from bind once all four lookups have succeeded.
   */
  private FragmentLoginCapturePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLogMeIn, @NonNull EditText etPassword, @NonNull TextView forgotPassword,
      @NonNull TextInputLayout passwordInput) {
    this.rootView = rootView;
    this.btnLogMeIn = btnLogMeIn;
    this.etPassword = etPassword;
    this.forgotPassword = forgotPassword;
    this.passwordInput = passwordInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginCapturePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginCapturePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. When attachToParent is true the root is added afterwards, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_login_capture_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginCapturePasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    // Example: if btn_log_me_in resolves but et_password is absent, the break leaves id at
    // R.id.et_password, and forgot_password and password_input are never searched.
    missingId: {
      id = R.id.btn_log_me_in;
      Button btnLogMeIn = ViewBindings.findChildViewById(rootView, id);
      if (btnLogMeIn == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if the layout root is of another
      // type.
      return new FragmentLoginCapturePasswordBinding((ConstraintLayout) rootView, btnLogMeIn,
          etPassword, forgotPassword, passwordInput);
    }
    // The resource name of the failing id makes the message point at the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
