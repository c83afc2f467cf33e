/*
 * Binds the game_floating_button_right layout, a relative layout root holding an image view and a
 * text view, with the same field set and lookup sequence as the left-button binding in this
 * package. The root doubles as floatingControlsPanel. bind then finds iv_fab_mouse_right and
 * tv_fab_Text, returning the binding only if both exist.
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

public final class GameFloatingButtonRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout floatingControlsPanel;

  @NonNull
  public final ImageView ivFabMouseRight;

  @NonNull
  public final TextView tvFabText;

  private GameFloatingButtonRightBinding(@NonNull RelativeLayout rootView,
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
  public static GameFloatingButtonRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameFloatingButtonRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but never attached by the inflater. The branch below
    // adds it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.game_floating_button_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameFloatingButtonRightBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Taken from rootView itself, so this step cannot fail on a missing ID. Only its cast can
      // throw, as ClassCastException, when the root is not a RelativeLayout.
      RelativeLayout floatingControlsPanel = (RelativeLayout) rootView;

      id = R.id.iv_fab_mouse_right;
      ImageView ivFabMouseRight = ViewBindings.findChildViewById(rootView, id);
      if (ivFabMouseRight == null) {
        break missingId;
      }

      id = R.id.tv_fab_Text;
      TextView tvFabText = ViewBindings.findChildViewById(rootView, id);
      if (tvFabText == null) {
        break missingId;
      }

      return new GameFloatingButtonRightBinding((RelativeLayout) rootView, floatingControlsPanel,
          ivFabMouseRight, tvFabText);
    }
    // The message is the fixed prefix followed by the package:type/entry name of the child that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
