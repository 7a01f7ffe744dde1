/*
 * Binds the fragment_new_password layout: two password EditTexts, each with a TextInputLayout, an
 * error TextView, a hint TextView, a submit Button and a ProgressBar, under a ConstraintLayout
 * root. inflate creates the tree and defers to bind. bind checks the eight children in a fixed
 * order and throws naming the first one that is absent. Once built, the binding is immutable, and
 * getRoot returns the root for display.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

import com.google.android.material.textfield.TextInputLayout;

public final class FragmentNewPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Pairs with passwordConfirmTextInput, just as etPassword pairs with passwordTextInput; bind
   * does not check that the views are nested that way.
   */
  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextInputLayout passwordConfirmTextInput;

  @NonNull
  public final TextView passwordError;

  @NonNull
  public final TextView passwordHint;

  @NonNull
  public final TextInputLayout passwordTextInput;

  @NonNull
  public final Button setNewPasswordBtn;

  @NonNull
  public final ProgressBar spinner;

  /**
   * Several parameters share a type (two EditTexts, two TextInputLayouts, two TextViews), so a
   * call with swapped arguments still compiles but binds fields to the wrong views.
   */
  private FragmentNewPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etConfirmPassword, @NonNull EditText etPassword,
      @NonNull TextInputLayout passwordConfirmTextInput, @NonNull TextView passwordError,
      @NonNull TextView passwordHint, @NonNull TextInputLayout passwordTextInput,
      @NonNull Button setNewPasswordBtn, @NonNull ProgressBar spinner) {
    this.rootView = rootView;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.passwordConfirmTextInput = passwordConfirmTextInput;
    this.passwordError = passwordError;
    this.passwordHint = passwordHint;
    this.passwordTextInput = passwordTextInput;
    this.setNewPasswordBtn = setNewPasswordBtn;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards if asked; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.fragment_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    // Example: if the first five ids resolve but password_text_input is absent, id is left at
    // R.id.password_text_input, and set_new_password_btn and spinner are skipped.
    missingId: {
      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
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

      id = R.id.password_hint;
      TextView passwordHint = ViewBindings.findChildViewById(rootView, id);
      if (passwordHint == null) {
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

      // R.id.spinner is also looked up by another layout's binding; findChildViewById searches
      // only under this rootView, so the two do not clash.
      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Arguments must follow the constructor order
      // exactly, because same-typed views are not distinguished by the compiler.
      return new FragmentNewPasswordBinding((ConstraintLayout) rootView, etConfirmPassword,
          etPassword, passwordConfirmTextInput, passwordError, passwordHint, passwordTextInput,
          setNewPasswordBtn, spinner);
    }
    // Converts the id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
