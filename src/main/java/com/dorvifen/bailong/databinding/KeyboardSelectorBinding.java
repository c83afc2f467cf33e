/*
 * Wraps the keyboard_selector layout and exposes only its LinearLayout root; bind checks for null
 * and casts, with no child lookups.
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

public final class KeyboardSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private KeyboardSelectorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation goes through the parent for layout params but never attaches inside inflate. The
   * explicit addView is the only attach step, so a true flag needs a non-null parent.
   */
  @NonNull
  public static KeyboardSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keyboard_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardSelectorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a LinearLayout.
    return new KeyboardSelectorBinding((LinearLayout) rootView);
  }
}
