/*
 * Binds the address-results screen layout to typed view references. The inflate methods build the
 * view tree from R.layout.activity_address_results and pass it to bind. bind looks up a text view,
 * an image button and a fragment container by ID, and keeps them, with the root, in final fields.
 * A caller may inflate through this class or call bind on a tree it inflated itself. Either way, a
 * missing view ends in an exception rather than a partly filled binding.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class ActivityAddressResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityListview;

  @NonNull
  public final ImageButton addressCloseButton;

  @NonNull
  public final FragmentContainerView fragmentAddressResultsList;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the tree.
   */
  private ActivityAddressResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityListview, @NonNull ImageButton addressCloseButton,
      @NonNull FragmentContainerView fragmentAddressResultsList) {
    this.rootView = rootView;
    this.activityListview = activityListview;
    this.addressCloseButton = addressCloseButton;
    this.fragmentAddressResultsList = fragmentAddressResultsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout parameters; attaching happens separately
    // below, so attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.activity_address_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressResultsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // that was absent, and later lookups are skipped.
    missingId: {
      id = R.id.activity_listview;
      TextView activityListview = ViewBindings.findChildViewById(rootView, id);
      if (activityListview == null) {
        break missingId;
      }

      id = R.id.address_close_button;
      ImageButton addressCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (addressCloseButton == null) {
        break missingId;
      }

      id = R.id.fragment_address_results_list;
      FragmentContainerView fragmentAddressResultsList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddressResultsList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all three children were found.
      return new ActivityAddressResultsBinding((ConstraintLayout) rootView, activityListview,
          addressCloseButton, fragmentAddressResultsList);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // message, so a missing close button is reported by the name of R.id.address_close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
