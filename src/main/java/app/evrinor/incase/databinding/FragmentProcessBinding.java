/*
 * Binds the fragment_process layout, whose root is a FrameLayout, to a RecyclerView and a
 * ScrollView. inflate creates the tree and passes it to bind. bind checks both ids in order and
 * returns the binding only if both views exist; otherwise it throws, naming the missing one.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

/**
 * The binding only holds the two views; adapter and layout manager setup for the RecyclerView is
 * done by its users.
 */
public final class FragmentProcessBinding implements ViewBinding {

    @NonNull
    public final RecyclerView processRecyclerView1;

    @NonNull
    public final ScrollView processScrollView;

    @NonNull
    private final FrameLayout rootView;

    /**
     * Private; bind calls it only after both lookups returned non-null views.
     */
    private FragmentProcessBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView processRecyclerView1, @NonNull ScrollView processScrollView) {
        this.rootView = rootView;
        this.processRecyclerView1 = processRecyclerView1;
        this.processScrollView = processScrollView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentProcessBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentProcessBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attaching set to false gives the root LayoutParams from the
        // parent without adding it to the parent yet.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_process, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @NonNull
    public static FragmentProcessBinding bind(@NonNull View view) {
        // The RecyclerView is checked first, so if both views were missing, the error would name
        // process_recycler_view1.
        int id = R.id.process_recycler_view1;
        RecyclerView processRecyclerView1 = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (processRecyclerView1 != null) {
            id = R.id.process_scroll_view;
            ScrollView processScrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
            if (processScrollView != null) {
                // The root must be a FrameLayout, or this cast throws ClassCastException.
                return new FragmentProcessBinding((FrameLayout) view, processRecyclerView1, processScrollView);
            }
        }
        // id still holds the id whose lookup returned null, and getResourceName turns it into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
