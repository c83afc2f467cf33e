/*
 * Binds the keyboard_numpad layout, a ConstraintLayout root with two GridLayout panels, leftPanel
 * and rightPanel. inflate builds the tree and delegates to bind. bind finds both panels below the
 * root and builds the binding only when both exist; otherwise it throws with the missing panel's
 * resource name.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

public final class KeyboardNumpadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridLayout leftPanel;

  @NonNull
  public final GridLayout rightPanel;

  /**
   * Reached only from bind after both panels are found, so both fields are non-null for the
   * object's lifetime.
   */
  private KeyboardNumpadBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout leftPanel, @NonNull GridLayout rightPanel) {
    this.rootView = rootView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardNumpadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardNumpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keyboard_numpad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardNumpadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If leftPanel is absent, the search stops there and the message names leftPanel even when
    // rightPanel is also absent.
    missingId: {
      id = R.id.leftPanel;
      GridLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      GridLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws.
      return new KeyboardNumpadBinding((ConstraintLayout) rootView, leftPanel, rightPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
