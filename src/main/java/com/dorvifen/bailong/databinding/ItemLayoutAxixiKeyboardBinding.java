/*
 * Binds the item_layout_axixi_keyboard layout, which exposes no child views. The binding only
 * holds and returns its LinearLayout root, after the same optional attach step used by the other
 * inflate methods.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvifen.bailong.R;

public final class ItemLayoutAxixiKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemLayoutAxixiKeyboardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutAxixiKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutAxixiKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_axixi_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutAxixiKeyboardBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and store a null root, so this check rejects it up front
    // with a NullPointerException labeled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new ItemLayoutAxixiKeyboardBinding((LinearLayout) rootView);
  }
}
