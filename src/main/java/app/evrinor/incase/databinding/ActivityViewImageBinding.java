/*
 * Binds the activity_view_image layout, whose root is a ConstraintLayout holding an image, a back
 * button, a title text and a share button. Both inflate overloads end in bind, and bind either
 * returns a binding holding all four views or throws, naming the first id it could not find.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class ActivityViewImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageBackButton;

  @NonNull
  public final TextView imageScreenTitle;

  @NonNull
  public final ImageView shareButton;

  private ActivityViewImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageBackButton, @NonNull TextView imageScreenTitle,
      @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.image = image;
    this.imageBackButton = imageBackButton;
    this.imageScreenTitle = imageScreenTitle;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand afterwards. This
    // way the value handed to bind is the inflated layout itself rather than the parent. Passing
    // parent still lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.activity_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewImageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the earliest is
    // reported. For example, with both image and share_button missing, the message names image.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_back_button;
      ImageView imageBackButton = ViewBindings.findChildViewById(rootView, id);
      if (imageBackButton == null) {
        break missingId;
      }

      id = R.id.image_screen_title;
      TextView imageScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageScreenTitle == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new ActivityViewImageBinding((ConstraintLayout) rootView, image, imageBackButton,
          imageScreenTitle, shareButton);
    }
    // Only reachable through a break, so id still holds the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
