/*
 * Gives typed access to the main layout: inflate loads it and passes the root to bind, which looks
 * up four required children in turn and wraps the included sheet in its own binding. The first
 * lookup that fails ends bind with an exception naming that view's resource.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

/**
 * Binds R.layout.activity_main: the fragment container, the bottom navigation, the dimming
 * background and the included menu sheet as a nested BottomSheetLayoutBinding.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot and cast from the view that bind received.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AHBottomNavigation bottomNav2;

  @NonNull
  public final LinearLayout bottomSheetDisableBackground;

  @NonNull
  public final BottomSheetLayoutBinding bottomSheetLayoutInclude;

  @NonNull
  public final FrameLayout homeFragment;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AHBottomNavigation bottomNav2, @NonNull LinearLayout bottomSheetDisableBackground,
      @NonNull BottomSheetLayoutBinding bottomSheetLayoutInclude,
      @NonNull FrameLayout homeFragment) {
    this.rootView = rootView;
    this.bottomNav2 = bottomNav2;
    this.bottomSheetDisableBackground = bottomSheetDisableBackground;
    this.bottomSheetLayoutInclude = bottomSheetLayoutInclude;
    this.homeFragment = homeFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // The root was inflated unattached, so it is added here; a null parent with attachToParent
    // true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order; a missing view breaks out of this block to the throw below
    // with id still naming it, so later views are not searched.
    missingId: {
      id = R.id.bottom_nav_2;
      AHBottomNavigation bottomNav2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav2 == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_disable_background;
      LinearLayout bottomSheetDisableBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDisableBackground == null) {
        break missingId;
      }

      // The include's ID replaces the id of the included root, which is then handed to
      // BottomSheetLayoutBinding.bind.
      id = R.id.bottom_sheet_layout_include;
      View bottomSheetLayoutInclude = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayoutInclude == null) {
        break missingId;
      }
      // Binding the include checks its children too; that call throws its own exception if one of
      // them is missing, before homeFragment is looked up.
      BottomSheetLayoutBinding binding_bottomSheetLayoutInclude =
          BottomSheetLayoutBinding.bind(bottomSheetLayoutInclude);

      id = R.id.home_fragment;
      FrameLayout homeFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeFragment == null) {
        break missingId;
      }

      // The cast expects a CoordinatorLayout root; another root type throws ClassCastException.
      return new ActivityMainBinding((CoordinatorLayout) rootView, bottomNav2,
          bottomSheetDisableBackground, binding_bottomSheetLayoutInclude, homeFragment);
    }
    // getResourceName gives the full name of the failed id, which becomes the message of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
