/*
 * Gives typed access to the views of the activity_hin2n_main_old layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each required child by id, stops
 * at the first one that is absent and throws, and otherwise stores them all in one immutable
 * instance. rootView and activityMain refer to the same RelativeLayout, and getRoot returns it for
 * setContentView or for adding to a container.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

public final class ActivityHin2nMainOldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is the very object also held in
   * rootView.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView ivConnectBtn;

  @NonNull
  public final RelativeLayout rlCurrentSetting;

  @NonNull
  public final RelativeLayout rlCurrentSettingItem;

  @NonNull
  public final TextView tvCurrentSetting;

  @NonNull
  public final TextView tvCurrentSettingName;

  @NonNull
  public final TextView tvSupernodeDisconnectNote;

  private ActivityHin2nMainOldBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull Button btnAction,
      @NonNull ImageView ivConnectBtn, @NonNull RelativeLayout rlCurrentSetting,
      @NonNull RelativeLayout rlCurrentSettingItem, @NonNull TextView tvCurrentSetting,
      @NonNull TextView tvCurrentSettingName, @NonNull TextView tvSupernodeDisconnectNote) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.btnAction = btnAction;
    this.ivConnectBtn = ivConnectBtn;
    this.rlCurrentSetting = rlCurrentSetting;
    this.rlCurrentSettingItem = rlCurrentSettingItem;
    this.tvCurrentSetting = tvCurrentSetting;
    this.tvCurrentSettingName = tvCurrentSettingName;
    this.tvSupernodeDisconnectNote = tvSupernodeDisconnectNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHin2nMainOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHin2nMainOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes become params for that parent type, while
    // false here means attaching happens only through addView below; attachToParent true with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_hin2n_main_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHin2nMainOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so on a break id still holds the one not found; checks
    // run in field order and only the first missing view is reported, e.g. with btn_action and
    // iv_connect_btn both absent the message names btn_action.
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before any child
      // lookup runs.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_connect_btn;
      ImageView ivConnectBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectBtn == null) {
        break missingId;
      }

      id = R.id.rl_current_setting;
      RelativeLayout rlCurrentSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrentSetting == null) {
        break missingId;
      }

      id = R.id.rl_current_setting_item;
      RelativeLayout rlCurrentSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrentSettingItem == null) {
        break missingId;
      }

      id = R.id.tv_current_setting;
      TextView tvCurrentSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSetting == null) {
        break missingId;
      }

      id = R.id.tv_current_setting_name;
      TextView tvCurrentSettingName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSettingName == null) {
        break missingId;
      }

      id = R.id.tv_supernode_disconnect_note;
      TextView tvSupernodeDisconnectNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSupernodeDisconnectNote == null) {
        break missingId;
      }

      return new ActivityHin2nMainOldBinding((RelativeLayout) rootView, activityMain, btnAction,
          ivConnectBtn, rlCurrentSetting, rlCurrentSettingItem, tvCurrentSetting,
          tvCurrentSettingName, tvSupernodeDisconnectNote);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
