/*
 * Binds the activity_witness_details layout: a ScrollView root around a ConstraintLayout that
 * holds a title text, a next button, a progress bar, and three TextInputLayout fields for name,
 * email and phone, each paired with its own TextInputEditText. Callers get a binding either from
 * one of the inflate overloads, which both finish in bind, or by calling bind on an existing view
 * tree. bind resolves all ten children by id and either returns them together or throws for the
 * first one it cannot find, so a binding never holds a partial set of views.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityWitnessDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The ConstraintLayout nested inside the ScrollView root; it is a separate field from the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ProgressBar sendProgressBar;

  @NonNull
  public final Button witnessDetailsNextBtn;

  @NonNull
  public final TextView witnessDetailsTv;

  /**
   * Each field container and its edit text are bound as separate views, so text is read from the
   * Et field, while the layout field is the outer wrapper.
   */
  @NonNull
  public final TextInputLayout witnessEmail;

  @NonNull
  public final TextInputEditText witnessEmailEt;

  @NonNull
  public final TextInputLayout witnessName;

  @NonNull
  public final TextInputEditText witnessNameEt;

  @NonNull
  public final TextInputLayout witnessPhone;

  @NonNull
  public final TextInputEditText witnessPhoneEt;

  private ActivityWitnessDetailsBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout layout, @NonNull ProgressBar sendProgressBar,
      @NonNull Button witnessDetailsNextBtn, @NonNull TextView witnessDetailsTv,
      @NonNull TextInputLayout witnessEmail, @NonNull TextInputEditText witnessEmailEt,
      @NonNull TextInputLayout witnessName, @NonNull TextInputEditText witnessNameEt,
      @NonNull TextInputLayout witnessPhone, @NonNull TextInputEditText witnessPhoneEt) {
    this.rootView = rootView;
    this.layout = layout;
    this.sendProgressBar = sendProgressBar;
    this.witnessDetailsNextBtn = witnessDetailsNextBtn;
    this.witnessDetailsTv = witnessDetailsTv;
    this.witnessEmail = witnessEmail;
    this.witnessEmailEt = witnessEmailEt;
    this.witnessName = witnessName;
    this.witnessNameEt = witnessNameEt;
    this.witnessPhone = witnessPhone;
    this.witnessPhoneEt = witnessPhoneEt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWitnessDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWitnessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added manually below. This keeps the returned
    // view as the inflated ScrollView that bind casts, rather than the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.activity_witness_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWitnessDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // All ten ids are checked in this order before anything is built. If, say, both
    // witness_email_et and witness_phone are absent, the exception names witness_email_et, because
    // it is looked up first.
    missingId: {
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.send_progress_bar;
      ProgressBar sendProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sendProgressBar == null) {
        break missingId;
      }

      id = R.id.witness_details_next_btn;
      Button witnessDetailsNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (witnessDetailsNextBtn == null) {
        break missingId;
      }

      id = R.id.witness_details_tv;
      TextView witnessDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (witnessDetailsTv == null) {
        break missingId;
      }

      id = R.id.witness_email;
      TextInputLayout witnessEmail = ViewBindings.findChildViewById(rootView, id);
      if (witnessEmail == null) {
        break missingId;
      }

      id = R.id.witness_email_et;
      TextInputEditText witnessEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (witnessEmailEt == null) {
        break missingId;
      }

      id = R.id.witness_name;
      TextInputLayout witnessName = ViewBindings.findChildViewById(rootView, id);
      if (witnessName == null) {
        break missingId;
      }

      id = R.id.witness_name_et;
      TextInputEditText witnessNameEt = ViewBindings.findChildViewById(rootView, id);
      if (witnessNameEt == null) {
        break missingId;
      }

      id = R.id.witness_phone;
      TextInputLayout witnessPhone = ViewBindings.findChildViewById(rootView, id);
      if (witnessPhone == null) {
        break missingId;
      }

      id = R.id.witness_phone_et;
      TextInputEditText witnessPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (witnessPhoneEt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; another root type throws a
      // ClassCastException here rather than the missing-view error.
      return new ActivityWitnessDetailsBinding((ScrollView) rootView, layout, sendProgressBar,
          witnessDetailsNextBtn, witnessDetailsTv, witnessEmail, witnessEmailEt, witnessName,
          witnessNameEt, witnessPhone, witnessPhoneEt);
    }
    // Reached only through a break, so id is the last lookup tried, which is the one that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
