/*
 * Inflates R.layout.custom_toast, or binds an existing tree, and holds its LinearLayout container
 * and TextView alongside the ConstraintLayout root. Inflation leads into bind(), which checks both
 * ids before the private constructor runs, so neither field is ever null.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class CustomToastBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is stored after bind() casts the root view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout customToastContainer;

  @NonNull
  public final TextView text;

  /**
   * Reached only from bind(), after both lookups have succeeded.
   */
  private CustomToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout customToastContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.customToastContainer = customToastContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, and the parent only provides layout params. attachToParent true
   * therefore needs a non-null parent for the addView call.
   */
  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Only a break reaches the code after this block; a successful pass returns from inside it.
    missingId: {
      id = R.id.custom_toast_container;
      LinearLayout customToastContainer = ViewBindings.findChildViewById(rootView, id);
      if (customToastContainer == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast comes after both checks, so a missing view is reported before a wrong root
      // type.
      return new CustomToastBinding((ConstraintLayout) rootView, customToastContainer, text);
    }
    // getResourceName() gives the failing id as package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
