/*
 * Binds the compose_key_selector layout: a LinearLayout root with two ImageButtons for the left
 * and right selections. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds both buttons by id, in a fixed order, before calling the private constructor. If a button
 * is missing it throws instead of returning a binding.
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

public final class ComposeKeySelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnSelectMouseLeft;

  @NonNull
  public final ImageButton btnSelectMouseRight;

  /**
   * Only bind calls this constructor, and only after both buttons were found, so the fields are
   * never null.
   */
  private ComposeKeySelectorBinding(@NonNull LinearLayout rootView,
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
  public static ComposeKeySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeKeySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent when one is given. Adding to it is done separately
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.compose_key_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeKeySelectorBinding bind(@NonNull View rootView) {
    int id;
    // The left button is looked up before the right. If btn_select_mouse_left is missing, the
    // right one is never searched, and the message names the left id even if both are absent.
    missingId: {
      id = R.id.btn_select_mouse_left;
      ImageButton btnSelectMouseLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectMouseLeft == null) {
        break missingId;
      }

      id = R.id.btn_select_mouse_right;
      ImageButton btnSelectMouseRight = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectMouseRight == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ComposeKeySelectorBinding((LinearLayout) rootView, btnSelectMouseLeft,
          btnSelectMouseRight);
    }
    // The message carries the resource name of the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
