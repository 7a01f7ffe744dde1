/*
 * Binds the environment-switcher layout. It holds an app bar with toolbar and title, a segmented
 * group of three radio buttons, two edit texts, a save button and a linear layout, all under a
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves eleven IDs in a fixed
 * order. It returns a binding only when every view is present, and otherwise throws with the first
 * missing view's resource name. The binding reads and sets no values; choosing and saving an
 * environment is left to whoever uses these fields.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;
import app.evrinor.incase.ui.CapitalisedTitleView;

import com.google.android.material.appbar.AppBarLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ActivityEnvironmentSwitcherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This and the two radio buttons below are each looked up directly by their own ID, so the
   * binding gives access to them individually as well as through the segmented group.
   */
  @NonNull
  public final RadioButton demoButton;

  @NonNull
  public final RadioButton devButton;

  @NonNull
  public final Button envSaveButton;

  @NonNull
  public final LinearLayout environmentLayout;

  /**
   * identifierEt and identifierInt are two separate EditText references with their own IDs; the
   * binding keeps both and reads neither.
   */
  @NonNull
  public final EditText identifierEt;

  @NonNull
  public final EditText identifierInt;

  @NonNull
  public final CapitalisedTitleView informationToolbarTitle;

  @NonNull
  public final Toolbar messageToolbar;

  @NonNull
  public final RadioButton productionButton;

  /**
   * The segmented group is an external widget; it is bound by ID like the rest and not configured
   * here.
   */
  @NonNull
  public final SegmentedGroup segmented2;

  /**
   * Private; bind supplies the eleven views in field-declaration order after each lookup has
   * succeeded.
   */
  private ActivityEnvironmentSwitcherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RadioButton demoButton,
      @NonNull RadioButton devButton, @NonNull Button envSaveButton,
      @NonNull LinearLayout environmentLayout, @NonNull EditText identifierEt,
      @NonNull EditText identifierInt, @NonNull CapitalisedTitleView informationToolbarTitle,
      @NonNull Toolbar messageToolbar, @NonNull RadioButton productionButton,
      @NonNull SegmentedGroup segmented2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.demoButton = demoButton;
    this.devButton = devButton;
    this.envSaveButton = envSaveButton;
    this.environmentLayout = environmentLayout;
    this.identifierEt = identifierEt;
    this.identifierInt = identifierInt;
    this.informationToolbarTitle = informationToolbarTitle;
    this.messageToolbar = messageToolbar;
    this.productionButton = productionButton;
    this.segmented2 = segmented2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnvironmentSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnvironmentSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; when attachToParent is true the parent must be non-null, since addView
    // is then called on it.
    View root = inflater.inflate(R.layout.activity_environment_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnvironmentSwitcherBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in alphabetical order of the field names; id is set before each, so the
    // first absent view is the one reported and the remaining lookups never run.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.demo_button;
      RadioButton demoButton = ViewBindings.findChildViewById(rootView, id);
      if (demoButton == null) {
        break missingId;
      }

      id = R.id.dev_button;
      RadioButton devButton = ViewBindings.findChildViewById(rootView, id);
      if (devButton == null) {
        break missingId;
      }

      id = R.id.env_save_button;
      Button envSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (envSaveButton == null) {
        break missingId;
      }

      id = R.id.environment_layout;
      LinearLayout environmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (environmentLayout == null) {
        break missingId;
      }

      id = R.id.identifier_et;
      EditText identifierEt = ViewBindings.findChildViewById(rootView, id);
      if (identifierEt == null) {
        break missingId;
      }

      id = R.id.identifier_int;
      EditText identifierInt = ViewBindings.findChildViewById(rootView, id);
      if (identifierInt == null) {
        break missingId;
      }

      id = R.id.information_toolbar_title;
      CapitalisedTitleView informationToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (informationToolbarTitle == null) {
        break missingId;
      }

      id = R.id.message_toolbar;
      Toolbar messageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (messageToolbar == null) {
        break missingId;
      }

      id = R.id.production_button;
      RadioButton productionButton = ViewBindings.findChildViewById(rootView, id);
      if (productionButton == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all eleven views were found in rootView's
      // tree.
      id = R.id.segmented2;
      SegmentedGroup segmented2 = ViewBindings.findChildViewById(rootView, id);
      if (segmented2 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // even when every child exists.
      return new ActivityEnvironmentSwitcherBinding((ConstraintLayout) rootView, appBarLayout,
          demoButton, devButton, envSaveButton, environmentLayout, identifierEt, identifierInt,
          informationToolbarTitle, messageToolbar, productionButton, segmented2);
    }
    // Only reachable by break; e.g. if both EditTexts are missing, the identifier_et lookup fails
    // first, so its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
