/*
 * View binding for the register fragment layout. inflate loads the layout, optionally attaches it
 * to a parent, and passes the root to bind. bind looks up the Compose host and the loading overlay
 * by id and wraps them together with the FrameLayout root; callers then reach the views through
 * the public fields and getRoot.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;
import com.dorvifen.bailong.ui.widget.LoadingOverlayView;

/**
 * Binds fragment_register: the Compose host and the loading overlay laid over it.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeRegisterView;

  @NonNull
  public final LoadingOverlayView loadingOverlay;

  private FragmentRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeRegisterView, @NonNull LoadingOverlayView loadingOverlay) {
    this.rootView = rootView;
    this.composeRegisterView = composeRegisterView;
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, and attaching is done by hand
    // below. A null parent with attachToParent true therefore fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block leaves id at the first lookup that fails. compose_register_view is checked
    // first, so when both views are missing only that id appears in the message.
    missingId: {
      id = R.id.compose_register_view;
      ComposeView composeRegisterView = ViewBindings.findChildViewById(rootView, id);
      if (composeRegisterView == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      LoadingOverlayView loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both children are found; a root of another
      // class throws ClassCastException here instead of the missing-view error.
      return new FragmentRegisterBinding((FrameLayout) rootView, composeRegisterView,
          loadingOverlay);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
