/*
 * Holds references into the game_floating_button_left layout: the relative layout root, an image
 * view with ID iv_fab_mouse_right and a text view with ID tv_fab_Text. bind reuses the root as
 * floatingControlsPanel, then resolves the two children in that order. The constructor runs only
 * once both are found; otherwise a NullPointerException names the missing ID.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

public final class GameFloatingButtonLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root itself, cast in bind, so it equals getRoot() and needs no lookup of its
   * own.
   */
  @NonNull
  public final RelativeLayout floatingControlsPanel;

  @NonNull
  public final ImageView ivFabMouseRight;

  @NonNull
  public final TextView tvFabText;

  private GameFloatingButtonLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout floatingControlsPanel, @NonNull ImageView ivFabMouseRight,
      @NonNull TextView tvFabText) {
    this.rootView = rootView;
    this.floatingControlsPanel = floatingControlsPanel;
    this.ivFabMouseRight = ivFabMouseRight;
    this.tvFabText = tvFabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameFloatingButtonLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent. The returned root is
    // detached and is for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameFloatingButtonLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_floating_button_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameFloatingButtonLeftBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any child is searched, so a root of another type throws
      // ClassCastException regardless of which children exist.
      RelativeLayout floatingControlsPanel = (RelativeLayout) rootView;

      id = R.id.iv_fab_mouse_right;
      ImageView ivFabMouseRight = ViewBindings.findChildViewById(rootView, id);
      if (ivFabMouseRight == null) {
        break missingId;
      }

      // When iv_fab_mouse_right is present but tv_fab_Text is not, id already holds tv_fab_Text,
      // so that is the name reported.
      id = R.id.tv_fab_Text;
      TextView tvFabText = ViewBindings.findChildViewById(rootView, id);
      if (tvFabText == null) {
        break missingId;
      }

      return new GameFloatingButtonLeftBinding((RelativeLayout) rootView, floatingControlsPanel,
          ivFabMouseRight, tvFabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
