/*
 * Binds the game_floating_ball layout, whose relative layout root carries an image view and a text
 * view. bind exposes the root twice, as rootView for getRoot and as floatingControlsPanel. It then
 * looks up iv_fab_ball and tv_fab_Text, throwing with the resource name of the first one missing.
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

public final class GameFloatingBallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here rather than searching for a child, so
   * this field can never be reported missing.
   */
  @NonNull
  public final RelativeLayout floatingControlsPanel;

  @NonNull
  public final ImageView ivFabBall;

  @NonNull
  public final TextView tvFabText;

  private GameFloatingBallBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout floatingControlsPanel, @NonNull ImageView ivFabBall,
      @NonNull TextView tvFabText) {
    this.rootView = rootView;
    this.floatingControlsPanel = floatingControlsPanel;
    this.ivFabBall = ivFabBall;
    this.tvFabText = tvFabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameFloatingBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameFloatingBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_floating_ball, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, since the root is
    // added to parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameFloatingBallBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when both children exist.
      RelativeLayout floatingControlsPanel = (RelativeLayout) rootView;

      id = R.id.iv_fab_ball;
      ImageView ivFabBall = ViewBindings.findChildViewById(rootView, id);
      if (ivFabBall == null) {
        break missingId;
      }

      id = R.id.tv_fab_Text;
      TextView tvFabText = ViewBindings.findChildViewById(rootView, id);
      if (tvFabText == null) {
        break missingId;
      }

      return new GameFloatingBallBinding((RelativeLayout) rootView, floatingControlsPanel,
          ivFabBall, tvFabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
