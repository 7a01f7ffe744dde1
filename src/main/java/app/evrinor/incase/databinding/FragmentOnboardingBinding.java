/*
 * Binds the fragment_onboarding layout, whose root is a LinearLayout, to two text views and two
 * image views. Both inflate overloads end in bind, which checks the required ids in a fixed order,
 * builds the binding only when all four are found, and otherwise throws, naming the first missing
 * view.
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

/**
 * An instance always holds four non-null views, because the private constructor is called only
 * from the success branch of bind.
 */
public final class FragmentOnboardingBinding implements ViewBinding {

    @NonNull
    public final TextView onboardingMessageText;

    @NonNull
    public final ImageView onboardingScreenImage;

    @NonNull
    public final ImageView onboardingTitleImage;

    @NonNull
    public final TextView onboardingTitleText;

    @NonNull
    private final LinearLayout rootView;

    private FragmentOnboardingBinding(@NonNull LinearLayout rootView, @NonNull TextView onboardingMessageText, @NonNull ImageView onboardingScreenImage, @NonNull ImageView onboardingTitleImage, @NonNull TextView onboardingTitleText) {
        this.rootView = rootView;
        this.onboardingMessageText = onboardingMessageText;
        this.onboardingScreenImage = onboardingScreenImage;
        this.onboardingTitleImage = onboardingTitleImage;
        this.onboardingTitleText = onboardingTitleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating with the parent but without attaching lets the root pick up LayoutParams from
     * viewGroup; attaching is a separate step, so a null viewGroup is fine only when
     * attachToParent is false.
     */
    @NonNull
    public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_onboarding, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @NonNull
    public static FragmentOnboardingBinding bind(@NonNull View view) {
        // The order of these checks decides which id the error reports. If both image views were
        // missing, the message would name onboarding_screen_image, because it is checked before
        // onboarding_title_image.
        int id = R.id.onboarding_message_text;
        TextView onboardingMessageText = (TextView) ViewBindings.findChildViewById(view, id);
        if (onboardingMessageText != null) {
            id = R.id.onboarding_screen_image;
            ImageView onboardingScreenImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (onboardingScreenImage != null) {
                id = R.id.onboarding_title_image;
                ImageView onboardingTitleImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (onboardingTitleImage != null) {
                    id = R.id.onboarding_title_text;
                    TextView onboardingTitleText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (onboardingTitleText != null) {
                        // The root is cast to LinearLayout, so binding a view whose root is some
                        // other type fails here with ClassCastException.
                        return new FragmentOnboardingBinding((LinearLayout) view, onboardingMessageText, onboardingScreenImage, onboardingTitleImage, onboardingTitleText);
                    }
                }
            }
        }
        // id holds the id of the lookup that returned null, so the message points to that view in
        // the layout file.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
