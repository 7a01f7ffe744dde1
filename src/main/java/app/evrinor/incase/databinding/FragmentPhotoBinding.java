/*
 * Binds the fragment_photo layout, whose LinearLayout root holds one required TouchImageView. bind
 * looks that image up by id and builds the binding only if it is found, otherwise it throws.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;
import app.evrinor.incase.passportreader.ui.views.TouchImageView;

/**
 * Two of the three views are the same object, since recentActivityLayout is filled with the root
 * in bind, so changes made through either field affect the same layout.
 */
public final class FragmentPhotoBinding implements ViewBinding {

    @NonNull
    public final TouchImageView image;

    @NonNull
    public final LinearLayout recentActivityLayout;

    @NonNull
    private final LinearLayout rootView;

    private FragmentPhotoBinding(@NonNull LinearLayout rootView, @NonNull TouchImageView image, @NonNull LinearLayout recentActivityLayout) {
        this.rootView = rootView;
        this.image = image;
        this.recentActivityLayout = recentActivityLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPhotoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentPhotoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies LayoutParams for the root; attaching is done separately below
        // when requested.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_photo, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @NonNull
    public static FragmentPhotoBinding bind(@NonNull View view) {
        // Only one lookup is needed here, so the id constant is used directly instead of being
        // tracked in a variable.
        TouchImageView touchImageView = (TouchImageView) ViewBindings.findChildViewById(view, R.id.image);
        if (touchImageView != null) {
            // The root layout doubles as recentActivityLayout
            return new FragmentPhotoBinding((LinearLayout) view, touchImageView, (LinearLayout) view);
        }
        // Thrown only when the image view is absent from the root's subtree; the message names
        // R.id.image.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image)));
    }
}
