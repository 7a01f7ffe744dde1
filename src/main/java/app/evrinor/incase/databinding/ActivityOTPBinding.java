/*
 * Binds the one-time-password screen layout to typed references for its fourteen views. These
 * include a PinView for code entry, two Buttons, a ProgressBar and three nested ConstraintLayouts.
 * Either inflate overload inflates the layout and passes the result to bind, and bind can also be
 * called on a root inflated elsewhere. bind resolves each id in a fixed order and stops at the
 * first one not found, throwing with that view's resource name. Otherwise it builds the binding
 * with the root cast to ConstraintLayout.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

import com.chaos.view.PinView;

public final class ActivityOTPBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView otpImageView;

  @NonNull
  public final TextView otpSecurityMessageTv;

  @NonNull
  public final PinView pinView;

  /**
   * A TextView, unlike sendOtpButton and verifyButton, which are Buttons; code expecting Button
   * methods on it needs a different view in the layout.
   */
  @NonNull
  public final TextView resendOtpBtn;

  /**
   * screenOne, screenTwo and secondStep are ConstraintLayouts found by id beneath the root, so
   * each is a nested container separate from rootView.
   */
  @NonNull
  public final ConstraintLayout screenOne;

  @NonNull
  public final ConstraintLayout screenTwo;

  @NonNull
  public final ConstraintLayout secondStep;

  @NonNull
  public final Button sendOtpButton;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView textViewNoti;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView topText2;

  @NonNull
  public final Button verifyButton;

  @NonNull
  public final TextView verifyOtpText;

  /**
   * Private and unchecked: bind is the only caller and passes it only views it has already found.
   */
  private ActivityOTPBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView otpImageView,
      @NonNull TextView otpSecurityMessageTv, @NonNull PinView pinView,
      @NonNull TextView resendOtpBtn, @NonNull ConstraintLayout screenOne,
      @NonNull ConstraintLayout screenTwo, @NonNull ConstraintLayout secondStep,
      @NonNull Button sendOtpButton, @NonNull ProgressBar spinner, @NonNull TextView textViewNoti,
      @NonNull TextView topText, @NonNull TextView topText2, @NonNull Button verifyButton,
      @NonNull TextView verifyOtpText) {
    this.rootView = rootView;
    this.otpImageView = otpImageView;
    this.otpSecurityMessageTv = otpSecurityMessageTv;
    this.pinView = pinView;
    this.resendOtpBtn = resendOtpBtn;
    this.screenOne = screenOne;
    this.screenTwo = screenTwo;
    this.secondStep = secondStep;
    this.sendOtpButton = sendOtpButton;
    this.spinner = spinner;
    this.textViewNoti = textViewNoti;
    this.topText = topText;
    this.topText2 = topText2;
    this.verifyButton = verifyButton;
    this.verifyOtpText = verifyOtpText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOTPBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no inherited layout params and no attachment; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOTPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root rather than the parent;
    // attaching, if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.activity_o_t_p, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOTPBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      // Ids are tried in field-name order, and the first one absent decides the error message even
      // if later ones are also absent.
      id = R.id.otp_image_view;
      ImageView otpImageView = ViewBindings.findChildViewById(rootView, id);
      if (otpImageView == null) {
        break missingId;
      }

      id = R.id.otp_security_message_tv;
      TextView otpSecurityMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (otpSecurityMessageTv == null) {
        break missingId;
      }

      // This id is camelCase, unlike most here, so a failure reports it as written, for example
      // app.evrinor.incase:id/pinView.
      id = R.id.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.resend_otp_btn;
      TextView resendOtpBtn = ViewBindings.findChildViewById(rootView, id);
      if (resendOtpBtn == null) {
        break missingId;
      }

      id = R.id.screen_one;
      ConstraintLayout screenOne = ViewBindings.findChildViewById(rootView, id);
      if (screenOne == null) {
        break missingId;
      }

      id = R.id.screen_two;
      ConstraintLayout screenTwo = ViewBindings.findChildViewById(rootView, id);
      if (screenTwo == null) {
        break missingId;
      }

      id = R.id.secondStep;
      ConstraintLayout secondStep = ViewBindings.findChildViewById(rootView, id);
      if (secondStep == null) {
        break missingId;
      }

      id = R.id.send_otp_button;
      Button sendOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (sendOtpButton == null) {
        break missingId;
      }

      id = R.id.spinner;
      // Found by the id spinner but typed as ProgressBar; a view of another type under this id
      // fails here with ClassCastException instead of the missing-view error.
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textView_noti;
      TextView textViewNoti = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoti == null) {
        break missingId;
      }

      id = R.id.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.topText2;
      TextView topText2 = ViewBindings.findChildViewById(rootView, id);
      if (topText2 == null) {
        break missingId;
      }

      id = R.id.verify_button;
      Button verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.verifyOtpText;
      TextView verifyOtpText = ViewBindings.findChildViewById(rootView, id);
      if (verifyOtpText == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed, so no constructor argument is null; a
      // root that is not a ConstraintLayout fails at this cast.
      return new ActivityOTPBinding((ConstraintLayout) rootView, otpImageView, otpSecurityMessageTv,
          pinView, resendOtpBtn, screenOne, screenTwo, secondStep, sendOtpButton, spinner,
          textViewNoti, topText, topText2, verifyButton, verifyOtpText);
    }
    // getResourceName converts the numeric id kept in id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here at bind time stops a partly bound screen from surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
