/*
 * Binds the contact-us layout: an app bar with a toolbar and title, body text views, two action
 * buttons, a map view and a bottom navigation bar, all under a ConstraintLayout root. Both inflate
 * overloads end in bind, which resolves nine IDs one after another. The first absent ID aborts the
 * lookups and is reported by its resource name. Because each lookup must succeed before the next
 * runs, a returned binding always has all nine views set.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;
import app.evrinor.incase.ui.CapitalisedTitleView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button callUsButton;

  @NonNull
  public final TextView contactUsText;

  @NonNull
  public final TextView contactUsTitle;

  @NonNull
  public final Toolbar contactUsToolbar;

  @NonNull
  public final CapitalisedTitleView informationToolbarTitle;

  /**
   * The binding only holds the Google Maps MapView; the map itself is not started here, and as
   * with any MapView its owner has to forward lifecycle calls for it to render.
   */
  @NonNull
  public final MapView mapView;

  /**
   * The third-party bottom navigation view is held as found; nothing here configures its items.
   */
  @NonNull
  public final AHBottomNavigation messageActivityBottomNav;

  @NonNull
  public final Button navigateButton;

  /**
   * Private; bind passes the nine views in the same order as the fields are declared.
   */
  private ActivityContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button callUsButton,
      @NonNull TextView contactUsText, @NonNull TextView contactUsTitle,
      @NonNull Toolbar contactUsToolbar, @NonNull CapitalisedTitleView informationToolbarTitle,
      @NonNull MapView mapView, @NonNull AHBottomNavigation messageActivityBottomNav,
      @NonNull Button navigateButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.callUsButton = callUsButton;
    this.contactUsText = contactUsText;
    this.contactUsTitle = contactUsTitle;
    this.contactUsToolbar = contactUsToolbar;
    this.informationToolbarTitle = informationToolbarTitle;
    this.mapView = mapView;
    this.messageActivityBottomNav = messageActivityBottomNav;
    this.navigateButton = navigateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach; attachToParent true then requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of the field names; if several views are missing, only the
    // first in this order, starting with the app bar layout, is reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.call_us_button;
      Button callUsButton = ViewBindings.findChildViewById(rootView, id);
      if (callUsButton == null) {
        break missingId;
      }

      id = R.id.contact_us_text;
      TextView contactUsText = ViewBindings.findChildViewById(rootView, id);
      if (contactUsText == null) {
        break missingId;
      }

      id = R.id.contact_us_title;
      TextView contactUsTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTitle == null) {
        break missingId;
      }

      id = R.id.contact_us_toolbar;
      Toolbar contactUsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (contactUsToolbar == null) {
        break missingId;
      }

      id = R.id.information_toolbar_title;
      CapitalisedTitleView informationToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (informationToolbarTitle == null) {
        break missingId;
      }

      // This ID uses mapView in camel case while the others are in snake case, so a rename in the
      // layout must match this exact name.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.message_activity_bottom_nav;
      AHBottomNavigation messageActivityBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (messageActivityBottomNav == null) {
        break missingId;
      }

      id = R.id.navigate_button;
      Button navigateButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateButton == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityContactUsBinding((ConstraintLayout) rootView, appBarLayout, callUsButton,
          contactUsText, contactUsTitle, contactUsToolbar, informationToolbarTitle, mapView,
          messageActivityBottomNav, navigateButton);
    }
    // id holds whichever lookup broke out of the block; e.g. if the call button is absent, the
    // lookups stop right after the app bar, and its name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
