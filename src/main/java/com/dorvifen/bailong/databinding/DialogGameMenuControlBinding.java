/*
 * Binds the dialog_game_menu_control layout to typed fields: inflate builds the tree from
 * R.layout.dialog_game_menu_control and passes its root to bind, which finds each required child
 * by id and builds the holder only when all are present. The root must be a LinearLayout. The
 * holder exposes CheckBoxes, Buttons, RadioButtons with their RadioGroup, SeekBars and TextViews
 * as public final fields and keeps no other state, so separate bindings of separate trees do not
 * affect each other.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Created only by bind through the private constructor, so each of its 25 child fields refers to a
 * view that was found under the root when binding ran.
 */
public final class DialogGameMenuControlBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nine btnGame CheckBoxes match btn_game_ ids, for example btnGameTriggerRumble to
   * R.id.btn_game_trigger_rumble; being final, each field keeps pointing at the CheckBox found at
   * binding time.
   */
  @NonNull
  public final CheckBox btnGameBattery;

  @NonNull
  public final CheckBox btnGameGrip;

  @NonNull
  public final CheckBox btnGameGyroscope;

  @NonNull
  public final CheckBox btnGameJoycon;

  @NonNull
  public final CheckBox btnGameShake;

  @NonNull
  public final CheckBox btnGameTrigger;

  @NonNull
  public final CheckBox btnGameTriggerRumble;

  @NonNull
  public final CheckBox btnGameUsb;

  @NonNull
  public final CheckBox btnGameUsbGyroscope;

  /**
   * A plain Button although the other btn-prefixed fields are CheckBoxes; the field type, not the
   * prefix, decides which class the element under R.id.btn_right must have.
   */
  @NonNull
  public final Button btnRight;

  /**
   * Bound to R.id.ibtn_back; a view of any class other than ImageButton or a subclass under that
   * id makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageButton ibtnBack;

  /**
   * Each RadioButton is found by its own id, R.id.rbt_game_control_ds5_1 through _4, directly
   * under the root and not through rgGameControlDs5; bind does not check that they sit inside that
   * group.
   */
  @NonNull
  public final RadioButton rbtGameControlDs51;

  @NonNull
  public final RadioButton rbtGameControlDs52;

  @NonNull
  public final RadioButton rbtGameControlDs53;

  @NonNull
  public final RadioButton rbtGameControlDs54;

  /**
   * Held as its own field, so callers can read or set the checked button on the group while also
   * keeping direct references to each RadioButton.
   */
  @NonNull
  public final RadioGroup rgGameControlDs5;

  /**
   * The SeekBar suffixes End, Frequency, Start and Strength recur on four TextViews below; bind
   * looks each up independently and ties no SeekBar to its TextView.
   */
  @NonNull
  public final SeekBar sbGameControlDs5End;

  @NonNull
  public final SeekBar sbGameControlDs5Frequency;

  @NonNull
  public final SeekBar sbGameControlDs5Start;

  @NonNull
  public final SeekBar sbGameControlDs5Strength;

  @NonNull
  public final TextView txGameControlDs5End;

  @NonNull
  public final TextView txGameControlDs5Frequency;

  @NonNull
  public final TextView txGameControlDs5Start;

  @NonNull
  public final TextView txGameControlDs5Strength;

  /**
   * Bound to R.id.tx_title; an id of that name in another layout is the same constant, so only
   * searching beneath this root keeps the lookup inside this layout.
   */
  @NonNull
  public final TextView txTitle;

  /**
   * Only assigns references and checks nothing, so it relies on bind's null checks; the parameter
   * order must line up with the arguments bind passes.
   */
  private DialogGameMenuControlBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox btnGameBattery, @NonNull CheckBox btnGameGrip,
      @NonNull CheckBox btnGameGyroscope, @NonNull CheckBox btnGameJoycon,
      @NonNull CheckBox btnGameShake, @NonNull CheckBox btnGameTrigger,
      @NonNull CheckBox btnGameTriggerRumble, @NonNull CheckBox btnGameUsb,
      @NonNull CheckBox btnGameUsbGyroscope, @NonNull Button btnRight,
      @NonNull ImageButton ibtnBack, @NonNull RadioButton rbtGameControlDs51,
      @NonNull RadioButton rbtGameControlDs52, @NonNull RadioButton rbtGameControlDs53,
      @NonNull RadioButton rbtGameControlDs54, @NonNull RadioGroup rgGameControlDs5,
      @NonNull SeekBar sbGameControlDs5End, @NonNull SeekBar sbGameControlDs5Frequency,
      @NonNull SeekBar sbGameControlDs5Start, @NonNull SeekBar sbGameControlDs5Strength,
      @NonNull TextView txGameControlDs5End, @NonNull TextView txGameControlDs5Frequency,
      @NonNull TextView txGameControlDs5Start, @NonNull TextView txGameControlDs5Strength,
      @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.btnGameBattery = btnGameBattery;
    this.btnGameGrip = btnGameGrip;
    this.btnGameGyroscope = btnGameGyroscope;
    this.btnGameJoycon = btnGameJoycon;
    this.btnGameShake = btnGameShake;
    this.btnGameTrigger = btnGameTrigger;
    this.btnGameTriggerRumble = btnGameTriggerRumble;
    this.btnGameUsb = btnGameUsb;
    this.btnGameUsbGyroscope = btnGameUsbGyroscope;
    this.btnRight = btnRight;
    this.ibtnBack = ibtnBack;
    this.rbtGameControlDs51 = rbtGameControlDs51;
    this.rbtGameControlDs52 = rbtGameControlDs52;
    this.rbtGameControlDs53 = rbtGameControlDs53;
    this.rbtGameControlDs54 = rbtGameControlDs54;
    this.rgGameControlDs5 = rgGameControlDs5;
    this.sbGameControlDs5End = sbGameControlDs5End;
    this.sbGameControlDs5Frequency = sbGameControlDs5Frequency;
    this.sbGameControlDs5Start = sbGameControlDs5Start;
    this.sbGameControlDs5Strength = sbGameControlDs5Strength;
    this.txGameControlDs5End = txGameControlDs5End;
    this.txGameControlDs5Frequency = txGameControlDs5Frequency;
    this.txGameControlDs5Start = txGameControlDs5Start;
    this.txGameControlDs5Strength = txGameControlDs5Strength;
    this.txTitle = txTitle;
  }

  /**
   * Returns the LinearLayout given to bind, the top of the tree every field lies under.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root receives no container-generated
   * layout parameters and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static DialogGameMenuControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because parent.addView is then called
   * on it.
   */
  @NonNull
  public static DialogGameMenuControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value as the layout's own root instead of parent, which bind
    // needs for its LinearLayout cast and its search, while a non-null parent still provides
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_game_menu_control, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same placement as attaching during it, without losing
      // the reference to the inflated root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException for the first missing id, or ClassCastException when rootView
   * is not a LinearLayout or a found view's class does not fit its field.
   */
  @NonNull
  public static DialogGameMenuControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is assigned just before each search, it still holds the failed id after a break;
    // falling past the block is possible only through a break, as the block ends in a return.
    missingId: {
      // Order matters for the report: with R.id.btn_game_grip and R.id.tx_title both absent, only
      // btn_game_grip is named, since the first miss stops all later lookups.
      id = R.id.btn_game_battery;
      CheckBox btnGameBattery = ViewBindings.findChildViewById(rootView, id);
      if (btnGameBattery == null) {
        break missingId;
      }

      id = R.id.btn_game_grip;
      CheckBox btnGameGrip = ViewBindings.findChildViewById(rootView, id);
      if (btnGameGrip == null) {
        break missingId;
      }

      id = R.id.btn_game_gyroscope;
      CheckBox btnGameGyroscope = ViewBindings.findChildViewById(rootView, id);
      if (btnGameGyroscope == null) {
        break missingId;
      }

      id = R.id.btn_game_joycon;
      CheckBox btnGameJoycon = ViewBindings.findChildViewById(rootView, id);
      if (btnGameJoycon == null) {
        break missingId;
      }

      id = R.id.btn_game_shake;
      CheckBox btnGameShake = ViewBindings.findChildViewById(rootView, id);
      if (btnGameShake == null) {
        break missingId;
      }

      id = R.id.btn_game_trigger;
      CheckBox btnGameTrigger = ViewBindings.findChildViewById(rootView, id);
      if (btnGameTrigger == null) {
        break missingId;
      }

      id = R.id.btn_game_trigger_rumble;
      CheckBox btnGameTriggerRumble = ViewBindings.findChildViewById(rootView, id);
      if (btnGameTriggerRumble == null) {
        break missingId;
      }

      id = R.id.btn_game_usb;
      CheckBox btnGameUsb = ViewBindings.findChildViewById(rootView, id);
      if (btnGameUsb == null) {
        break missingId;
      }

      id = R.id.btn_game_usb_gyroscope;
      CheckBox btnGameUsbGyroscope = ViewBindings.findChildViewById(rootView, id);
      if (btnGameUsbGyroscope == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.ibtn_back;
      ImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.rbt_game_control_ds5_1;
      RadioButton rbtGameControlDs51 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameControlDs51 == null) {
        break missingId;
      }

      id = R.id.rbt_game_control_ds5_2;
      RadioButton rbtGameControlDs52 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameControlDs52 == null) {
        break missingId;
      }

      id = R.id.rbt_game_control_ds5_3;
      RadioButton rbtGameControlDs53 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameControlDs53 == null) {
        break missingId;
      }

      id = R.id.rbt_game_control_ds5_4;
      RadioButton rbtGameControlDs54 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameControlDs54 == null) {
        break missingId;
      }

      // Looked up after its four RadioButtons, so a layout that has the buttons but lacks the
      // group reports rg_game_control_ds5 only once all four button lookups have passed.
      id = R.id.rg_game_control_ds5;
      RadioGroup rgGameControlDs5 = ViewBindings.findChildViewById(rootView, id);
      if (rgGameControlDs5 == null) {
        break missingId;
      }

      id = R.id.sb_game_control_ds5_end;
      SeekBar sbGameControlDs5End = ViewBindings.findChildViewById(rootView, id);
      if (sbGameControlDs5End == null) {
        break missingId;
      }

      id = R.id.sb_game_control_ds5_frequency;
      SeekBar sbGameControlDs5Frequency = ViewBindings.findChildViewById(rootView, id);
      if (sbGameControlDs5Frequency == null) {
        break missingId;
      }

      id = R.id.sb_game_control_ds5_start;
      SeekBar sbGameControlDs5Start = ViewBindings.findChildViewById(rootView, id);
      if (sbGameControlDs5Start == null) {
        break missingId;
      }

      id = R.id.sb_game_control_ds5_strength;
      SeekBar sbGameControlDs5Strength = ViewBindings.findChildViewById(rootView, id);
      if (sbGameControlDs5Strength == null) {
        break missingId;
      }

      id = R.id.tx_game_control_ds5_end;
      TextView txGameControlDs5End = ViewBindings.findChildViewById(rootView, id);
      if (txGameControlDs5End == null) {
        break missingId;
      }

      id = R.id.tx_game_control_ds5_frequency;
      TextView txGameControlDs5Frequency = ViewBindings.findChildViewById(rootView, id);
      if (txGameControlDs5Frequency == null) {
        break missingId;
      }

      id = R.id.tx_game_control_ds5_start;
      TextView txGameControlDs5Start = ViewBindings.findChildViewById(rootView, id);
      if (txGameControlDs5Start == null) {
        break missingId;
      }

      id = R.id.tx_game_control_ds5_strength;
      TextView txGameControlDs5Strength = ViewBindings.findChildViewById(rootView, id);
      if (txGameControlDs5Strength == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      // The root is cast only after all children were found; a root of another class raises
      // ClassCastException here.
      return new DialogGameMenuControlBinding((LinearLayout) rootView, btnGameBattery, btnGameGrip,
          btnGameGyroscope, btnGameJoycon, btnGameShake, btnGameTrigger, btnGameTriggerRumble,
          btnGameUsb, btnGameUsbGyroscope, btnRight, ibtnBack, rbtGameControlDs51,
          rbtGameControlDs52, rbtGameControlDs53, rbtGameControlDs54, rgGameControlDs5,
          sbGameControlDs5End, sbGameControlDs5Frequency, sbGameControlDs5Start,
          sbGameControlDs5Strength, txGameControlDs5End, txGameControlDs5Frequency,
          txGameControlDs5Start, txGameControlDs5Strength, txTitle);
    }
    // getResourceName converts the numeric id to its package:type/entry name for a readable
    // message; an id these resources do not know raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree without R.id.sb_game_control_ds5_start ends here with a message ending
    // in id/sb_game_control_ds5_start, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
