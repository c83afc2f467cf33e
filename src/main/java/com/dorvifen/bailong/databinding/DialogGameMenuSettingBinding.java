/*
 * Holds direct references to every view of the dialog_game_menu_setting layout, so code driving
 * that dialog can read and change its check boxes, radio buttons, radio groups, seek bar and text
 * views without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or hand an already inflated view to bind, and both paths end in bind. bind finds each
 * view by resource ID and only then calls the private constructor, which just stores what was
 * found. Every public field of an instance is therefore non-null and fixed for its lifetime. A
 * layout lacking any expected ID, or whose root is not a LinearLayout, makes bind throw instead of
 * returning a partial binding.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

/**
 * Implements ViewBinding so generic code can reach the dialog's root through getRoot; it keeps no
 * state beyond the view references, each assigned exactly once in the constructor.
 */
public final class DialogGameMenuSettingBinding implements ViewBinding {
  /**
   * The view that bind received, kept as a LinearLayout; it is private, so callers reach it only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.btn_game_audio_mute; like every public field here it is final and set only by
   * the constructor, so callers may keep the reference but cannot replace it.
   */
  @NonNull
  public final CheckBox btnGameAudioMute;

  @NonNull
  public final CheckBox btnGameFloatBall;

  @NonNull
  public final CheckBox btnGameFloatBallPostion;

  @NonNull
  public final CheckBox btnGameForceGyro;

  @NonNull
  public final CheckBox btnGameForceGyroLeftTrgger;

  @NonNull
  public final CheckBox btnGameForceGyroSwitch;

  @NonNull
  public final CheckBox btnGameLiteClick;

  @NonNull
  public final CheckBox btnGameLiteExt;

  @NonNull
  public final CheckBox btnGameRumbleForce;

  @NonNull
  public final CheckBox btnGameRumbleForceStop;

  @NonNull
  public final CheckBox btnGameRumbleHud;

  /**
   * Found under R.id.ibtn_back; the touch dialog's binding looks up the same ID in its own
   * inflated layout, so the two bindings hold separate button objects.
   */
  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final RadioButton rbtGameSettingControl1;

  @NonNull
  public final RadioButton rbtGameSettingControl2;

  @NonNull
  public final RadioButton rbtGameSettingControl3;

  @NonNull
  public final RadioButton rbtGameSettingControl4;

  @NonNull
  public final RadioButton rbtGameSettingFloatBall1;

  @NonNull
  public final RadioButton rbtGameSettingFloatBall2;

  @NonNull
  public final RadioButton rbtGameSettingFloatBall3;

  @NonNull
  public final RadioButton rbtGameSettingTouch1;

  @NonNull
  public final RadioButton rbtGameSettingTouch2;

  @NonNull
  public final RadioButton rbtGameSettingTouch3;

  @NonNull
  public final RadioButton rbtGameSettingTouch4;

  /**
   * bind looks this group up only after all eleven radio buttons, so a layout missing both one of
   * those buttons and this group reports the button's ID.
   */
  @NonNull
  public final RadioGroup rgGameSettingControl;

  @NonNull
  public final RadioGroup rgGameSettingFloatBall;

  @NonNull
  public final RadioGroup rgGameSettingTouch;

  /**
   * Only a reference; this class sets no listener, range or progress on it, so any handling of its
   * value is left to the code using the binding.
   */
  @NonNull
  public final SeekBar sbGameSettingPrefZoom;

  @NonNull
  public final TextView txGameSettingPrefZoom;

  @NonNull
  public final TextView txTitle;

  private DialogGameMenuSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox btnGameAudioMute, @NonNull CheckBox btnGameFloatBall,
      @NonNull CheckBox btnGameFloatBallPostion, @NonNull CheckBox btnGameForceGyro,
      @NonNull CheckBox btnGameForceGyroLeftTrgger, @NonNull CheckBox btnGameForceGyroSwitch,
      @NonNull CheckBox btnGameLiteClick, @NonNull CheckBox btnGameLiteExt,
      @NonNull CheckBox btnGameRumbleForce, @NonNull CheckBox btnGameRumbleForceStop,
      @NonNull CheckBox btnGameRumbleHud, @NonNull ImageButton ibtnBack,
      @NonNull RadioButton rbtGameSettingControl1, @NonNull RadioButton rbtGameSettingControl2,
      @NonNull RadioButton rbtGameSettingControl3, @NonNull RadioButton rbtGameSettingControl4,
      @NonNull RadioButton rbtGameSettingFloatBall1, @NonNull RadioButton rbtGameSettingFloatBall2,
      @NonNull RadioButton rbtGameSettingFloatBall3, @NonNull RadioButton rbtGameSettingTouch1,
      @NonNull RadioButton rbtGameSettingTouch2, @NonNull RadioButton rbtGameSettingTouch3,
      @NonNull RadioButton rbtGameSettingTouch4, @NonNull RadioGroup rgGameSettingControl,
      @NonNull RadioGroup rgGameSettingFloatBall, @NonNull RadioGroup rgGameSettingTouch,
      @NonNull SeekBar sbGameSettingPrefZoom, @NonNull TextView txGameSettingPrefZoom,
      @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.btnGameAudioMute = btnGameAudioMute;
    this.btnGameFloatBall = btnGameFloatBall;
    this.btnGameFloatBallPostion = btnGameFloatBallPostion;
    this.btnGameForceGyro = btnGameForceGyro;
    this.btnGameForceGyroLeftTrgger = btnGameForceGyroLeftTrgger;
    this.btnGameForceGyroSwitch = btnGameForceGyroSwitch;
    this.btnGameLiteClick = btnGameLiteClick;
    this.btnGameLiteExt = btnGameLiteExt;
    this.btnGameRumbleForce = btnGameRumbleForce;
    this.btnGameRumbleForceStop = btnGameRumbleForceStop;
    this.btnGameRumbleHud = btnGameRumbleHud;
    this.ibtnBack = ibtnBack;
    this.rbtGameSettingControl1 = rbtGameSettingControl1;
    this.rbtGameSettingControl2 = rbtGameSettingControl2;
    this.rbtGameSettingControl3 = rbtGameSettingControl3;
    this.rbtGameSettingControl4 = rbtGameSettingControl4;
    this.rbtGameSettingFloatBall1 = rbtGameSettingFloatBall1;
    this.rbtGameSettingFloatBall2 = rbtGameSettingFloatBall2;
    this.rbtGameSettingFloatBall3 = rbtGameSettingFloatBall3;
    this.rbtGameSettingTouch1 = rbtGameSettingTouch1;
    this.rbtGameSettingTouch2 = rbtGameSettingTouch2;
    this.rbtGameSettingTouch3 = rbtGameSettingTouch3;
    this.rbtGameSettingTouch4 = rbtGameSettingTouch4;
    this.rgGameSettingControl = rgGameSettingControl;
    this.rgGameSettingFloatBall = rgGameSettingFloatBall;
    this.rgGameSettingTouch = rgGameSettingTouch;
    this.sbGameSettingPrefZoom = sbGameSettingPrefZoom;
    this.txGameSettingPrefZoom = txGameSettingPrefZoom;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameMenuSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root's layout parameters come from it, always with
   * attach set to false, then adds the root by hand when attachToParent is true. This keeps root
   * equal to the layout's own top view, which bind casts, rather than the parent that attach-true
   * inflation returns. A true attachToParent with a null parent fails with a NullPointerException
   * at addView.
   */
  @NonNull
  public static DialogGameMenuSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_game_menu_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required views in a fixed order, storing each ID in id before its lookup, so that
   * when a lookup returns null the break leaves id naming the first missing view. For example, if
   * btn_game_audio_mute is present but btn_game_float_ball is not, the block exits after the
   * second lookup with id equal to R.id.btn_game_float_ball, and the thrown message ends in that
   * ID's resource name.
   */
  @NonNull
  public static DialogGameMenuSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block ends in a return, so the code after it runs only when a break was taken, that is,
    // only when a lookup failed.
    missingId: {
      id = R.id.btn_game_audio_mute;
      // findChildViewById returns null rather than throwing when nothing under rootView carries
      // the ID, which is what each null check relies on.
      CheckBox btnGameAudioMute = ViewBindings.findChildViewById(rootView, id);
      if (btnGameAudioMute == null) {
        break missingId;
      }

      id = R.id.btn_game_float_ball;
      CheckBox btnGameFloatBall = ViewBindings.findChildViewById(rootView, id);
      if (btnGameFloatBall == null) {
        break missingId;
      }

      id = R.id.btn_game_float_ball_postion;
      CheckBox btnGameFloatBallPostion = ViewBindings.findChildViewById(rootView, id);
      if (btnGameFloatBallPostion == null) {
        break missingId;
      }

      id = R.id.btn_game_force_gyro;
      CheckBox btnGameForceGyro = ViewBindings.findChildViewById(rootView, id);
      if (btnGameForceGyro == null) {
        break missingId;
      }

      id = R.id.btn_game_force_gyro_left_trgger;
      CheckBox btnGameForceGyroLeftTrgger = ViewBindings.findChildViewById(rootView, id);
      if (btnGameForceGyroLeftTrgger == null) {
        break missingId;
      }

      id = R.id.btn_game_force_gyro_switch;
      CheckBox btnGameForceGyroSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnGameForceGyroSwitch == null) {
        break missingId;
      }

      id = R.id.btn_game_lite_click;
      CheckBox btnGameLiteClick = ViewBindings.findChildViewById(rootView, id);
      if (btnGameLiteClick == null) {
        break missingId;
      }

      id = R.id.btn_game_lite_ext;
      CheckBox btnGameLiteExt = ViewBindings.findChildViewById(rootView, id);
      if (btnGameLiteExt == null) {
        break missingId;
      }

      id = R.id.btn_game_rumble_force;
      CheckBox btnGameRumbleForce = ViewBindings.findChildViewById(rootView, id);
      if (btnGameRumbleForce == null) {
        break missingId;
      }

      id = R.id.btn_game_rumble_force_stop;
      CheckBox btnGameRumbleForceStop = ViewBindings.findChildViewById(rootView, id);
      if (btnGameRumbleForceStop == null) {
        break missingId;
      }

      id = R.id.btn_game_rumble_hud;
      CheckBox btnGameRumbleHud = ViewBindings.findChildViewById(rootView, id);
      if (btnGameRumbleHud == null) {
        break missingId;
      }

      id = R.id.ibtn_back;
      ImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.rbt_game_setting_control_1;
      RadioButton rbtGameSettingControl1 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameSettingControl1 == null) {
        break missingId;
      }

      id = R.id.rbt_game_setting_control_2;
      RadioButton rbtGameSettingControl2 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameSettingControl2 == null) {
        break missingId;
      }

      id = R.id.rbt_game_setting_control_3;
      RadioButton rbtGameSettingControl3 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameSettingControl3 == null) {
        break missingId;
      }

      id = R.id.rbt_game_setting_control_4;
      RadioButton rbtGameSettingControl4 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameSettingControl4 == null) {
        break missingId;
      }

      id = R.id.rbt_game_setting_float_ball_1;
      RadioButton rbtGameSettingFloatBall1 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameSettingFloatBall1 == null) {
        break missingId;
      }

      id = R.id.rbt_game_setting_float_ball_2;
      RadioButton rbtGameSettingFloatBall2 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameSettingFloatBall2 == null) {
        break missingId;
      }

      id = R.id.rbt_game_setting_float_ball_3;
      RadioButton rbtGameSettingFloatBall3 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameSettingFloatBall3 == null) {
        break missingId;
      }

      id = R.id.rbt_game_setting_touch_1;
      RadioButton rbtGameSettingTouch1 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameSettingTouch1 == null) {
        break missingId;
      }

      id = R.id.rbt_game_setting_touch_2;
      RadioButton rbtGameSettingTouch2 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameSettingTouch2 == null) {
        break missingId;
      }

      id = R.id.rbt_game_setting_touch_3;
      RadioButton rbtGameSettingTouch3 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameSettingTouch3 == null) {
        break missingId;
      }

      id = R.id.rbt_game_setting_touch_4;
      RadioButton rbtGameSettingTouch4 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameSettingTouch4 == null) {
        break missingId;
      }

      id = R.id.rg_game_setting_control;
      RadioGroup rgGameSettingControl = ViewBindings.findChildViewById(rootView, id);
      if (rgGameSettingControl == null) {
        break missingId;
      }

      id = R.id.rg_game_setting_float_ball;
      RadioGroup rgGameSettingFloatBall = ViewBindings.findChildViewById(rootView, id);
      if (rgGameSettingFloatBall == null) {
        break missingId;
      }

      id = R.id.rg_game_setting_touch;
      RadioGroup rgGameSettingTouch = ViewBindings.findChildViewById(rootView, id);
      if (rgGameSettingTouch == null) {
        break missingId;
      }

      id = R.id.sb_game_setting_pref_zoom;
      SeekBar sbGameSettingPrefZoom = ViewBindings.findChildViewById(rootView, id);
      if (sbGameSettingPrefZoom == null) {
        break missingId;
      }

      id = R.id.tx_game_setting_pref_zoom;
      TextView txGameSettingPrefZoom = ViewBindings.findChildViewById(rootView, id);
      if (txGameSettingPrefZoom == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is some other view type, even when every
      // child ID was found.
      return new DialogGameMenuSettingBinding((LinearLayout) rootView, btnGameAudioMute,
          btnGameFloatBall, btnGameFloatBallPostion, btnGameForceGyro, btnGameForceGyroLeftTrgger,
          btnGameForceGyroSwitch, btnGameLiteClick, btnGameLiteExt, btnGameRumbleForce,
          btnGameRumbleForceStop, btnGameRumbleHud, ibtnBack, rbtGameSettingControl1,
          rbtGameSettingControl2, rbtGameSettingControl3, rbtGameSettingControl4,
          rbtGameSettingFloatBall1, rbtGameSettingFloatBall2, rbtGameSettingFloatBall3,
          rbtGameSettingTouch1, rbtGameSettingTouch2, rbtGameSettingTouch3, rbtGameSettingTouch4,
          rgGameSettingControl, rgGameSettingFloatBall, rgGameSettingTouch, sbGameSettingPrefZoom,
          txGameSettingPrefZoom, txTitle);
    }
    // Turns the numeric ID into its resource name in the package:type/entry form, so the message
    // names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
