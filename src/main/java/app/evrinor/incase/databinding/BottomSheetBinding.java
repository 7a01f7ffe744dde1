/*
 * Wraps an inflated bottom sheet layout, whose root must be a LinearLayout, and keeps one typed,
 * final reference to each of 41 of its descendant views so callers can reach them without looking
 * up ids themselves. Every path ends in bind. The inflate overloads build the view tree from
 * R.layout.bottom_sheet and pass its root there, and bind can also wrap a tree that a caller
 * inflated some other way. bind looks up every view by id in a fixed order and either returns a
 * fully populated instance or throws a NullPointerException naming the first id it could not find.
 * The constructor is private, so every instance comes from bind and no field is ever null.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

/**
 * Every field is final and set once, so an instance stays tied to the one view tree it was built
 * from; inflating the layout again needs a new binding.
 */
public final class BottomSheetBinding implements ViewBinding {
  /**
   * The root handed to bind, kept private and exposed only through getRoot; bind casts it to
   * LinearLayout, so a root of any other type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each entry in the sheet is held as a LinearLayout plus its TextView, and bind looks up both
   * separately, so a layout that drops only the text view still makes bind throw.
   */
  @NonNull
  public final LinearLayout bottomSheetAboutIncaseButton;

  @NonNull
  public final TextView bottomSheetAboutIncaseButtonText;

  @NonNull
  public final LinearLayout bottomSheetAboutUsButton;

  @NonNull
  public final TextView bottomSheetAboutUsButtonText;

  @NonNull
  public final LinearLayout bottomSheetChangePasswordButton;

  @NonNull
  public final TextView bottomSheetChangePasswordButtonText;

  @NonNull
  public final LinearLayout bottomSheetEnableFingerprint;

  @NonNull
  public final TextView bottomSheetEnableFingerprintText;

  @NonNull
  public final LinearLayout bottomSheetFindUsButton;

  @NonNull
  public final TextView bottomSheetFindUsButtonText;

  @NonNull
  public final LinearLayout bottomSheetLicensesButton;

  @NonNull
  public final TextView bottomSheetLicensesButtonText;

  @NonNull
  public final LinearLayout bottomSheetLogoutButton;

  @NonNull
  public final TextView bottomSheetLogoutButtonText;

  @NonNull
  public final LinearLayout bottomSheetMessageButton;

  @NonNull
  public final ImageView bottomSheetMessageButtonImage;

  @NonNull
  public final TextView bottomSheetMessageButtonText;

  @NonNull
  public final LinearLayout bottomSheetPrivacyPolicyButton;

  @NonNull
  public final TextView bottomSheetPrivacyPolicyButtonText;

  @NonNull
  public final LinearLayout bottomSheetProcessButton;

  @NonNull
  public final ImageView bottomSheetProcessButtonImage;

  @NonNull
  public final TextView bottomSheetProcessButtonText;

  /**
   * Held as the AndroidX NestedScrollView, so the view under this id must be that class or a
   * subclass of it.
   */
  @NonNull
  public final NestedScrollView bottomSheetScrollView;

  @NonNull
  public final LinearLayout bottomSheetSendDocumentButton;

  @NonNull
  public final ImageView bottomSheetSendDocumentButtonImage;

  @NonNull
  public final TextView bottomSheetSendDocumentButtonText;

  @NonNull
  public final LinearLayout bottomSheetSwitchCaseButton;

  @NonNull
  public final TextView bottomSheetSwitchCaseButtonText;

  @NonNull
  public final LinearLayout bottomSheetTermsButton;

  @NonNull
  public final TextView bottomSheetTermsButtonText;

  @NonNull
  public final LinearLayout bottomSheetTodoButton;

  @NonNull
  public final ImageView bottomSheetTodoButtonImage;

  @NonNull
  public final TextView bottomSheetTodoButtonText;

  /**
   * Typed as the platform android.widget.Switch, so the view with this id must be that class or a
   * subclass, or bind throws a ClassCastException at its lookup.
   */
  @NonNull
  public final Switch enableFingerprintSwitch;

  /**
   * The RelativeLayout fields use ids without the bottom_sheet_ prefix, but bind requires them
   * just as strictly as the others.
   */
  @NonNull
  public final RelativeLayout inboxRelativeLayout;

  @NonNull
  public final RelativeLayout processRelativeLayout;

  @NonNull
  public final RelativeLayout sendDocumentRelativeLayout;

  @NonNull
  public final RelativeLayout switchCaseBtnRelativeLayout;

  /**
   * Held as a TextView; if the layout made this id an ImageView, bind would fail with a
   * ClassCastException.
   */
  @NonNull
  public final TextView switchCaseIcon;

  @NonNull
  public final RelativeLayout todoRelativeLayout;

  /**
   * Like every other field, it is non-null once construction finishes, so callers can set its text
   * without a null check.
   */
  @NonNull
  public final TextView versionNameTv;

  /**
   * Called only from bind, after every lookup has succeeded, which is what keeps the NonNull
   * annotations true. Parameters follow field order and must line up with the argument list in
   * bind; most share a type, so a swapped pair would still compile but wire the wrong view to a
   * field.
   */
  private BottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetAboutIncaseButton,
      @NonNull TextView bottomSheetAboutIncaseButtonText,
      @NonNull LinearLayout bottomSheetAboutUsButton,
      @NonNull TextView bottomSheetAboutUsButtonText,
      @NonNull LinearLayout bottomSheetChangePasswordButton,
      @NonNull TextView bottomSheetChangePasswordButtonText,
      @NonNull LinearLayout bottomSheetEnableFingerprint,
      @NonNull TextView bottomSheetEnableFingerprintText,
      @NonNull LinearLayout bottomSheetFindUsButton,
      @NonNull TextView bottomSheetFindUsButtonText,
      @NonNull LinearLayout bottomSheetLicensesButton,
      @NonNull TextView bottomSheetLicensesButtonText, @NonNull LinearLayout bottomSheetLogoutButton,
      @NonNull TextView bottomSheetLogoutButtonText, @NonNull LinearLayout bottomSheetMessageButton,
      @NonNull ImageView bottomSheetMessageButtonImage,
      @NonNull TextView bottomSheetMessageButtonText,
      @NonNull LinearLayout bottomSheetPrivacyPolicyButton,
      @NonNull TextView bottomSheetPrivacyPolicyButtonText,
      @NonNull LinearLayout bottomSheetProcessButton,
      @NonNull ImageView bottomSheetProcessButtonImage,
      @NonNull TextView bottomSheetProcessButtonText,
      @NonNull NestedScrollView bottomSheetScrollView,
      @NonNull LinearLayout bottomSheetSendDocumentButton,
      @NonNull ImageView bottomSheetSendDocumentButtonImage,
      @NonNull TextView bottomSheetSendDocumentButtonText,
      @NonNull LinearLayout bottomSheetSwitchCaseButton,
      @NonNull TextView bottomSheetSwitchCaseButtonText,
      @NonNull LinearLayout bottomSheetTermsButton,
      @NonNull TextView bottomSheetTermsButtonText, @NonNull LinearLayout bottomSheetTodoButton,
      @NonNull ImageView bottomSheetTodoButtonImage, @NonNull TextView bottomSheetTodoButtonText,
      @NonNull Switch enableFingerprintSwitch, @NonNull RelativeLayout inboxRelativeLayout,
      @NonNull RelativeLayout processRelativeLayout,
      @NonNull RelativeLayout sendDocumentRelativeLayout,
      @NonNull RelativeLayout switchCaseBtnRelativeLayout, @NonNull TextView switchCaseIcon,
      @NonNull RelativeLayout todoRelativeLayout, @NonNull TextView versionNameTv) {
    // Plain assignments with no checks; the views still belong to the inflated tree, and this
    // object only keeps references to them.
    this.rootView = rootView;
    this.bottomSheetAboutIncaseButton = bottomSheetAboutIncaseButton;
    this.bottomSheetAboutIncaseButtonText = bottomSheetAboutIncaseButtonText;
    this.bottomSheetAboutUsButton = bottomSheetAboutUsButton;
    this.bottomSheetAboutUsButtonText = bottomSheetAboutUsButtonText;
    this.bottomSheetChangePasswordButton = bottomSheetChangePasswordButton;
    this.bottomSheetChangePasswordButtonText = bottomSheetChangePasswordButtonText;
    this.bottomSheetEnableFingerprint = bottomSheetEnableFingerprint;
    this.bottomSheetEnableFingerprintText = bottomSheetEnableFingerprintText;
    this.bottomSheetFindUsButton = bottomSheetFindUsButton;
    this.bottomSheetFindUsButtonText = bottomSheetFindUsButtonText;
    this.bottomSheetLicensesButton = bottomSheetLicensesButton;
    this.bottomSheetLicensesButtonText = bottomSheetLicensesButtonText;
    this.bottomSheetLogoutButton = bottomSheetLogoutButton;
    this.bottomSheetLogoutButtonText = bottomSheetLogoutButtonText;
    this.bottomSheetMessageButton = bottomSheetMessageButton;
    this.bottomSheetMessageButtonImage = bottomSheetMessageButtonImage;
    this.bottomSheetMessageButtonText = bottomSheetMessageButtonText;
    this.bottomSheetPrivacyPolicyButton = bottomSheetPrivacyPolicyButton;
    this.bottomSheetPrivacyPolicyButtonText = bottomSheetPrivacyPolicyButtonText;
    this.bottomSheetProcessButton = bottomSheetProcessButton;
    this.bottomSheetProcessButtonImage = bottomSheetProcessButtonImage;
    this.bottomSheetProcessButtonText = bottomSheetProcessButtonText;
    this.bottomSheetScrollView = bottomSheetScrollView;
    this.bottomSheetSendDocumentButton = bottomSheetSendDocumentButton;
    this.bottomSheetSendDocumentButtonImage = bottomSheetSendDocumentButtonImage;
    this.bottomSheetSendDocumentButtonText = bottomSheetSendDocumentButtonText;
    this.bottomSheetSwitchCaseButton = bottomSheetSwitchCaseButton;
    this.bottomSheetSwitchCaseButtonText = bottomSheetSwitchCaseButtonText;
    this.bottomSheetTermsButton = bottomSheetTermsButton;
    this.bottomSheetTermsButtonText = bottomSheetTermsButtonText;
    this.bottomSheetTodoButton = bottomSheetTodoButton;
    this.bottomSheetTodoButtonImage = bottomSheetTodoButtonImage;
    this.bottomSheetTodoButtonText = bottomSheetTodoButtonText;
    this.enableFingerprintSwitch = enableFingerprintSwitch;
    this.inboxRelativeLayout = inboxRelativeLayout;
    this.processRelativeLayout = processRelativeLayout;
    this.sendDocumentRelativeLayout = sendDocumentRelativeLayout;
    this.switchCaseBtnRelativeLayout = switchCaseBtnRelativeLayout;
    this.switchCaseIcon = switchCaseIcon;
    this.todoRelativeLayout = todoRelativeLayout;
    this.versionNameTv = versionNameTv;
  }

  /**
   * Returns the same LinearLayout that bind received; adding it to a container places the whole
   * sheet.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced for addView;
   * when false, parent may be null and serves only for layout params.
   */
  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attaching, makes inflate return the layout's own root instead
    // of the parent, which is the view bind needs; a non-null parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    // Adding the view by hand after inflating gives the same placement as inflating with
    // attachment on, while root still points at the sheet itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if the layout lacks a required id, the exception comes after
    // the root has already joined the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains every required id, with a LinearLayout as root. It does
   * 41 id lookups, one per field, and builds nothing until all of them succeed.
   */
  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed, which the error path then names.
    int id;
    // The labeled block works as a forward jump: each break skips the constructor call and lands
    // on the error path, and only the return inside the block leaves the method normally.
    missingId: {
      // Each step sets id and then searches, so the order of these steps decides which id is
      // reported when several are missing. For example, if both the scroll view id and
      // version_name_tv are absent, the scroll view lookup runs first, so the exception names it.
      id = R.id.bottom_sheet_about_incase_button;
      // The generic result is cast to the declared type on assignment, so a view of the wrong
      // class under this id throws a ClassCastException here rather than being reported as
      // missing. The search runs beneath rootView, so the root's own id is never matched.
      LinearLayout bottomSheetAboutIncaseButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAboutIncaseButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_about_incase_button_text;
      TextView bottomSheetAboutIncaseButtonText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAboutIncaseButtonText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_about_us_button;
      LinearLayout bottomSheetAboutUsButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAboutUsButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_about_us_button_text;
      TextView bottomSheetAboutUsButtonText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAboutUsButtonText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_change_password_button;
      LinearLayout bottomSheetChangePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetChangePasswordButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_change_password_button_text;
      TextView bottomSheetChangePasswordButtonText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetChangePasswordButtonText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_enable_fingerprint;
      LinearLayout bottomSheetEnableFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetEnableFingerprint == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_enable_fingerprint_text;
      TextView bottomSheetEnableFingerprintText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetEnableFingerprintText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_find_us_button;
      LinearLayout bottomSheetFindUsButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFindUsButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_find_us_button_text;
      TextView bottomSheetFindUsButtonText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFindUsButtonText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_licenses_button;
      LinearLayout bottomSheetLicensesButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLicensesButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_licenses_button_text;
      TextView bottomSheetLicensesButtonText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLicensesButtonText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_logout_button;
      LinearLayout bottomSheetLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLogoutButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_logout_button_text;
      TextView bottomSheetLogoutButtonText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLogoutButtonText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_message_button;
      LinearLayout bottomSheetMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetMessageButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_message_button_image;
      ImageView bottomSheetMessageButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetMessageButtonImage == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_message_button_text;
      TextView bottomSheetMessageButtonText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetMessageButtonText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_privacy_policy_button;
      LinearLayout bottomSheetPrivacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPrivacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_privacy_policy_button_text;
      TextView bottomSheetPrivacyPolicyButtonText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPrivacyPolicyButtonText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_process_button;
      LinearLayout bottomSheetProcessButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetProcessButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_process_button_image;
      ImageView bottomSheetProcessButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetProcessButtonImage == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_process_button_text;
      TextView bottomSheetProcessButtonText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetProcessButtonText == null) {
        break missingId;
      }

      // Looked up through the root like every other view; bind needs the scroll view's id to be
      // under rootView, wherever it sits in the tree.
      id = R.id.bottom_sheet_scroll_view;
      NestedScrollView bottomSheetScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetScrollView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_send_document_button;
      LinearLayout bottomSheetSendDocumentButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSendDocumentButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_send_document_button_image;
      ImageView bottomSheetSendDocumentButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSendDocumentButtonImage == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_send_document_button_text;
      TextView bottomSheetSendDocumentButtonText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSendDocumentButtonText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_switch_case_button;
      LinearLayout bottomSheetSwitchCaseButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSwitchCaseButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_switch_case_button_text;
      TextView bottomSheetSwitchCaseButtonText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSwitchCaseButtonText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_terms_button;
      LinearLayout bottomSheetTermsButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTermsButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_terms_button_text;
      TextView bottomSheetTermsButtonText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTermsButtonText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_todo_button;
      LinearLayout bottomSheetTodoButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTodoButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_todo_button_image;
      ImageView bottomSheetTodoButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTodoButtonImage == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_todo_button_text;
      TextView bottomSheetTodoButtonText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTodoButtonText == null) {
        break missingId;
      }

      // A missing view here takes the break path, while a view of another class under this id
      // throws at the assignment instead.
      id = R.id.enable_fingerprint_switch;
      Switch enableFingerprintSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableFingerprintSwitch == null) {
        break missingId;
      }

      // From here on the ids drop the bottom_sheet_ prefix, but a missing one is handled and
      // reported exactly like the earlier ones.
      id = R.id.inbox_relative_layout;
      RelativeLayout inboxRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inboxRelativeLayout == null) {
        break missingId;
      }

      id = R.id.process_relative_layout;
      RelativeLayout processRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (processRelativeLayout == null) {
        break missingId;
      }

      id = R.id.send_document_relative_layout;
      RelativeLayout sendDocumentRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendDocumentRelativeLayout == null) {
        break missingId;
      }

      id = R.id.switch_case_btn_relative_layout;
      RelativeLayout switchCaseBtnRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchCaseBtnRelativeLayout == null) {
        break missingId;
      }

      id = R.id.switch_case_icon;
      TextView switchCaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchCaseIcon == null) {
        break missingId;
      }

      id = R.id.todo_relative_layout;
      RelativeLayout todoRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (todoRelativeLayout == null) {
        break missingId;
      }

      // This is the last lookup, so getting past this check means all 41 views were found.
      id = R.id.version_name_tv;
      TextView versionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (versionNameTv == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after every lookup, so a tree with
      // all the ids but a different root type passes every null check and then throws a
      // ClassCastException. Arguments must stay in the constructor's parameter order.
      return new BottomSheetBinding((LinearLayout) rootView, bottomSheetAboutIncaseButton,
          bottomSheetAboutIncaseButtonText, bottomSheetAboutUsButton, bottomSheetAboutUsButtonText,
          bottomSheetChangePasswordButton, bottomSheetChangePasswordButtonText,
          bottomSheetEnableFingerprint, bottomSheetEnableFingerprintText, bottomSheetFindUsButton,
          bottomSheetFindUsButtonText, bottomSheetLicensesButton, bottomSheetLicensesButtonText,
          bottomSheetLogoutButton, bottomSheetLogoutButtonText, bottomSheetMessageButton,
          bottomSheetMessageButtonImage, bottomSheetMessageButtonText, bottomSheetPrivacyPolicyButton,
          bottomSheetPrivacyPolicyButtonText, bottomSheetProcessButton, bottomSheetProcessButtonImage,
          bottomSheetProcessButtonText, bottomSheetScrollView, bottomSheetSendDocumentButton,
          bottomSheetSendDocumentButtonImage, bottomSheetSendDocumentButtonText,
          bottomSheetSwitchCaseButton, bottomSheetSwitchCaseButtonText, bottomSheetTermsButton,
          bottomSheetTermsButtonText, bottomSheetTodoButton, bottomSheetTodoButtonImage,
          bottomSheetTodoButtonText, enableFingerprintSwitch, inboxRelativeLayout,
          processRelativeLayout, sendDocumentRelativeLayout, switchCaseBtnRelativeLayout,
          switchCaseIcon, todoRelativeLayout, versionNameTv);
    }
    // Reached only through a break, with id set to the failed lookup; getResourceName turns that
    // number into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it needs no throws clause and also propagates out of
    // both inflate overloads to whoever inflated the sheet.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
