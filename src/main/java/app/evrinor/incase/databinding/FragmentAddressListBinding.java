/*
 * Holds typed references to the three required children of the fragment_address_list layout, whose
 * root is a FrameLayout. The inflate overloads create the hierarchy and hand it to bind. bind
 * finds each child under the root by ID and either returns a fully filled holder or throws a
 * NullPointerException naming the first ID it could not find.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class FragmentAddressListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ListView listViewWithAddress;

  @NonNull
  public final TextView textView;

  private FragmentAddressListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearLayout4, @NonNull ListView listViewWithAddress,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.linearLayout4 = linearLayout4;
    this.listViewWithAddress = listViewWithAddress;
    this.textView = textView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its LayoutParams. Attaching is
    // then done explicitly, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single error path below, with id
    // still set to the view that was missing.
    missingId: {
      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.list_view_with_address;
      ListView listViewWithAddress = ViewBindings.findChildViewById(rootView, id);
      if (listViewWithAddress == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root that is not a FrameLayout
      // fails with ClassCastException instead of the missing-view error.
      return new FragmentAddressListBinding((FrameLayout) rootView, linearLayout4,
          listViewWithAddress, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
