/*
 * Gives typed access to the certification layout's views. inflate builds the view tree and passes
 * its root to bind. bind looks up the ComposeView and the toolbar below that root and creates a
 * binding only when both are found. Code that already holds an inflated tree can call bind
 * directly, and getRoot returns the LinearLayout that is shown.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the toolbar and ComposeView of R.layout.fragment_certification under a LinearLayout root.
 */
public final class FragmentCertificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeCertificationView;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeCertificationView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.composeCertificationView = composeCertificationView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards, so it still takes its layout params from
    // the parent while bind receives the root itself and not the parent. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ComposeView is checked before the toolbar. If both are missing, only
      // compose_certification_view is named.
      id = R.id.compose_certification_view;
      // The lookup searches the root's descendants, so ids placed on the root itself are not found
      // here.
      ComposeView composeCertificationView = ViewBindings.findChildViewById(rootView, id);
      if (composeCertificationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws a ClassCastException.
      return new FragmentCertificationBinding((LinearLayout) rootView, composeCertificationView,
          toolbar);
    }
    // getResourceName returns the package:type/entry form, so the message names the view, for
    // example ending in :id/toolbar, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
