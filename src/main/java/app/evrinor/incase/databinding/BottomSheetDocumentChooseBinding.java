/*
 * Binds the bottom_sheet_document_choose layout: a LinearLayout root holding four LinearLayout
 * buttons for driver's license, identity card, passport and residence permit. The inflate
 * overloads inflate the layout and hand the result to bind. bind looks up each button by ID and
 * passes them all to the private constructor. A missing button makes bind throw
 * NullPointerException with that button's resource name, so every public field of a returned
 * binding is set.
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

public final class BottomSheetDocumentChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout driversLicenseButton;

  @NonNull
  public final LinearLayout identityCardButton;

  @NonNull
  public final LinearLayout passportButton;

  @NonNull
  public final LinearLayout residencePermitButton;

  private BottomSheetDocumentChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout driversLicenseButton, @NonNull LinearLayout identityCardButton,
      @NonNull LinearLayout passportButton, @NonNull LinearLayout residencePermitButton) {
    this.rootView = rootView;
    this.driversLicenseButton = driversLicenseButton;
    this.identityCardButton = identityCardButton;
    this.passportButton = passportButton;
    this.residencePermitButton = residencePermitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDocumentChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDocumentChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation rather than by the inflater, so the returned
    // binding always wraps the inflated root; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.bottom_sheet_document_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDocumentChooseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order and stop at the first miss. If both passport_button and
    // residence_permit_button are absent, only passport_button is reported, because the block is
    // left before the later lookup runs.
    missingId: {
      id = R.id.drivers_license_button;
      LinearLayout driversLicenseButton = ViewBindings.findChildViewById(rootView, id);
      if (driversLicenseButton == null) {
        break missingId;
      }

      id = R.id.identity_card_button;
      LinearLayout identityCardButton = ViewBindings.findChildViewById(rootView, id);
      if (identityCardButton == null) {
        break missingId;
      }

      id = R.id.passport_button;
      LinearLayout passportButton = ViewBindings.findChildViewById(rootView, id);
      if (passportButton == null) {
        break missingId;
      }

      id = R.id.residence_permit_button;
      LinearLayout residencePermitButton = ViewBindings.findChildViewById(rootView, id);
      if (residencePermitButton == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast; a different root type throws
      // ClassCastException here.
      return new BottomSheetDocumentChooseBinding((LinearLayout) rootView, driversLicenseButton,
          identityCardButton, passportButton, residencePermitButton);
    }
    // Reached only by a break, when id holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
