/*
 * Wraps the app_grid_view layout, whose root is itself a GridView with no child lookups. inflate
 * builds the view and delegates to bind, which only null-checks and casts the root.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvifen.bailong.R;

public final class AppGridViewBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView fragmentView;

  private AppGridViewBinding(@NonNull GridView rootView, @NonNull GridView fragmentView) {
    this.rootView = rootView;
    this.fragmentView = fragmentView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppGridViewBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, this explicit check is the only place a null root is
    // turned into an exception naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fragmentView and the root are the same object. A root that is not a GridView throws
    // ClassCastException here.
    GridView fragmentView = (GridView) rootView;

    return new AppGridViewBinding((GridView) rootView, fragmentView);
  }
}
