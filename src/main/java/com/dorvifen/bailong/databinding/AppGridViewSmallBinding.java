/*
 * Wraps the app_grid_view_small layout, whose root is a GridView exposed both through getRoot and
 * as fragmentView. The inflate methods create the view and delegate to bind, which does no child
 * lookups.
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

public final class AppGridViewSmallBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView fragmentView;

  private AppGridViewSmallBinding(@NonNull GridView rootView, @NonNull GridView fragmentView) {
    this.rootView = rootView;
    this.fragmentView = fragmentView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppGridViewSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppGridViewSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.app_grid_view_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppGridViewSmallBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a message naming rootView, before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up referring to one GridView instance. A root of another type throws
    // ClassCastException.
    GridView fragmentView = (GridView) rootView;

    return new AppGridViewSmallBinding((GridView) rootView, fragmentView);
  }
}
