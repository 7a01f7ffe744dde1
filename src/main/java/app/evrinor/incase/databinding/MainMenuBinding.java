package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

import ru.nikartm.support.ImageBadgeView;

public final class MainMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageBadgeView ibvMainMenuInbox;

  @NonNull
  public final ImageBadgeView ibvMainMenuLogout;

  @NonNull
  public final ImageBadgeView ibvMainMenuProcess;

  @NonNull
  public final ImageBadgeView ibvMainMenuTodos;

  private MainMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageBadgeView ibvMainMenuInbox, @NonNull ImageBadgeView ibvMainMenuLogout,
      @NonNull ImageBadgeView ibvMainMenuProcess, @NonNull ImageBadgeView ibvMainMenuTodos) {
    this.rootView = rootView;
    this.ibvMainMenuInbox = ibvMainMenuInbox;
    this.ibvMainMenuLogout = ibvMainMenuLogout;
    this.ibvMainMenuProcess = ibvMainMenuProcess;
    this.ibvMainMenuTodos = ibvMainMenuTodos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the menu is not attached, and without a parent the
    // root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so root is the menu's own
    // ConstraintLayout, which bind needs. Attaching, if requested, is done by addView below.
    View root = inflater.inflate(R.layout.main_menu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ibv_main_menu_inbox;
      ImageBadgeView ibvMainMenuInbox = ViewBindings.findChildViewById(rootView, id);
      if (ibvMainMenuInbox == null) {
        break missingId;
      }

      id = R.id.ibv_main_menu_logout;
      ImageBadgeView ibvMainMenuLogout = ViewBindings.findChildViewById(rootView, id);
      if (ibvMainMenuLogout == null) {
        break missingId;
      }

      id = R.id.ibv_main_menu_process;
      ImageBadgeView ibvMainMenuProcess = ViewBindings.findChildViewById(rootView, id);
      if (ibvMainMenuProcess == null) {
        break missingId;
      }

      id = R.id.ibv_main_menu_todos;
      ImageBadgeView ibvMainMenuTodos = ViewBindings.findChildViewById(rootView, id);
      if (ibvMainMenuTodos == null) {
        break missingId;
      }

      return new MainMenuBinding((ConstraintLayout) rootView, ibvMainMenuInbox, ibvMainMenuLogout,
          ibvMainMenuProcess, ibvMainMenuTodos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
