/*
 * Gives typed access to the feedback layout's views. Both inflate overloads end in bind, which
 * finds the ComposeView and the toolbar below the root and throws if either is absent. A binding
 * exists only with both views in place, so its public fields are never null, and getRoot hands
 * back the LinearLayout to display.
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
 * Holds the toolbar and ComposeView of R.layout.fragment_feedback under a LinearLayout root.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeFeedbackView;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeFeedbackView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.composeFeedbackView = composeFeedbackView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so a container's layout params are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the parent-derived layout params, and bind
    // still gets the root view. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ComposeView is checked before the toolbar. If both are missing, only
      // compose_feedback_view is named.
      id = R.id.compose_feedback_view;
      // Only descendants of the root are searched, not the root view itself.
      ComposeView composeFeedbackView = ViewBindings.findChildViewById(rootView, id);
      if (composeFeedbackView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws a ClassCastException.
      return new FragmentFeedbackBinding((LinearLayout) rootView, composeFeedbackView,
          toolbar);
    }
    // The full resource name, such as one ending in :id/compose_feedback_view, identifies which
    // required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
