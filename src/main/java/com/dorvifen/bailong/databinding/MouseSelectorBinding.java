/*
 * Binds the mouse-selector layout, a LinearLayout root with two ImageButtons exposed as final
 * fields. Both inflate overloads lead to bind, which requires both buttons and otherwise throws
 * naming the missing ID.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

public final class MouseSelectorBinding implements ViewBinding {
  /**
   * Cast from the bound view in bind, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnSelectMouseLeft;

  @NonNull
  public final ImageButton btnSelectMouseRight;

  private MouseSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnSelectMouseLeft, @NonNull ImageButton btnSelectMouseRight) {
    this.rootView = rootView;
    this.btnSelectMouseLeft = btnSelectMouseLeft;
    this.btnSelectMouseRight = btnSelectMouseRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MouseSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MouseSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the returned binding always wraps the inflated root, not the
    // parent.
    View root = inflater.inflate(R.layout.mouse_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MouseSelectorBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // If btn_select_mouse_left is missing, the break fires at once with id still
    // R.id.btn_select_mouse_left, and the right button is never searched.
    missingId: {
      id = R.id.btn_select_mouse_left;
      // findChildViewById looks only below the root and returns null when nothing matches, which
      // triggers the break.
      ImageButton btnSelectMouseLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectMouseLeft == null) {
        break missingId;
      }

      id = R.id.btn_select_mouse_right;
      ImageButton btnSelectMouseRight = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectMouseRight == null) {
        break missingId;
      }

      // Both buttons are non-null here, matching the @NonNull fields.
      return new MouseSelectorBinding((LinearLayout) rootView, btnSelectMouseLeft,
          btnSelectMouseRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
