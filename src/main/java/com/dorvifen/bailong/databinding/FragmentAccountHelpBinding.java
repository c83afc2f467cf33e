/*
 * Binds the fragment_account_help layout, a FrameLayout root around a single ComposeView. inflate
 * creates the views and passes them to bind. bind checks that compose_account_help_view exists and
 * otherwise throws with its resource name.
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

public final class FragmentAccountHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeAccountHelpView;

  private FragmentAccountHelpBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeAccountHelpView) {
    this.rootView = rootView;
    this.composeAccountHelpView = composeAccountHelpView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; attaching is left to addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountHelpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With a single lookup, a break can only mean compose_account_help_view was not found.
    missingId: {
      id = R.id.compose_account_help_view;
      ComposeView composeAccountHelpView = ViewBindings.findChildViewById(rootView, id);
      if (composeAccountHelpView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type throws ClassCastException here.
      return new FragmentAccountHelpBinding((FrameLayout) rootView, composeAccountHelpView);
    }
    // The resource name of the missing id goes into the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
