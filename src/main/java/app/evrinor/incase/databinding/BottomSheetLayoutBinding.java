/*
 * Binds the bottom_sheet_layout, whose LinearLayout root is itself the bottom_sheet_menu view and
 * contains an included layout with ID bottom_sheet_include. bind finds that included view and
 * builds a nested BottomSheetBinding from it. It then stores that binding together with the root,
 * so callers reach the included layout's views through bottomSheetInclude. A missing include makes
 * bind throw NullPointerException naming the ID.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class BottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding object rather than a View; the included layout's own views are
   * reached through it.
   */
  @NonNull
  public final BottomSheetBinding bottomSheetInclude;

  @NonNull
  public final LinearLayout bottomSheetMenu;

  private BottomSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetBinding bottomSheetInclude, @NonNull LinearLayout bottomSheetMenu) {
    this.rootView = rootView;
    this.bottomSheetInclude = bottomSheetInclude;
    this.bottomSheetMenu = bottomSheetMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottom_sheet_include;
      View bottomSheetInclude = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInclude == null) {
        break missingId;
      }
      // The found view is handed to BottomSheetBinding.bind, which binds the included layout's
      // children; nothing here catches, so any exception from that call propagates unchanged.
      BottomSheetBinding binding_bottomSheetInclude = BottomSheetBinding.bind(bottomSheetInclude);

      // The root carries the bottom_sheet_menu ID and findChildViewById searches only descendants,
      // so the root is reused without a lookup.
      LinearLayout bottomSheetMenu = (LinearLayout) rootView;

      return new BottomSheetLayoutBinding((LinearLayout) rootView, binding_bottomSheetInclude,
          bottomSheetMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
