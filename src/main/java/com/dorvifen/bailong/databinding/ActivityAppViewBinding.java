/*
 * Gives typed access to the views of the activity_app_view layout: a fragment container, a list
 * title, a "no PC found" panel and a loading bar, all under a RelativeLayout root. inflate creates
 * the layout unattached, adds it to the parent when asked, and binds the result. bind looks up the
 * four children in order and throws a NullPointerException naming the first missing ID, so it
 * returns only when all four are present.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

public final class ActivityAppViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout appFragmentContainer;

  @NonNull
  public final TextView appListText;

  @NonNull
  public final RelativeLayout noPcFoundLayout;

  @NonNull
  public final ProgressBar pcsLoading;

  private ActivityAppViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout appFragmentContainer, @NonNull TextView appListText,
      @NonNull RelativeLayout noPcFoundLayout, @NonNull ProgressBar pcsLoading) {
    this.rootView = rootView;
    this.appFragmentContainer = appFragmentContainer;
    this.appListText = appListText;
    this.noPcFoundLayout = noPcFoundLayout;
    this.pcsLoading = pcsLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and does not attach, leaving the caller to
    // place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToParent is applied through addView
    // afterwards, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppViewBinding bind(@NonNull View rootView) {
    int id;
    // The order is appFragmentContainer, appListText, no_pc_found_layout, then pcs_loading. A
    // break leaves id on the failed entry. For example, a layout without pcs_loading passes the
    // first three lookups and then reports pcs_loading.
    missingId: {
      id = R.id.appFragmentContainer;
      FrameLayout appFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (appFragmentContainer == null) {
        break missingId;
      }

      id = R.id.appListText;
      TextView appListText = ViewBindings.findChildViewById(rootView, id);
      if (appListText == null) {
        break missingId;
      }

      id = R.id.no_pc_found_layout;
      // This RelativeLayout is a child found by ID and is distinct from the root, which is also a
      // RelativeLayout.
      RelativeLayout noPcFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPcFoundLayout == null) {
        break missingId;
      }

      id = R.id.pcs_loading;
      ProgressBar pcsLoading = ViewBindings.findChildViewById(rootView, id);
      if (pcsLoading == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout, or a
      // ClassCastException is thrown.
      return new ActivityAppViewBinding((RelativeLayout) rootView, appFragmentContainer,
          appListText, noPcFoundLayout, pcsLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
