/*
 * Wraps the layout_setting_item view tree, whose RelativeLayout root holds an ImageView, a
 * RadioButton named ivSelected and a TextView. Callers use inflate, which passes the root to bind;
 * bind either finds all three by ID or throws, naming the first missing one.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

public final class LayoutSettingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final RadioButton ivSelected;

  @NonNull
  public final TextView tvSettingName;

  /**
   * Private; bind is the only caller and has already checked all three views for null.
   */
  private LayoutSettingItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivInfo,
      @NonNull RadioButton ivSelected, @NonNull TextView tvSettingName) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.ivSelected = ivSelected;
    this.tvSettingName = tvSettingName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false so that bind receives the inflated root; attaching, if
    // requested, is done by addView.
    View root = inflater.inflate(R.layout.layout_setting_item, parent, false);
    // A true attachToParent needs a non-null parent; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below with id still set to that view's ID; only when all
    // three are found is a binding returned.
    missingId: {
      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      RadioButton ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_setting_name;
      TextView tvSettingName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new LayoutSettingItemBinding((RelativeLayout) rootView, ivInfo, ivSelected,
          tvSettingName);
    }
    // getResourceName gives the package:type/entry form, so a missing iv_selected ends the message
    // with id/iv_selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
