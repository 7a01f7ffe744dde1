/*
 * Binds the fragment_manual_data layout: a scrollable form with a document number field inside a
 * TextInputLayout, two DatePickers and an NFC read button, all under a ConstraintLayout root.
 * inflate builds the tree and passes it to bind. bind looks up seven children in order and throws
 * naming the first one that is absent. Most ids here are camelCase while one is scroll_view, so
 * each R.id constant in bind must match the layout exactly as declared.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

import com.google.android.material.textfield.TextInputLayout;

public final class FragmentManualDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonReadNfc;

  @NonNull
  public final DatePicker docDob;

  @NonNull
  public final DatePicker docExpiryDate;

  /**
   * Typed as AppCompatEditText, so the layout element under this id must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatEditText documentNumber;

  @NonNull
  public final LinearLayout layoutManual;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout textInputLayoutDocumentNumber;

  /**
   * Private, so instances come only from bind with all seven views confirmed present.
   */
  private FragmentManualDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonReadNfc, @NonNull DatePicker docDob, @NonNull DatePicker docExpiryDate,
      @NonNull AppCompatEditText documentNumber, @NonNull LinearLayout layoutManual,
      @NonNull ScrollView scrollView, @NonNull TextInputLayout textInputLayoutDocumentNumber) {
    this.rootView = rootView;
    this.buttonReadNfc = buttonReadNfc;
    this.docDob = docDob;
    this.docExpiryDate = docExpiryDate;
    this.documentNumber = documentNumber;
    this.layoutManual = layoutManual;
    this.scrollView = scrollView;
    this.textInputLayoutDocumentNumber = textInputLayoutDocumentNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_manual_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualDataBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    // Example: if buttonReadNfc, docDob and docExpiryDate resolve but documentNumber does not, id
    // stays at R.id.documentNumber, and layoutManual, scroll_view and
    // textInputLayoutDocumentNumber are not searched.
    missingId: {
      id = R.id.buttonReadNfc;
      Button buttonReadNfc = ViewBindings.findChildViewById(rootView, id);
      if (buttonReadNfc == null) {
        break missingId;
      }

      id = R.id.docDob;
      DatePicker docDob = ViewBindings.findChildViewById(rootView, id);
      if (docDob == null) {
        break missingId;
      }

      id = R.id.docExpiryDate;
      DatePicker docExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (docExpiryDate == null) {
        break missingId;
      }

      id = R.id.documentNumber;
      AppCompatEditText documentNumber = ViewBindings.findChildViewById(rootView, id);
      if (documentNumber == null) {
        break missingId;
      }

      id = R.id.layoutManual;
      LinearLayout layoutManual = ViewBindings.findChildViewById(rootView, id);
      if (layoutManual == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The last lookup. A layout lacking only this wrapper still fails, after the six earlier
      // views were found.
      id = R.id.textInputLayoutDocumentNumber;
      TextInputLayout textInputLayoutDocumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutDocumentNumber == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. Argument order
      // follows the constructor, and the two DatePickers share a type, so swapping them would
      // compile silently.
      return new FragmentManualDataBinding((ConstraintLayout) rootView, buttonReadNfc, docDob,
          docExpiryDate, documentNumber, layoutManual, scrollView, textInputLayoutDocumentNumber);
    }
    // The resource name of the failing id is used so the error identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
