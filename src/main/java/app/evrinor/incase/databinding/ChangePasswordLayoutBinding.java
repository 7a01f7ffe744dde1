/*
 * Inflates R.layout.change_password_layout, or binds a view tree that is already inflated, and
 * keeps its twelve child views as public final fields beside the ScrollView root. Both inflate
 * overloads end in bind(), and bind() is the only caller of the private constructor, so every
 * instance has already passed a null check on each view. Once built, the object only holds
 * references and never changes them.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

import com.google.android.material.textfield.TextInputLayout;

public final class ChangePasswordLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed back by getRoot(). It is typed ScrollView because bind() casts
   * the root to that type before storing it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputLayout currentPasswordTextInput;

  @NonNull
  public final TextView currentPasswordTextView;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etCurrentPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView newPasswordHint;

  @NonNull
  public final TextView newPasswordTextView;

  @NonNull
  public final TextInputLayout passwordConfirmTextInput;

  @NonNull
  public final TextView passwordError;

  @NonNull
  public final TextInputLayout passwordTextInput;

  @NonNull
  public final Button setNewPasswordBtn;

  @NonNull
  public final ProgressBar spinner;

  /**
   * Stores the references exactly as given and checks nothing itself. That is sound only because
   * bind() has already rejected every null.
   */
  private ChangePasswordLayoutBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout currentPasswordTextInput,
      @NonNull TextView currentPasswordTextView, @NonNull EditText etConfirmPassword,
      @NonNull EditText etCurrentPassword, @NonNull EditText etPassword,
      @NonNull TextView newPasswordHint, @NonNull TextView newPasswordTextView,
      @NonNull TextInputLayout passwordConfirmTextInput, @NonNull TextView passwordError,
      @NonNull TextInputLayout passwordTextInput, @NonNull Button setNewPasswordBtn,
      @NonNull ProgressBar spinner) {
    this.rootView = rootView;
    this.currentPasswordTextInput = currentPasswordTextInput;
    this.currentPasswordTextView = currentPasswordTextView;
    this.etConfirmPassword = etConfirmPassword;
    this.etCurrentPassword = etCurrentPassword;
    this.etPassword = etPassword;
    this.newPasswordHint = newPasswordHint;
    this.newPasswordTextView = newPasswordTextView;
    this.passwordConfirmTextInput = passwordConfirmTextInput;
    this.passwordError = passwordError;
    this.passwordTextInput = passwordTextInput;
    this.setNewPasswordBtn = setNewPasswordBtn;
    this.spinner = spinner;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater creates no layout params for the root. Its layout_ attributes
   * then take effect only after a caller adds the root to some parent.
   */
  @NonNull
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because the inflater is always told not to
    // attach. Attaching is done by hand below, so passing attachToParent as true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.change_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs after addView(). If a view is missing, the exception is thrown while the root is
    // already attached to the parent.
    return bind(root);
  }

  /**
   * Also accepts a tree that was not inflated by this class, as long as its root is a ScrollView
   * and every one of the twelve ids is found among its descendants.
   */
  @NonNull
  public static ChangePasswordLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Reaching the return means all twelve lookups succeeded. Any break skips that return and
    // falls through to the throw below.
    missingId: {
      // The order of these checks decides which id gets reported. For example, if both et_password
      // and spinner were absent, the block stops at et_password and the message names only that
      // one.
      id = R.id.current_password_text_input;
      TextInputLayout currentPasswordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordTextInput == null) {
        break missingId;
      }

      id = R.id.current_password_text_view;
      TextView currentPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordTextView == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_current_password;
      EditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.new_password_hint;
      TextView newPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordHint == null) {
        break missingId;
      }

      id = R.id.new_password_text_view;
      TextView newPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTextView == null) {
        break missingId;
      }

      id = R.id.password_confirm_text_input;
      TextInputLayout passwordConfirmTextInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmTextInput == null) {
        break missingId;
      }

      id = R.id.password_error;
      TextView passwordError = ViewBindings.findChildViewById(rootView, id);
      if (passwordError == null) {
        break missingId;
      }

      id = R.id.password_text_input;
      TextInputLayout passwordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInput == null) {
        break missingId;
      }

      id = R.id.set_new_password_btn;
      Button setNewPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (setNewPasswordBtn == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed. A root that is not a ScrollView
      // therefore ends in ClassCastException, not the missing-view error.
      return new ChangePasswordLayoutBinding((ScrollView) rootView, currentPasswordTextInput,
          currentPasswordTextView, etConfirmPassword, etCurrentPassword, etPassword,
          newPasswordHint, newPasswordTextView, passwordConfirmTextInput, passwordError,
          passwordTextInput, setNewPasswordBtn, spinner);
    }
    // getResourceName() turns the numeric id into its package:type/entry name, so the message
    // shows a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a binding with an
    // absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
