/*
 * Binds the multiple_choice_item layout, whose root is itself an AppCompatCheckedTextView, so
 * there are no children to find and bind only casts the root.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import app.evrinor.incase.R;

public final class MultipleChoiceItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckedTextView rootView;

  /**
   * Refers to the same object as rootView; both getRoot and this field give the checked text view.
   */
  @NonNull
  public final AppCompatCheckedTextView checkedTextSingleChoice;

  private MultipleChoiceItemBinding(@NonNull AppCompatCheckedTextView rootView,
      @NonNull AppCompatCheckedTextView checkedTextSingleChoice) {
    this.rootView = rootView;
    this.checkedTextSingleChoice = checkedTextSingleChoice;
  }

  @Override
  @NonNull
  public AppCompatCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multiple_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleChoiceItemBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, which report a missing child ID, this one can only fail on a null
    // root, reported with the message rootView, or on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any other view type.
    AppCompatCheckedTextView checkedTextSingleChoice = (AppCompatCheckedTextView) rootView;

    return new MultipleChoiceItemBinding((AppCompatCheckedTextView) rootView,
        checkedTextSingleChoice);
  }
}
