/*
 * Wraps the fragment_selection layout so callers reach its two buttons, two linear layouts and
 * player view through typed final fields instead of repeated lookups. Both inflate overloads end
 * in bind, which can also be called directly on a root that is already inflated, and the holder it
 * returns never changes afterwards.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class FragmentSelectionBinding implements ViewBinding {
  /**
   * Same object as scrollView, because bind casts the passed root into both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonAutomatic;

  @NonNull
  public final Button buttonManual;

  @NonNull
  public final LinearLayout layoutAutomatic;

  @NonNull
  public final LinearLayout nfcReadLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PlayerView videoView;

  private FragmentSelectionBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonAutomatic, @NonNull Button buttonManual,
      @NonNull LinearLayout layoutAutomatic, @NonNull LinearLayout nfcReadLayout,
      @NonNull NestedScrollView scrollView, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.buttonAutomatic = buttonAutomatic;
    this.buttonManual = buttonManual;
    this.layoutAutomatic = layoutAutomatic;
    this.nfcReadLayout = nfcReadLayout;
    this.scrollView = scrollView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned View is the layout root that bind
    // needs rather than the parent. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_selection, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the missing
    // view. Checks run in a fixed order and only the first miss is reported. Example: if
    // button_manual is absent, id equals R.id.button_manual at the break and the exception names
    // it.
    missingId: {
      id = R.id.button_automatic;
      Button buttonAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (buttonAutomatic == null) {
        break missingId;
      }

      id = R.id.button_manual;
      Button buttonManual = ViewBindings.findChildViewById(rootView, id);
      if (buttonManual == null) {
        break missingId;
      }

      id = R.id.layoutAutomatic;
      LinearLayout layoutAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutomatic == null) {
        break missingId;
      }

      id = R.id.nfc_read_layout;
      LinearLayout nfcReadLayout = ViewBindings.findChildViewById(rootView, id);
      if (nfcReadLayout == null) {
        break missingId;
      }

      // No lookup is made here because the scroll view is the root itself. A root of another type
      // fails this cast with ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new FragmentSelectionBinding((NestedScrollView) rootView, buttonAutomatic,
          buttonManual, layoutAutomatic, nfcReadLayout, scrollView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
