/*
 * Holds typed references to the views of the fragment_home_process layout, so callers do not have
 * to repeat id lookups. Both inflate overloads build the view tree and pass it to bind. bind finds
 * the app bar, two title texts, a BadgedTabLayout, a ViewPager and a Toolbar under the root, and
 * it throws as soon as one of them is absent. Every field is final and set once in the private
 * constructor, and getRoot returns the ConstraintLayout that callers put on screen.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class FragmentHomeProcessBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, typed as ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mainAppbar;

  @NonNull
  public final TextView processScreenTitle;

  @NonNull
  public final TextView processTitle;

  @NonNull
  public final BadgedTabLayout processTitlesLayout;

  @NonNull
  public final ViewPager processViewPager;

  @NonNull
  public final Toolbar tbToolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the same view tree.
   */
  private FragmentHomeProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mainAppbar, @NonNull TextView processScreenTitle,
      @NonNull TextView processTitle, @NonNull BadgedTabLayout processTitlesLayout,
      @NonNull ViewPager processViewPager, @NonNull Toolbar tbToolbar) {
    this.rootView = rootView;
    this.mainAppbar = mainAppbar;
    this.processScreenTitle = processScreenTitle;
    this.processTitle = processTitle;
    this.processTitlesLayout = processTitlesLayout;
    this.processViewPager = processViewPager;
    this.tbToolbar = tbToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. Passing parent still lets the inflater build layout params for the
    // root from it. When attachToParent is true, the root is added here afterwards, so the caller
    // must then pass a non-null parent or addView is called on null.
    View root = inflater.inflate(R.layout.fragment_home_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeProcessBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    // Example: if main_appbar is found but process_screen_title is not, the break fires while id
    // still holds R.id.process_screen_title, so the exception names that view and the four later
    // lookups are skipped.
    missingId: {
      id = R.id.main_appbar;
      LinearLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.process_screen_title;
      TextView processScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (processScreenTitle == null) {
        break missingId;
      }

      id = R.id.process_title;
      TextView processTitle = ViewBindings.findChildViewById(rootView, id);
      if (processTitle == null) {
        break missingId;
      }

      id = R.id.process_titles_layout;
      BadgedTabLayout processTitlesLayout = ViewBindings.findChildViewById(rootView, id);
      if (processTitlesLayout == null) {
        break missingId;
      }

      id = R.id.process_view_pager;
      ViewPager processViewPager = ViewBindings.findChildViewById(rootView, id);
      if (processViewPager == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      Toolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentHomeProcessBinding((ConstraintLayout) rootView, mainAppbar,
          processScreenTitle, processTitle, processTitlesLayout, processViewPager, tbToolbar);
    }
    // Turns the numeric id into its readable resource name, so the message shows the layout id
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
