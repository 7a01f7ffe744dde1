/*
 * Binds the confirm-witness layout, which exposes a single next button under a ConstraintLayout
 * root. bind resolves that button by ID and either returns the binding or throws with the button's
 * resource name.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class ActivityConfirmWitnessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmWitnessNextButton;

  private ActivityConfirmWitnessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmWitnessNextButton) {
    this.rootView = rootView;
    this.confirmWitnessNextButton = confirmWitnessNextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmWitnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmWitnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters here; adding to it is done after inflation
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_confirm_witness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmWitnessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required view, the labeled block has a single exit point, and id always names the
      // next-button ID when the throw is reached.
      id = R.id.confirm_witness_next_button;
      Button confirmWitnessNextButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmWitnessNextButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ActivityConfirmWitnessBinding((ConstraintLayout) rootView,
          confirmWitnessNextButton);
    }
    // Converts the numeric ID into a resource name so the exception message is readable;
    // getResourceName itself throws if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
