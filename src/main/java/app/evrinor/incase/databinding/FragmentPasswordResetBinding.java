/*
 * Binds the fragment_password_reset layout to its resend button, two text views, a progress
 * spinner and a LinearLayout container, with a ConstraintLayout root. inflate creates the tree
 * from the layout and passes it to bind; bind can also wrap a view that is already inflated. bind
 * looks up the five children in sequence and builds the binding only if all of them exist;
 * otherwise it throws, naming the missing id.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

/**
 * Only holds references. Showing or hiding the spinner or changing the texts is done by whoever
 * uses these fields, not by this class.
 */
public final class FragmentPasswordResetBinding implements ViewBinding {

    @NonNull
    public final Button resendEmailBtn;

    @NonNull
    public final TextView resetVerificationEmailSentBodyTv;

    @NonNull
    public final TextView resetVerificationEmailSentTv;

    /**
     * Returned by getRoot as ConstraintLayout; this is the same object that was passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar spinner;

    @NonNull
    public final LinearLayout textLayout;

    private FragmentPasswordResetBinding(@NonNull ConstraintLayout rootView, @NonNull Button resendEmailBtn, @NonNull TextView resetVerificationEmailSentBodyTv, @NonNull TextView resetVerificationEmailSentTv, @NonNull ProgressBar spinner, @NonNull LinearLayout textLayout) {
        this.rootView = rootView;
        this.resendEmailBtn = resendEmailBtn;
        this.resetVerificationEmailSentBodyTv = resetVerificationEmailSentBodyTv;
        this.resetVerificationEmailSentTv = resetVerificationEmailSentTv;
        this.spinner = spinner;
        this.textLayout = textLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPasswordResetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentPasswordResetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup lets the inflater build the root's LayoutParams from its layout_
        // attributes, while the false flag keeps the returned view as the layout root rather than
        // the parent.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_password_reset, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true; the parameter is only marked
        // nullable for the case where no attachment is wanted.
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @NonNull
    public static FragmentPasswordResetBinding bind(@NonNull View view) {
        // These ids are app-wide R constants, and the verify layout uses some of the same names.
        // Lookups stay correct because each one searches only the subtree of the view passed in.
        int id = R.id.resend_email_btn;
        Button resendEmailBtn = (Button) ViewBindings.findChildViewById(view, id);
        if (resendEmailBtn != null) {
            id = R.id.reset_verification_email_sent_body_tv;
            TextView resetVerificationEmailSentBodyTv = (TextView) ViewBindings.findChildViewById(view, id);
            if (resetVerificationEmailSentBodyTv != null) {
                id = R.id.reset_verification_email_sent_tv;
                TextView resetVerificationEmailSentTv = (TextView) ViewBindings.findChildViewById(view, id);
                if (resetVerificationEmailSentTv != null) {
                    id = R.id.spinner;
                    ProgressBar spinner = (ProgressBar) ViewBindings.findChildViewById(view, id);
                    if (spinner != null) {
                        id = R.id.text_layout;
                        LinearLayout textLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (textLayout != null) {
                            // Reached only after all five lookups succeeded; the cast requires the
                            // root to be a ConstraintLayout.
                            return new FragmentPasswordResetBinding((ConstraintLayout) view, resendEmailBtn, resetVerificationEmailSentBodyTv, resetVerificationEmailSentTv, spinner, textLayout);
                        }
                    }
                }
            }
        }
        // The message uses whichever id was assigned last before the failing lookup; for example,
        // a layout without a spinner reports R.id.spinner.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
