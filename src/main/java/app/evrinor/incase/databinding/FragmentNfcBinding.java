/*
 * Binds the fragment_nfc layout to typed fields, so code can reach its views without looking each
 * one up. inflate builds the view tree from the layout resource and then hands it to bind, and
 * bind can also be called on a view that is already inflated; both paths therefore run the same
 * checks. bind looks up nine required child views by id, stops at the first one that is missing,
 * and passes the views it found, together with the RelativeLayout root, to the private
 * constructor. After that the object only holds references; it never searches the tree again.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

/**
 * Each field is final and set exactly once in the constructor, and construction is reached only
 * after every lookup in bind returned non-null, so none of the public view fields can be null on
 * an instance.
 */
public final class FragmentNfcBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView iconNfc;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
     * to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView scanningText;

    @NonNull
    public final Button startNfcButton;

    @NonNull
    public final TextView statusViewBottom;

    @NonNull
    public final TextView valueDOB;

    @NonNull
    public final TextView valueExpirationDate;

    @NonNull
    public final TextView valuePassportNumber;

    @NonNull
    public final PlayerView videoView;

    /**
     * Private, so bind is the only way to get an instance, and no instance can skip the
     * missing-view checks.
     */
    private FragmentNfcBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView iconNfc, @NonNull ProgressBar progressBar, @NonNull TextView scanningText, @NonNull Button startNfcButton, @NonNull TextView statusViewBottom, @NonNull TextView valueDOB, @NonNull TextView valueExpirationDate, @NonNull TextView valuePassportNumber, @NonNull PlayerView videoView) {
        this.rootView = rootView;
        this.iconNfc = iconNfc;
        this.progressBar = progressBar;
        this.scanningText = scanningText;
        this.startNfcButton = startNfcButton;
        this.statusViewBottom = statusViewBottom;
        this.valueDOB = valueDOB;
        this.valueExpirationDate = valueExpirationDate;
        this.valuePassportNumber = valuePassportNumber;
        this.videoView = videoView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent, so the root's layout_ attributes have no parent LayoutParams to be built
     * from until the caller adds the view somewhere.
     */
    @NonNull
    public static FragmentNfcBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentNfcBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can create suitable LayoutParams for the root.
        // Attaching is always false here and done by addView below, so the inflated view, not the
        // parent, is what reaches bind.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_nfc, viewGroup, false);
        // If attachToParent is true, viewGroup must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * The view must be a RelativeLayout whose subtree holds every id below; otherwise the cast at
     * construction throws ClassCastException, or the NullPointerException at the end is thrown.
     */
    @NonNull
    public static FragmentNfcBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that, when a lookup fails, it still holds that
        // view's id. For example, if scanning_text is absent, control falls out of the nested
        // checks with id equal to R.id.scanning_text.
        int id = R.id.iconNfc;
        // findChildViewById searches the root's children and their subtrees, not the root itself.
        AppCompatImageView iconNfc = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (iconNfc != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                id = R.id.scanning_text;
                TextView scanningText = (TextView) ViewBindings.findChildViewById(view, id);
                if (scanningText != null) {
                    id = R.id.start_nfc_button;
                    Button startNfcButton = (Button) ViewBindings.findChildViewById(view, id);
                    if (startNfcButton != null) {
                        id = R.id.status_view_bottom;
                        TextView statusViewBottom = (TextView) ViewBindings.findChildViewById(view, id);
                        if (statusViewBottom != null) {
                            id = R.id.value_DOB;
                            TextView valueDOB = (TextView) ViewBindings.findChildViewById(view, id);
                            if (valueDOB != null) {
                                id = R.id.value_expiration_date;
                                TextView valueExpirationDate = (TextView) ViewBindings.findChildViewById(view, id);
                                if (valueExpirationDate != null) {
                                    id = R.id.value_passport_number;
                                    TextView valuePassportNumber = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (valuePassportNumber != null) {
                                        id = R.id.videoView;
                                        PlayerView videoView = (PlayerView) ViewBindings.findChildViewById(view, id);
                                        if (videoView != null) {
                                            // Reached only when all nine lookups succeed; the root
                                            // itself is cast rather than looked up.
                                            return new FragmentNfcBinding((RelativeLayout) view, iconNfc, progressBar, scanningText, startNfcButton, statusViewBottom, valueDOB, valueExpirationDate, valuePassportNumber, videoView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its readable package:type/name form for the
        // message; it can itself throw if the id is not a known resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
