/*
 * Binds the fragment_home layout, whose root is a ConstraintLayout, to eleven typed fields. They
 * cover a header, a toolbar, a progress bar, case-switch controls, and a tab layout with a view
 * pager. Inflation goes through bind, which looks up each child by ID. It stops at the first child
 * not found and throws a NullPointerException with that resource name; otherwise it passes every
 * reference to the private constructor. The resulting instance is immutable and keeps nothing
 * beyond the view references.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.evrinor.incase.R;
import app.evrinor.incase.utilities.BadgedTabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeNumber;

  @NonNull
  public final TextView caseNameText;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final ImageView ivHomeHeaderBackground;

  @NonNull
  public final LinearLayout mainAppbar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as TextView, not Button. Whatever view carries switch_case_btn must be a TextView, or
   * bind fails with ClassCastException at the lookup.
   */
  @NonNull
  public final TextView switchCaseBtn;

  @NonNull
  public final ConstraintLayout switchCaseBtnLayout;

  @NonNull
  public final Toolbar tbToolbar;

  /**
   * Custom tab layout from the project's utilities package. bind requires a view of this type, or
   * a subclass, under tl_todos_and_updates.
   */
  @NonNull
  public final BadgedTabLayout tlTodosAndUpdates;

  @NonNull
  public final ViewPager vpTodosOrUpdates;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is non-null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badgeNumber,
      @NonNull TextView caseNameText, @NonNull TextView companyNameText,
      @NonNull ImageView ivHomeHeaderBackground, @NonNull LinearLayout mainAppbar,
      @NonNull ProgressBar progressBar, @NonNull TextView switchCaseBtn,
      @NonNull ConstraintLayout switchCaseBtnLayout, @NonNull Toolbar tbToolbar,
      @NonNull BadgedTabLayout tlTodosAndUpdates, @NonNull ViewPager vpTodosOrUpdates) {
    this.rootView = rootView;
    this.badgeNumber = badgeNumber;
    this.caseNameText = caseNameText;
    this.companyNameText = companyNameText;
    this.ivHomeHeaderBackground = ivHomeHeaderBackground;
    this.mainAppbar = mainAppbar;
    this.progressBar = progressBar;
    this.switchCaseBtn = switchCaseBtn;
    this.switchCaseBtnLayout = switchCaseBtnLayout;
    this.tbToolbar = tbToolbar;
    this.tlTodosAndUpdates = tlTodosAndUpdates;
    this.vpTodosOrUpdates = vpTodosOrUpdates;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root whose layout_ attributes get no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only to build the root's LayoutParams, then attaches explicitly if
    // asked. In that case parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical ID order, and only the first missing view is reported. For
    // example, with both badge_number and tb_toolbar absent, the message names badge_number and
    // the later lookups never run.
    missingId: {
      id = R.id.badge_number;
      TextView badgeNumber = ViewBindings.findChildViewById(rootView, id);
      if (badgeNumber == null) {
        break missingId;
      }

      id = R.id.case_name_text;
      TextView caseNameText = ViewBindings.findChildViewById(rootView, id);
      if (caseNameText == null) {
        break missingId;
      }

      id = R.id.company_name_text;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.iv_home_header_background;
      ImageView ivHomeHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeHeaderBackground == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      LinearLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.switch_case_btn;
      TextView switchCaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchCaseBtn == null) {
        break missingId;
      }

      id = R.id.switch_case_btn_layout;
      ConstraintLayout switchCaseBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchCaseBtnLayout == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      Toolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      id = R.id.tl_todos_and_updates;
      BadgedTabLayout tlTodosAndUpdates = ViewBindings.findChildViewById(rootView, id);
      if (tlTodosAndUpdates == null) {
        break missingId;
      }

      id = R.id.vp_todos_or_updates;
      ViewPager vpTodosOrUpdates = ViewBindings.findChildViewById(rootView, id);
      if (vpTodosOrUpdates == null) {
        break missingId;
      }

      // All eleven children were found, so the constructor receives no nulls. The root cast still
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, badgeNumber, caseNameText,
          companyNameText, ivHomeHeaderBackground, mainAppbar, progressBar, switchCaseBtn,
          switchCaseBtnLayout, tbToolbar, tlTodosAndUpdates, vpTodosOrUpdates);
    }
    // getResourceName gives the full package:type/entry name for the ID that failed, which makes
    // the message point at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
