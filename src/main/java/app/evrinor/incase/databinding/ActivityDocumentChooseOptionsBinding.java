/*
 * Binds the document-choose-options layout: a next button, a segmented control for picking an
 * option, and a header and subheader text view under a ConstraintLayout root. inflate builds the
 * tree and passes it to bind. bind resolves the four IDs in order and stores them in public final
 * fields. A missing view stops the lookups and throws with that view's resource name.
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

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public final class ActivityDocumentChooseOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChooseOptionsNext;

  /**
   * The segmented control comes from an external widget library; the binding only stores the
   * reference, and no selection or listener is set here.
   */
  @NonNull
  public final SegmentedControl scSelectDocumentOptions;

  @NonNull
  public final TextView tvOptionsHeader;

  @NonNull
  public final TextView tvOptionsSubheader;

  /**
   * Private; bind only calls it after all four views were found, so none of the fields is ever
   * null.
   */
  private ActivityDocumentChooseOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChooseOptionsNext, @NonNull SegmentedControl scSelectDocumentOptions,
      @NonNull TextView tvOptionsHeader, @NonNull TextView tvOptionsSubheader) {
    this.rootView = rootView;
    this.btnChooseOptionsNext = btnChooseOptionsNext;
    this.scSelectDocumentOptions = scSelectDocumentOptions;
    this.tvOptionsHeader = tvOptionsHeader;
    this.tvOptionsSubheader = tvOptionsSubheader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentChooseOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentChooseOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; when attachToParent is true it must
    // be non-null, because the view is added with addView.
    View root = inflater.inflate(R.layout.activity_document_choose_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentChooseOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked first, then the segmented control, header and subheader; id is
    // reassigned before each search so a break reports the right view.
    missingId: {
      id = R.id.btn_choose_options_next;
      Button btnChooseOptionsNext = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseOptionsNext == null) {
        break missingId;
      }

      id = R.id.sc_select_document_options;
      SegmentedControl scSelectDocumentOptions = ViewBindings.findChildViewById(rootView, id);
      if (scSelectDocumentOptions == null) {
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

      // The root must be a ConstraintLayout; any other root type throws ClassCastException at this
      // cast.
      return new ActivityDocumentChooseOptionsBinding((ConstraintLayout) rootView,
          btnChooseOptionsNext, scSelectDocumentOptions, tvOptionsHeader, tvOptionsSubheader);
    }
    // Reached only by break; e.g. if the header is absent, the button and control lookups have
    // already passed, so id names the header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
