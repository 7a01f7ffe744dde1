/*
 * Binds the party-selection layout to typed references: a ConstraintLayout root, a
 * NestedScrollView, a SegmentedControl, a next Button and two header TextViews. inflate passes the
 * inflated root to bind. bind looks up the five ids in order and throws with the resource name of
 * the first one it cannot find. The main_content id is also looked up by the message-screen
 * binding, but each binding searches only beneath its own root, so the two never mix.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public final class ActivityPartySelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelectPartyNext;

  @NonNull
  public final NestedScrollView mainContent;

  /**
   * A view found under this id must be a SegmentedControl; a view of any other type fails in bind
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SegmentedControl scSelectParty;

  @NonNull
  public final TextView tvSelectPartyHeader;

  @NonNull
  public final TextView tvSelectPartySubheader;

  /**
   * Only bind calls this, after finding every view, so the constructor just stores the references.
   */
  private ActivityPartySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSelectPartyNext, @NonNull NestedScrollView mainContent,
      @NonNull SegmentedControl scSelectParty, @NonNull TextView tvSelectPartyHeader,
      @NonNull TextView tvSelectPartySubheader) {
    this.rootView = rootView;
    this.btnSelectPartyNext = btnSelectPartyNext;
    this.mainContent = mainContent;
    this.scSelectParty = scSelectParty;
    this.tvSelectPartyHeader = tvSelectPartyHeader;
    this.tvSelectPartySubheader = tvSelectPartySubheader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself, which bind then
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_party_selection, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartySelectionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      // Ids are checked in field-name order, so the first one absent in this order is the one
      // named in the error.
      id = R.id.btn_select_party_next;
      Button btnSelectPartyNext = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPartyNext == null) {
        break missingId;
      }

      // The same id name as in the message-screen layout; the lookup finds it beneath this root
      // only.
      id = R.id.main_content;
      NestedScrollView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.sc_select_party;
      SegmentedControl scSelectParty = ViewBindings.findChildViewById(rootView, id);
      if (scSelectParty == null) {
        break missingId;
      }

      id = R.id.tv_select_party_header;
      TextView tvSelectPartyHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPartyHeader == null) {
        break missingId;
      }

      id = R.id.tv_select_party_subheader;
      TextView tvSelectPartySubheader = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPartySubheader == null) {
        break missingId;
      }

      // All five lookups returned views, so every argument is non-null; the root cast runs last
      // and fails if the layout root is not a ConstraintLayout.
      return new ActivityPartySelectionBinding((ConstraintLayout) rootView, btnSelectPartyNext,
          mainContent, scSelectParty, tvSelectPartyHeader, tvSelectPartySubheader);
    }
    // Converts the failed numeric id into its package:type/entry name, for example
    // app.evrinor.incase:id/sc_select_party.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
