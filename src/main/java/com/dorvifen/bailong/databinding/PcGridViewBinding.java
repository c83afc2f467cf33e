/*
 * Inflates or wraps the pc_grid_view layout, whose top view is itself a GridView, and exposes it
 * through a binding. Both inflate overloads end in bind, which looks up no children and reuses the
 * root as fragmentView, so getRoot and fragmentView return the same object.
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

public final class PcGridViewBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView fragmentView;

  private PcGridViewBinding(@NonNull GridView rootView, @NonNull GridView fragmentView) {
    this.rootView = rootView;
    this.fragmentView = fragmentView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static PcGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root that parent's layout params, while false
    // leaves attaching to the next step; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.pc_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcGridViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a GridView throws ClassCastException here, before any binding is built.
    GridView fragmentView = (GridView) rootView;

    return new PcGridViewBinding((GridView) rootView, fragmentView);
  }
}
