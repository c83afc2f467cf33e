/*
 * Binds the fragment_bill layout, a FrameLayout root holding one ComposeView. bind succeeds only
 * when compose_bill_view is found under the root, and both inflate overloads route through it.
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

public final class FragmentBillBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeBillView;

  private FragmentBillBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeBillView) {
    this.rootView = rootView;
    this.composeBillView = composeBillView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does so below when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // One lookup only, so the reported id is always compose_bill_view when this block is left
    // early.
    missingId: {
      id = R.id.compose_bill_view;
      ComposeView composeBillView = ViewBindings.findChildViewById(rootView, id);
      if (composeBillView == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's root is another
      // type.
      return new FragmentBillBinding((FrameLayout) rootView, composeBillView);
    }
    // The missing id's resource name is used in the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
