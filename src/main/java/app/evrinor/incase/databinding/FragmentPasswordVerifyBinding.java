/*
 * Binds the fragment_password_verify layout to two buttons, two text views, a LinearLayout and a
 * spinner, with a ConstraintLayout root. As in the other bindings, both inflate paths end in bind.
 * bind checks six ids in a fixed order and either returns a fully populated binding or throws a
 * NullPointerException naming the first id it could not find. The binding shares ids such as
 * resend_email_btn and spinner with the reset layout, and since each lookup is scoped to the given
 * root, the same id can be used in both layouts.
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
 * All six view fields are non-null on any instance, because construction happens only in the
 * success branch of bind.
 */
public final class FragmentPasswordVerifyBinding implements ViewBinding {

    @NonNull
    public final Button alreadyVerifiedButton;

    @NonNull
    public final LinearLayout messageLayout;

    @NonNull
    public final Button resendEmailBtn;

    @NonNull
    public final TextView resetVerificationEmailSentBodyTv;

    @NonNull
    public final TextView resetVerificationEmailSentTv;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar spinner;

    /**
     * Private, so every instance comes from bind, after all six lookups have succeeded.
     */
    private FragmentPasswordVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull Button alreadyVerifiedButton, @NonNull LinearLayout messageLayout, @NonNull Button resendEmailBtn, @NonNull TextView resetVerificationEmailSentBodyTv, @NonNull TextView resetVerificationEmailSentTv, @NonNull ProgressBar spinner) {
        this.rootView = rootView;
        this.alreadyVerifiedButton = alreadyVerifiedButton;
        this.messageLayout = messageLayout;
        this.resendEmailBtn = resendEmailBtn;
        this.resetVerificationEmailSentBodyTv = resetVerificationEmailSentBodyTv;
        this.resetVerificationEmailSentTv = resetVerificationEmailSentTv;
        this.spinner = spinner;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience overload that creates a detached view; the caller must place getRoot into a
     * parent itself.
     */
    @NonNull
    public static FragmentPasswordVerifyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentPasswordVerifyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is always false here, so the inflater returns the layout's own root even when
        // a parent is given; the parent only shapes its LayoutParams.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_password_verify, viewGroup, false);
        // Manual attachment after inflation; viewGroup must not be null on this path.
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @NonNull
    public static FragmentPasswordVerifyBinding bind(@NonNull View view) {
        // Each id is stored before its lookup, so a failure further down still reports the right
        // view. If message_layout were missing, the chain would stop at its null check with id set
        // to R.id.message_layout.
        int id = R.id.already_verified_button;
        Button alreadyVerifiedButton = (Button) ViewBindings.findChildViewById(view, id);
        if (alreadyVerifiedButton != null) {
            id = R.id.message_layout;
            LinearLayout messageLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (messageLayout != null) {
                id = R.id.resend_email_btn;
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
                                // The root is cast, not looked up, so it must be a
                                // ConstraintLayout or a ClassCastException is thrown.
                                return new FragmentPasswordVerifyBinding((ConstraintLayout) view, alreadyVerifiedButton, messageLayout, resendEmailBtn, resetVerificationEmailSentBodyTv, resetVerificationEmailSentTv, spinner);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the failing id for the message text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
