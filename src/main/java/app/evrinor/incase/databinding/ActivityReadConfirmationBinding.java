/*
 * Gives typed access to the activity_read_confirmation layout: a confirm button with a header and
 * a subheader text. inflate builds the layout and hands its root to bind. bind finds the three
 * children in field order and builds the instance only if all are present; otherwise it throws
 * with the first missing id.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class ActivityReadConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other public fields, set once in the constructor and never null once bind has
   * returned.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvOptionsHeader;

  @NonNull
  public final TextView tvOptionsSubheader;

  /**
   * Private; instances come only from bind after all three lookups succeed.
   */
  private ActivityReadConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull TextView tvOptionsHeader,
      @NonNull TextView tvOptionsSubheader) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvOptionsHeader = tvOptionsHeader;
    this.tvOptionsSubheader = tvOptionsSubheader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not parent, is returned; any attach follows on the next
    // line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_read_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is overwritten before each lookup, so the break leaves the id of the first view that was
   * not found.
   */
  @NonNull
  public static ActivityReadConfirmationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // Returns null if no view under rootView has this id; a view of another class throws
      // ClassCastException on assignment.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_options_header;
      TextView tvOptionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionsHeader == null) {
        break missingId;
      }

      id = R.id.tv_options_subheader;
      TextView tvOptionsSubheader = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionsSubheader == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ActivityReadConfirmationBinding((ConstraintLayout) rootView, btnConfirm,
          tvOptionsHeader, tvOptionsSubheader);
    }
    // For example app.evrinor.incase:id/tv_options_header when that header is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the button and header are found but the subheader is not, id still holds
    // R.id.tv_options_subheader here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
