/*
 * Wraps the inflated onboarding_process layout so callers get its four child views as typed,
 * non-null fields instead of repeated ID lookups. Both inflate overloads inflate the layout and
 * pass the root to bind, and bind can also be called directly on a root the caller already holds.
 * bind looks up each required child by ID in a fixed order and builds the object only once every
 * lookup succeeds; otherwise it throws, naming the first ID that was not found. An instance only
 * holds these view references and keeps no other state.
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

public final class OnboardingProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView onboardingMessageText;

  @NonNull
  public final ImageView onboardingScreenImage;

  @NonNull
  public final ImageView onboardingTitleImage;

  @NonNull
  public final TextView onboardingTitleText;

  private OnboardingProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView onboardingMessageText, @NonNull ImageView onboardingScreenImage,
      @NonNull ImageView onboardingTitleImage, @NonNull TextView onboardingTitleText) {
    this.rootView = rootView;
    this.onboardingMessageText = onboardingMessageText;
    this.onboardingScreenImage = onboardingScreenImage;
    this.onboardingTitleImage = onboardingTitleImage;
    this.onboardingTitleText = onboardingTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root element's own layout params are dropped and the view is
    // left detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout params and the
    // addView below does the attaching; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.onboarding_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingProcessBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in field order, so if the message text and the title text are both absent, the
    // exception names onboarding_message_text.
    missingId: {
      id = R.id.onboarding_message_text;
      TextView onboardingMessageText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingMessageText == null) {
        break missingId;
      }

      id = R.id.onboarding_screen_image;
      ImageView onboardingScreenImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingScreenImage == null) {
        break missingId;
      }

      id = R.id.onboarding_title_image;
      ImageView onboardingTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTitleImage == null) {
        break missingId;
      }

      id = R.id.onboarding_title_text;
      TextView onboardingTitleText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTitleText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new OnboardingProcessBinding((ConstraintLayout) rootView, onboardingMessageText,
          onboardingScreenImage, onboardingTitleImage, onboardingTitleText);
    }
    // Turns the numeric ID into its package:id/entry resource name, so a failure on the last
    // lookup reports the onboarding_title_text entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
