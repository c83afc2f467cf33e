/*
 * Wraps the activity_configure_virtual_controller layout, whose root is a single FrameLayout with
 * no child views that need looking up. inflate creates the layout unattached, adds it to the
 * parent when requested, and passes it to bind. bind checks for null and exposes the root both
 * through getRoot and through the public field, which refers to the same object.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvifen.bailong.R;

public final class ActivityConfigureVirtualControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout configureVirtualControllerFrameLayout;

  private ActivityConfigureVirtualControllerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout configureVirtualControllerFrameLayout) {
    this.rootView = rootView;
    this.configureVirtualControllerFrameLayout = configureVirtualControllerFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigureVirtualControllerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigureVirtualControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so a null parent with true
    // throws there.
    View root = inflater.inflate(R.layout.activity_configure_virtual_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigureVirtualControllerBinding bind(@NonNull View rootView) {
    // bind does no child lookups, so this explicit check is the only thing that stops a null root
    // from producing a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself, so code using either the field or getRoot works on the same
    // FrameLayout. A root that is not a FrameLayout fails this cast.
    FrameLayout configureVirtualControllerFrameLayout = (FrameLayout) rootView;

    return new ActivityConfigureVirtualControllerBinding((FrameLayout) rootView,
        configureVirtualControllerFrameLayout);
  }
}
