/*
 * Binds the game_floating_setting layout. bind checks for two required children, an image view and
 * then an overlay text view, and builds the holder only when both exist. The RelativeLayout root
 * is exposed both as floatingControlsPanel and through getRoot, which are the same object.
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

public final class GameFloatingSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout floatingControlsPanel;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView overlayText;

  private GameFloatingSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout floatingControlsPanel, @NonNull ImageView ivSetting,
      @NonNull TextView overlayText) {
    this.rootView = rootView;
    this.floatingControlsPanel = floatingControlsPanel;
    this.ivSetting = ivSetting;
    this.overlayText = overlayText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameFloatingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameFloatingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate reaches here with a null parent and false, giving a detached root
    // with no parent layout params.
    View root = inflater.inflate(R.layout.game_floating_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameFloatingSettingBinding bind(@NonNull View rootView) {
    RelativeLayout floatingControlsPanel = (RelativeLayout) rootView;

    int id;
    // Lookups run in field order, and the first missing view ends the block, so the exception
    // names only that one and later ids are never checked. For example, with iv_setting present
    // and overlayText absent, id holds R.id.overlayText when the throw runs.
    missingId: {
      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.overlayText;
      TextView overlayText = ViewBindings.findChildViewById(rootView, id);
      if (overlayText == null) {
        break missingId;
      }

      return new GameFloatingSettingBinding((RelativeLayout) rootView, floatingControlsPanel,
          ivSetting, overlayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
