/*
 * Wraps the view tree of the game_floating_key_board_up_button layout in a typed holder. inflate
 * builds the tree and hands its root to bind, which looks up the one required child image view and
 * throws if it is absent. The panel field and the private root field refer to the same
 * RelativeLayout object.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

public final class GameFloatingKeyBoardUpButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout floatingControlsPanel;

  @NonNull
  public final ImageView ivFabMouseRight;

  private GameFloatingKeyBoardUpButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout floatingControlsPanel, @NonNull ImageView ivFabMouseRight) {
    this.rootView = rootView;
    this.floatingControlsPanel = floatingControlsPanel;
    this.ivFabMouseRight = ivFabMouseRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameFloatingKeyBoardUpButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameFloatingKeyBoardUpButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without adding
    // the view. The add happens below only on request, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.game_floating_key_board_up_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameFloatingKeyBoardUpButtonBinding bind(@NonNull View rootView) {
    RelativeLayout floatingControlsPanel = (RelativeLayout) rootView;

    int id;
    // Leaving this block by break skips the return and reaches the throw, with id still naming the
    // lookup that failed.
    missingId: {
      id = R.id.iv_fab_mouse_right;
      ImageView ivFabMouseRight = ViewBindings.findChildViewById(rootView, id);
      if (ivFabMouseRight == null) {
        break missingId;
      }

      return new GameFloatingKeyBoardUpButtonBinding((RelativeLayout) rootView,
          floatingControlsPanel, ivFabMouseRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
