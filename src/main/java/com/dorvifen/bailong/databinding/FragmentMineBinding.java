/*
 * Gives typed access to the fragment_mine layout, whose root is a SmartRefreshLayout that holds a
 * ComposeView. inflate creates the tree and passes it to bind. bind looks up the ComposeView and
 * throws a NullPointerException naming the id when it is absent; otherwise it builds the binding,
 * storing the root twice, as rootView and as smartRefreshLayout.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ComposeView composeMineView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentMineBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ComposeView composeMineView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.composeMineView = composeMineView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent, if given, only supplies layout params, and
    // attaches by hand below; with attachToParent true and parent null, parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labelled block to the throw below, with id still holding
    // the resource that was looked up, so the message ends in something like id/compose_mine_view.
    missingId: {
      id = R.id.compose_mine_view;
      ComposeView composeMineView = ViewBindings.findChildViewById(rootView, id);
      if (composeMineView == null) {
        break missingId;
      }

      // The root view is itself the refresh layout; a root of any other type throws
      // ClassCastException here.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentMineBinding((SmartRefreshLayout) rootView, composeMineView,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
