/*
 * Gives typed access to the activity_game layout's touch view, two text overlays and the
 * StreamView surface. Unlike the other bindings, its only inflate requires a parent: the layout is
 * inflated directly into that parent, and the parent itself becomes the binding's root. bind looks
 * up the four children and throws a NullPointerException naming the first missing ID.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;
import com.limelight.ui.StreamView;

public final class ActivityGameBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent the caller passes to inflate, not a
   * fixed layout type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View backgroundTouchView;

  @NonNull
  public final TextView notificationOverlay;

  @NonNull
  public final TextView performanceOverlay;

  @NonNull
  public final StreamView surfaceView;

  private ActivityGameBinding(@NonNull View rootView, @NonNull View backgroundTouchView,
      @NonNull TextView notificationOverlay, @NonNull TextView performanceOverlay,
      @NonNull StreamView surfaceView) {
    this.rootView = rootView;
    this.backgroundTouchView = backgroundTouchView;
    this.notificationOverlay = notificationOverlay;
    this.performanceOverlay = performanceOverlay;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a clear message, because the two-argument inflate below attaches into the
    // parent and bind then searches that parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Called with a non-null root, the two-argument inflate adds the inflated content to the
    // parent, so no separate addView is needed.
    inflater.inflate(R.layout.activity_game, parent);
    // Binding the parent rather than the returned view means the child lookups search the whole
    // parent, and getRoot returns the parent.
    return bind(parent);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order backgroundTouchView, notificationOverlay, performanceOverlay,
    // surfaceView. If, for example, only surfaceView is absent, the first three succeed and the
    // error names surfaceView.
    missingId: {
      id = R.id.backgroundTouchView;
      View backgroundTouchView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTouchView == null) {
        break missingId;
      }

      id = R.id.notificationOverlay;
      TextView notificationOverlay = ViewBindings.findChildViewById(rootView, id);
      if (notificationOverlay == null) {
        break missingId;
      }

      id = R.id.performanceOverlay;
      TextView performanceOverlay = ViewBindings.findChildViewById(rootView, id);
      if (performanceOverlay == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      StreamView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View that contains the four children can be bound.
      return new ActivityGameBinding(rootView, backgroundTouchView, notificationOverlay,
          performanceOverlay, surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
