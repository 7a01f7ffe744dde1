/*
 * Binds the fragment_home_rv_item layout, whose root is a SwipeRefreshLayout holding a
 * RecyclerView list and an empty-state group made of an image and two texts. inflate creates the
 * tree and defers to bind, which looks up the five child views in a fixed order and throws with
 * the name of the first one that is absent. The root is exposed twice: through getRoot and through
 * the swipeToRefreshUpdates field.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class FragmentHomeRvItemBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyViewText;

  @NonNull
  public final TextView emptyViewText2;

  @NonNull
  public final RecyclerView frvUpdatesList;

  @NonNull
  public final ImageView noDataImageView;

  /**
   * The same object as rootView. bind fills it from the root itself rather than by id lookup, so
   * it can never be reported as missing.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefreshUpdates;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private FragmentHomeRvItemBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptyViewText,
      @NonNull TextView emptyViewText2, @NonNull RecyclerView frvUpdatesList,
      @NonNull ImageView noDataImageView,
      @NonNull SwipeRefreshLayout swipeToRefreshUpdates) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyViewText = emptyViewText;
    this.emptyViewText2 = emptyViewText2;
    this.frvUpdatesList = frvUpdatesList;
    this.noDataImageView = noDataImageView;
    this.swipeToRefreshUpdates = swipeToRefreshUpdates;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then adds the root by hand. That path
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRvItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    // Example: if empty_layout, empty_view_text and empty_view_text2 resolve but frv_updates_list
    // does not, id is left at R.id.frv_updates_list and no_data_image_view is never searched.
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_view_text;
      TextView emptyViewText = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewText == null) {
        break missingId;
      }

      id = R.id.empty_view_text2;
      TextView emptyViewText2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewText2 == null) {
        break missingId;
      }

      id = R.id.frv_updates_list;
      RecyclerView frvUpdatesList = ViewBindings.findChildViewById(rootView, id);
      if (frvUpdatesList == null) {
        break missingId;
      }

      id = R.id.no_data_image_view;
      ImageView noDataImageView = ViewBindings.findChildViewById(rootView, id);
      if (noDataImageView == null) {
        break missingId;
      }

      // No lookup is needed because the refresh layout is the root, so a cast is enough. If the
      // root is some other type, this cast throws ClassCastException even though all five child
      // lookups succeeded.
      SwipeRefreshLayout swipeToRefreshUpdates = (SwipeRefreshLayout) rootView;

      return new FragmentHomeRvItemBinding((SwipeRefreshLayout) rootView, emptyLayout,
          emptyViewText, emptyViewText2, frvUpdatesList, noDataImageView, swipeToRefreshUpdates);
    }
    // The numeric id is converted to its resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
