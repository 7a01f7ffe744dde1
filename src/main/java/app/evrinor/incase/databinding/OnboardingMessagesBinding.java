/*
 * Binds the onboarding_messages layout, a ConstraintLayout root with two TextViews and two
 * ImageViews, to typed final fields. Callers either inflate the layout, which inflates without
 * attaching and then calls bind, or call bind on a root they already have. bind looks up the four
 * children once, in a fixed order, and returns a holder whose references never change.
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

public final class OnboardingMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields are final, so binding a new view tree needs a new instance from bind.
   */
  @NonNull
  public final TextView onboardingMessageText;

  @NonNull
  public final ImageView onboardingScreenImage;

  @NonNull
  public final ImageView onboardingTitleImage;

  @NonNull
  public final TextView onboardingTitleText;

  private OnboardingMessagesBinding(@NonNull ConstraintLayout rootView,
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
  public static OnboardingMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout params declared on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_messages, parent, false);
    // The inflater never attaches; this is the only place the view joins parent, and it needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingMessagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is message text, screen image, title image, then title text. If the title image is
    // missing, id holds R.id.onboarding_title_image at the break and the title text is never
    // searched.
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

      return new OnboardingMessagesBinding((ConstraintLayout) rootView, onboardingMessageText,
          onboardingScreenImage, onboardingTitleImage, onboardingTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
