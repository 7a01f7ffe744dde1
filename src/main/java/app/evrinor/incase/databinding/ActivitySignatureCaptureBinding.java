/*
 * Gives typed access to the activity_signature_capture layout: a SignaturePad view, a clear image,
 * a sign button, a progress bar, a hint text and a plain line view. inflate builds the layout and
 * passes the root to bind. bind finds the six children in field order and constructs the binding
 * only when all exist, so no field is ever null. A missing child stops the lookups and raises a
 * NullPointerException carrying its resource name.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

import com.github.gcacace.signaturepad.views.SignaturePad;

public final class ActivitySignatureCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final ImageView clearSignaturePad;

  /**
   * Typed as plain View, so any view class under ledger_line passes the lookup.
   */
  @NonNull
  public final View ledgerLine;

  @NonNull
  public final ProgressBar signProgressBar;

  /**
   * Typed as the SignaturePad class from the signature pad library, so a view of another class
   * under this id throws ClassCastException on assignment.
   */
  @NonNull
  public final SignaturePad signaturepad;

  @NonNull
  public final TextView tvSignAboveHere;

  /**
   * Private; bind passes the six views in field order.
   */
  private ActivitySignatureCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSign, @NonNull ImageView clearSignaturePad, @NonNull View ledgerLine,
      @NonNull ProgressBar signProgressBar, @NonNull SignaturePad signaturepad,
      @NonNull TextView tvSignAboveHere) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.clearSignaturePad = clearSignaturePad;
    this.ledgerLine = ledgerLine;
    this.signProgressBar = signProgressBar;
    this.signaturepad = signaturepad;
    this.tvSignAboveHere = tvSignAboveHere;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the root; attaching with a null parent
    // would throw NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_signature_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup, so its value after a break names the first view that is
   * absent.
   */
  @NonNull
  public static ActivitySignatureCaptureBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_sign;
      Button btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.clear_signature_pad;
      ImageView clearSignaturePad = ViewBindings.findChildViewById(rootView, id);
      if (clearSignaturePad == null) {
        break missingId;
      }

      id = R.id.ledger_line;
      // Returns null when no view under rootView has this id.
      View ledgerLine = ViewBindings.findChildViewById(rootView, id);
      if (ledgerLine == null) {
        break missingId;
      }

      id = R.id.sign_progress_bar;
      // Example: if the button, clear image and line are found but not the progress bar, id holds
      // R.id.sign_progress_bar when the block is left.
      ProgressBar signProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (signProgressBar == null) {
        break missingId;
      }

      id = R.id.signaturepad;
      SignaturePad signaturepad = ViewBindings.findChildViewById(rootView, id);
      if (signaturepad == null) {
        break missingId;
      }

      id = R.id.tv_sign_above_here;
      TextView tvSignAboveHere = ViewBindings.findChildViewById(rootView, id);
      if (tvSignAboveHere == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySignatureCaptureBinding((ConstraintLayout) rootView, btnSign,
          clearSignaturePad, ledgerLine, signProgressBar, signaturepad, tvSignAboveHere);
    }
    // Names the id that failed, e.g. app.evrinor.incase:id/signaturepad.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed text followed by the full resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
