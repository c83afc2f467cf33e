/*
 * Gives typed access to the setting layout's views. Its root is itself the refreshing container,
 * so bind looks up only the ComposeView below that root and takes the container from the root
 * directly. inflate creates the tree and forwards the root to bind. A binding exists only when the
 * ComposeView was found.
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

/**
 * Holds typed references for R.layout.fragment_setting, whose root is a SmartRefreshLayout wrapping
 * one ComposeView.
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ComposeView composeSettingView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentSettingBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ComposeView composeSettingView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.composeSettingView = composeSettingView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container, so it receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards, so bind gets the root rather than the
    // parent. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ComposeView is the only view that is looked up, so it is the only id that can be
      // reported missing.
      id = R.id.compose_setting_view;
      ComposeView composeSettingView = ViewBindings.findChildViewById(rootView, id);
      if (composeSettingView == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it needs no lookup. A root of another type
      // throws a ClassCastException here, before any binding is built.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      // rootView and smartRefreshLayout refer to the same object, so getRoot and the public field
      // return the same view.
      return new FragmentSettingBinding((SmartRefreshLayout) rootView, composeSettingView,
          smartRefreshLayout);
    }
    // The resource name, ending in :id/compose_setting_view, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
