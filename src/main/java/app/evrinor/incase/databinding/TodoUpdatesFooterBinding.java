package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class TodoUpdatesFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView processTitle;

  private TodoUpdatesFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView processTitle) {
    this.rootView = rootView;
    this.processTitle = processTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoUpdatesFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The inflater itself never attaches, so the root
   * is added only once, by addView.
   */
  @NonNull
  public static TodoUpdatesFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.todo_updates_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoUpdatesFooterBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block, and the ID is repeated for the error
    // message.
    TextView processTitle = ViewBindings.findChildViewById(rootView, R.id.process_title);
    if (processTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.process_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws a ClassCastException if the root is not a LinearLayout.
    return new TodoUpdatesFooterBinding((LinearLayout) rootView, processTitle);
  }
}
