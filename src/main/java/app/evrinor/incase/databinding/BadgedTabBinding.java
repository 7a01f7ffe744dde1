/*
 * Binds the badged_tab layout, a LinearLayout root holding a tab icon, a badge text and a title
 * text. The inflate overloads both end in bind, which finds the three children by id and returns
 * them together, or throws naming the first one missing.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class BadgedTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewTabIcon;

  @NonNull
  public final TextView textviewTabBadge;

  @NonNull
  public final TextView textviewTabTitle;

  private BadgedTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageviewTabIcon,
      @NonNull TextView textviewTabBadge, @NonNull TextView textviewTabTitle) {
    this.rootView = rootView;
    this.imageviewTabIcon = imageviewTabIcon;
    this.textviewTabBadge = textviewTabBadge;
    this.textviewTabTitle = textviewTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgedTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgedTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false and the view is added by hand below, so bind receives the inflated
    // LinearLayout rather than the parent. Passing parent still gives the root layout params for
    // it.
    View root = inflater.inflate(R.layout.badged_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgedTabBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Checked in order icon, badge, title. If both the badge and the title are absent, only
    // textview_tab_badge appears in the message.
    missingId: {
      id = R.id.imageview_tab_icon;
      ImageView imageviewTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTabIcon == null) {
        break missingId;
      }

      id = R.id.textview_tab_badge;
      TextView textviewTabBadge = ViewBindings.findChildViewById(rootView, id);
      if (textviewTabBadge == null) {
        break missingId;
      }

      id = R.id.textview_tab_title;
      TextView textviewTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTabTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new BadgedTabBinding((LinearLayout) rootView, imageviewTabIcon, textviewTabBadge,
          textviewTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
