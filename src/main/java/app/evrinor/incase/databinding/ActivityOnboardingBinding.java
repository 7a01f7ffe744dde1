/*
 * Binds the onboarding layout to typed references: a RelativeLayout root with a ViewPager, next
 * and skip buttons, a dots container and a plain view. inflate hands the inflated root to bind.
 * bind resolves the five ids in order and either builds the binding or throws, naming the first id
 * it could not find.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.evrinor.incase.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final LinearLayout layoutDots;

  /**
   * Typed as plain View, so any view class carrying this id passes the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  private ActivityOnboardingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnSkip, @NonNull LinearLayout layoutDots, @NonNull View view,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.layoutDots = layoutDots;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root has no container layout
    // params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects, even
    // when a parent is supplied for layout params.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      // Lookups follow field-name order; when more than one view is absent, only the earliest here
      // is reported.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.layoutDots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      // The id is literally named view, so a failure would report a name ending in id/view.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five lookups pass; a layout with another
      // root type throws ClassCastException here.
      return new ActivityOnboardingBinding((RelativeLayout) rootView, btnNext, btnSkip, layoutDots,
          view, viewPager);
    }
    // The numeric id left in id by the failed lookup becomes its full resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
