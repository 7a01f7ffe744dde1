/*
 * Binds the information_bottom_sheet layout, a ScrollView root holding two TextViews, to typed
 * final fields. Inflation goes through bind, which resolves both children once and returns an
 * unchanging holder, or throws naming the first missing ID.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class InformationBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView infoCloseButton;

  @NonNull
  public final TextView infoText;

  private InformationBottomSheetBinding(@NonNull ScrollView rootView,
      @NonNull TextView infoCloseButton, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.infoCloseButton = infoCloseButton;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the inflater returns the sheet's own root. A parent, if given,
    // only supplies layout params, and the optional attach happens on the next lines.
    View root = inflater.inflate(R.layout.information_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If info_close_button is absent, the lookup of info_text is skipped and the exception names
    // info_close_button.
    missingId: {
      id = R.id.info_close_button;
      TextView infoCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (infoCloseButton == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ScrollView.
      return new InformationBottomSheetBinding((ScrollView) rootView, infoCloseButton, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
