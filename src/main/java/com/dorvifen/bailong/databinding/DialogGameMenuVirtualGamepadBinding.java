/*
 * Connects the views of the dialog_game_menu_virtual_gamepad layout to typed, non-null fields, so
 * callers can reach each control without doing their own lookups. Either inflate overload builds
 * the view tree from that layout and passes it to bind. Callers that already hold an inflated tree
 * call bind directly. bind finds each required view by id beneath the root and hands all of them
 * to the private constructor. An instance holds only references, with no other state. If any
 * required view is absent, bind throws a NullPointerException naming the first missing id instead
 * of returning a partial binding.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * An instance can only come from bind, which checks all 45 looked-up views for null first, so no
 * public field is ever null and callers need no null checks. The fields are final, so a binding
 * points at the same view objects for its whole life, and a re-inflated layout needs a new
 * binding.
 */
public final class DialogGameMenuVirtualGamepadBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the View return type of ViewBinding to
   * LinearLayout. bind fills it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Neither the Button fields nor any other view here gets a listener or an initial state from
   * this class. All wiring is done by the code that holds the binding.
   */
  @NonNull
  public final Button btKeyboardList;

  @NonNull
  public final Button btnButtonSquare;

  @NonNull
  public final Button btnFreeRocker;

  /**
   * The RadioButton fields hold plain references. Which rg* RadioGroup each one sits in comes from
   * the layout and is not checked here, so code that reads a group's selection has to compare ids
   * itself.
   */
  @NonNull
  public final RadioButton btnGamePadSkin1;

  @NonNull
  public final RadioButton btnGamePadSkin2;

  @NonNull
  public final RadioButton btnGamePadSkin3;

  @NonNull
  public final RadioButton btnGameVirtualDisable;

  @NonNull
  public final RadioButton btnGameVirtualKeyColor1;

  @NonNull
  public final RadioButton btnGameVirtualKeyColor2;

  @NonNull
  public final RadioButton btnGameVirtualKeyColor3;

  @NonNull
  public final RadioButton btnGameVirtualKeyDisable;

  @NonNull
  public final RadioButton btnGameVirtualKeyFile1;

  @NonNull
  public final RadioButton btnGameVirtualKeyFile2;

  @NonNull
  public final RadioButton btnGameVirtualKeyFile3;

  @NonNull
  public final RadioButton btnGameVirtualKeyMove;

  @NonNull
  public final RadioButton btnGameVirtualKeyNomall;

  @NonNull
  public final RadioButton btnGameVirtualKeyScheme1;

  @NonNull
  public final RadioButton btnGameVirtualKeyScheme2;

  @NonNull
  public final RadioButton btnGameVirtualKeyScheme3;

  @NonNull
  public final RadioButton btnGameVirtualKeyScheme4;

  @NonNull
  public final RadioButton btnGameVirtualKeyScheme5;

  @NonNull
  public final RadioButton btnGameVirtualKeyZoom;

  @NonNull
  public final RadioButton btnGameVirtualMove;

  @NonNull
  public final RadioButton btnGameVirtualNomall;

  @NonNull
  public final RadioButton btnGameVirtualZoom;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final Button btnVibration;

  /**
   * The only ImageButton. As with every field, its declared type must match the view class used in
   * the layout, or bind fails with a ClassCastException at its lookup.
   */
  @NonNull
  public final ImageButton ibtnBack;

  /**
   * On these groups, RadioGroup.getCheckedRadioButtonId returns -1 when no button in the group is
   * checked, so callers reading a selection must handle that value.
   */
  @NonNull
  public final RadioGroup rgGamePadSkin;

  @NonNull
  public final RadioGroup rgGameVirtualKey;

  @NonNull
  public final RadioGroup rgGameVirtualKeyColor;

  @NonNull
  public final RadioGroup rgGameVirtualKeyFile;

  @NonNull
  public final RadioGroup rgGameVirtualKeyScheme;

  @NonNull
  public final RadioGroup rgGameVirtualPad;

  /**
   * Each SeekBar field has a TextView field with the same suffix, such as sbAdjustFreeRocker and
   * txAdjustFreeRocker. This class does not link them, so any label that follows a bar's progress
   * has to be updated by the caller.
   */
  @NonNull
  public final SeekBar sbAdjustFreeRocker;

  @NonNull
  public final SeekBar sbAdjustKeyboardAll;

  @NonNull
  public final SeekBar sbAdjustVirtualGamepad;

  @NonNull
  public final SeekBar sbGamepadScaleFactor;

  @NonNull
  public final SeekBar sbHeightKeyboardAll;

  @NonNull
  public final TextView txAdjustFreeRocker;

  @NonNull
  public final TextView txAdjustKeyboardAll;

  @NonNull
  public final TextView txAdjustVirtualGamepad;

  @NonNull
  public final TextView txGamepadScaleFactor;

  @NonNull
  public final TextView txHeightKeyboardAll;

  @NonNull
  public final TextView txTitle;

  /**
   * Private, so bind is the only way in and every argument has already passed a null check. The
   * parameters follow the fields' alphabetical order and many share a type. When a view is added
   * or removed, the field, this list, the assignments and bind's call must change together,
   * because a swapped pair of RadioButtons would still compile.
   */
  private DialogGameMenuVirtualGamepadBinding(@NonNull LinearLayout rootView,
      @NonNull Button btKeyboardList, @NonNull Button btnButtonSquare, @NonNull Button btnFreeRocker,
      @NonNull RadioButton btnGamePadSkin1, @NonNull RadioButton btnGamePadSkin2,
      @NonNull RadioButton btnGamePadSkin3, @NonNull RadioButton btnGameVirtualDisable,
      @NonNull RadioButton btnGameVirtualKeyColor1, @NonNull RadioButton btnGameVirtualKeyColor2,
      @NonNull RadioButton btnGameVirtualKeyColor3, @NonNull RadioButton btnGameVirtualKeyDisable,
      @NonNull RadioButton btnGameVirtualKeyFile1, @NonNull RadioButton btnGameVirtualKeyFile2,
      @NonNull RadioButton btnGameVirtualKeyFile3, @NonNull RadioButton btnGameVirtualKeyMove,
      @NonNull RadioButton btnGameVirtualKeyNomall, @NonNull RadioButton btnGameVirtualKeyScheme1,
      @NonNull RadioButton btnGameVirtualKeyScheme2,
      @NonNull RadioButton btnGameVirtualKeyScheme3,
      @NonNull RadioButton btnGameVirtualKeyScheme4,
      @NonNull RadioButton btnGameVirtualKeyScheme5, @NonNull RadioButton btnGameVirtualKeyZoom,
      @NonNull RadioButton btnGameVirtualMove, @NonNull RadioButton btnGameVirtualNomall,
      @NonNull RadioButton btnGameVirtualZoom, @NonNull Button btnRight,
      @NonNull Button btnVibration, @NonNull ImageButton ibtnBack,
      @NonNull RadioGroup rgGamePadSkin, @NonNull RadioGroup rgGameVirtualKey,
      @NonNull RadioGroup rgGameVirtualKeyColor, @NonNull RadioGroup rgGameVirtualKeyFile,
      @NonNull RadioGroup rgGameVirtualKeyScheme, @NonNull RadioGroup rgGameVirtualPad,
      @NonNull SeekBar sbAdjustFreeRocker, @NonNull SeekBar sbAdjustKeyboardAll,
      @NonNull SeekBar sbAdjustVirtualGamepad, @NonNull SeekBar sbGamepadScaleFactor,
      @NonNull SeekBar sbHeightKeyboardAll, @NonNull TextView txAdjustFreeRocker,
      @NonNull TextView txAdjustKeyboardAll, @NonNull TextView txAdjustVirtualGamepad,
      @NonNull TextView txGamepadScaleFactor, @NonNull TextView txHeightKeyboardAll,
      @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.btKeyboardList = btKeyboardList;
    this.btnButtonSquare = btnButtonSquare;
    this.btnFreeRocker = btnFreeRocker;
    this.btnGamePadSkin1 = btnGamePadSkin1;
    this.btnGamePadSkin2 = btnGamePadSkin2;
    this.btnGamePadSkin3 = btnGamePadSkin3;
    this.btnGameVirtualDisable = btnGameVirtualDisable;
    this.btnGameVirtualKeyColor1 = btnGameVirtualKeyColor1;
    this.btnGameVirtualKeyColor2 = btnGameVirtualKeyColor2;
    this.btnGameVirtualKeyColor3 = btnGameVirtualKeyColor3;
    this.btnGameVirtualKeyDisable = btnGameVirtualKeyDisable;
    this.btnGameVirtualKeyFile1 = btnGameVirtualKeyFile1;
    this.btnGameVirtualKeyFile2 = btnGameVirtualKeyFile2;
    this.btnGameVirtualKeyFile3 = btnGameVirtualKeyFile3;
    this.btnGameVirtualKeyMove = btnGameVirtualKeyMove;
    this.btnGameVirtualKeyNomall = btnGameVirtualKeyNomall;
    this.btnGameVirtualKeyScheme1 = btnGameVirtualKeyScheme1;
    this.btnGameVirtualKeyScheme2 = btnGameVirtualKeyScheme2;
    this.btnGameVirtualKeyScheme3 = btnGameVirtualKeyScheme3;
    this.btnGameVirtualKeyScheme4 = btnGameVirtualKeyScheme4;
    this.btnGameVirtualKeyScheme5 = btnGameVirtualKeyScheme5;
    this.btnGameVirtualKeyZoom = btnGameVirtualKeyZoom;
    this.btnGameVirtualMove = btnGameVirtualMove;
    this.btnGameVirtualNomall = btnGameVirtualNomall;
    this.btnGameVirtualZoom = btnGameVirtualZoom;
    this.btnRight = btnRight;
    this.btnVibration = btnVibration;
    this.ibtnBack = ibtnBack;
    this.rgGamePadSkin = rgGamePadSkin;
    this.rgGameVirtualKey = rgGameVirtualKey;
    this.rgGameVirtualKeyColor = rgGameVirtualKeyColor;
    this.rgGameVirtualKeyFile = rgGameVirtualKeyFile;
    this.rgGameVirtualKeyScheme = rgGameVirtualKeyScheme;
    this.rgGameVirtualPad = rgGameVirtualPad;
    this.sbAdjustFreeRocker = sbAdjustFreeRocker;
    this.sbAdjustKeyboardAll = sbAdjustKeyboardAll;
    this.sbAdjustVirtualGamepad = sbAdjustVirtualGamepad;
    this.sbGamepadScaleFactor = sbGamepadScaleFactor;
    this.sbHeightKeyboardAll = sbHeightKeyboardAll;
    this.txAdjustFreeRocker = txAdjustFreeRocker;
    this.txAdjustKeyboardAll = txAdjustKeyboardAll;
    this.txAdjustVirtualGamepad = txAdjustVirtualGamepad;
    this.txGamepadScaleFactor = txGamepadScaleFactor;
    this.txHeightKeyboardAll = txHeightKeyboardAll;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that bind received. Attaching it to a window or to a parent is up to
    // the caller.
    return rootView;
  }

  @NonNull
  public static DialogGameMenuVirtualGamepadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's layout_* attributes into layout
    // params. The three-argument overload takes a parent when one is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameMenuVirtualGamepadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent. parent is still passed so the root gets layout params that fit it, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.dialog_game_menu_virtual_gamepad, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Expects rootView to be the root of this layout: it must be a LinearLayout for the final cast,
   * and each id is searched among the views beneath it. Lookups run in the same alphabetical order
   * as the fields, and the first one that returns null ends the search.
   */
  @NonNull
  public static DialogGameMenuVirtualGamepadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // A labelled block lets each lookup keep its own typed local while sharing one failure exit.
    // The label does not clash with the String local of the same name below, because Java keeps
    // labels and variables in separate namespaces.
    missingId: {
      // id is overwritten before every lookup, so when a break happens it still holds the id that
      // just failed.
      id = R.id.bt_keyboard_list;
      // findChildViewById is generic and returns null when nothing under rootView has the id.
      // Assigning its result to Button adds a cast, so a view of another class at this id throws
      // ClassCastException here instead of yielding null.
      Button btKeyboardList = ViewBindings.findChildViewById(rootView, id);
      // break missingId leaves the labelled block, skips the remaining lookups and the return, and
      // continues at the error-reporting code after the block.
      if (btKeyboardList == null) {
        break missingId;
      }

      id = R.id.btn_button_square;
      Button btnButtonSquare = ViewBindings.findChildViewById(rootView, id);
      if (btnButtonSquare == null) {
        break missingId;
      }

      id = R.id.btn_free_rocker;
      Button btnFreeRocker = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeRocker == null) {
        break missingId;
      }

      id = R.id.btn_game_pad_skin_1;
      RadioButton btnGamePadSkin1 = ViewBindings.findChildViewById(rootView, id);
      if (btnGamePadSkin1 == null) {
        break missingId;
      }

      // For example, if only btn_game_pad_skin_2 and tx_title were missing, the search would stop
      // here and report btn_game_pad_skin_2, and tx_title would never be checked.
      id = R.id.btn_game_pad_skin_2;
      RadioButton btnGamePadSkin2 = ViewBindings.findChildViewById(rootView, id);
      if (btnGamePadSkin2 == null) {
        break missingId;
      }

      id = R.id.btn_game_pad_skin_3;
      RadioButton btnGamePadSkin3 = ViewBindings.findChildViewById(rootView, id);
      if (btnGamePadSkin3 == null) {
        break missingId;
      }

      id = R.id.btn_game_virtual_disable;
      RadioButton btnGameVirtualDisable = ViewBindings.findChildViewById(rootView, id);
      if (btnGameVirtualDisable == null) {
        break missingId;
      }

      id = R.id.btn_game_virtual_key_color_1;
      RadioButton btnGameVirtualKeyColor1 = ViewBindings.findChildViewById(rootView, id);
      if (btnGameVirtualKeyColor1 == null) {
        break missingId;
      }

      id = R.id.btn_game_virtual_key_color_2;
      RadioButton btnGameVirtualKeyColor2 = ViewBindings.findChildViewById(rootView, id);
      if (btnGameVirtualKeyColor2 == null) {
        break missingId;
      }

      id = R.id.btn_game_virtual_key_color_3;
      RadioButton btnGameVirtualKeyColor3 = ViewBindings.findChildViewById(rootView, id);
      if (btnGameVirtualKeyColor3 == null) {
        break missingId;
      }

      id = R.id.btn_game_virtual_key_disable;
      RadioButton btnGameVirtualKeyDisable = ViewBindings.findChildViewById(rootView, id);
      if (btnGameVirtualKeyDisable == null) {
        break missingId;
      }

      id = R.id.btn_game_virtual_key_file_1;
      RadioButton btnGameVirtualKeyFile1 = ViewBindings.findChildViewById(rootView, id);
      if (btnGameVirtualKeyFile1 == null) {
        break missingId;
      }

      id = R.id.btn_game_virtual_key_file_2;
      RadioButton btnGameVirtualKeyFile2 = ViewBindings.findChildViewById(rootView, id);
      if (btnGameVirtualKeyFile2 == null) {
        break missingId;
      }

      id = R.id.btn_game_virtual_key_file_3;
      RadioButton btnGameVirtualKeyFile3 = ViewBindings.findChildViewById(rootView, id);
      if (btnGameVirtualKeyFile3 == null) {
        break missingId;
      }

      id = R.id.btn_game_virtual_key_move;
      RadioButton btnGameVirtualKeyMove = ViewBindings.findChildViewById(rootView, id);
      if (btnGameVirtualKeyMove == null) {
        break missingId;
      }

      id = R.id.btn_game_virtual_key_nomall;
      RadioButton btnGameVirtualKeyNomall = ViewBindings.findChildViewById(rootView, id);
      if (btnGameVirtualKeyNomall == null) {
        break missingId;
      }

      // Each scheme button is required on its own, so a layout that has only four of the five
      // fails at the missing one.
      id = R.id.btn_game_virtual_key_scheme_1;
      RadioButton btnGameVirtualKeyScheme1 = ViewBindings.findChildViewById(rootView, id);
      if (btnGameVirtualKeyScheme1 == null) {
        break missingId;
      }

      id = R.id.btn_game_virtual_key_scheme_2;
      RadioButton btnGameVirtualKeyScheme2 = ViewBindings.findChildViewById(rootView, id);
      if (btnGameVirtualKeyScheme2 == null) {
        break missingId;
      }

      id = R.id.btn_game_virtual_key_scheme_3;
      RadioButton btnGameVirtualKeyScheme3 = ViewBindings.findChildViewById(rootView, id);
      if (btnGameVirtualKeyScheme3 == null) {
        break missingId;
      }

      id = R.id.btn_game_virtual_key_scheme_4;
      RadioButton btnGameVirtualKeyScheme4 = ViewBindings.findChildViewById(rootView, id);
      if (btnGameVirtualKeyScheme4 == null) {
        break missingId;
      }

      id = R.id.btn_game_virtual_key_scheme_5;
      RadioButton btnGameVirtualKeyScheme5 = ViewBindings.findChildViewById(rootView, id);
      if (btnGameVirtualKeyScheme5 == null) {
        break missingId;
      }

      id = R.id.btn_game_virtual_key_zoom;
      RadioButton btnGameVirtualKeyZoom = ViewBindings.findChildViewById(rootView, id);
      if (btnGameVirtualKeyZoom == null) {
        break missingId;
      }

      id = R.id.btn_game_virtual_move;
      RadioButton btnGameVirtualMove = ViewBindings.findChildViewById(rootView, id);
      if (btnGameVirtualMove == null) {
        break missingId;
      }

      id = R.id.btn_game_virtual_nomall;
      RadioButton btnGameVirtualNomall = ViewBindings.findChildViewById(rootView, id);
      if (btnGameVirtualNomall == null) {
        break missingId;
      }

      id = R.id.btn_game_virtual_zoom;
      RadioButton btnGameVirtualZoom = ViewBindings.findChildViewById(rootView, id);
      if (btnGameVirtualZoom == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btn_vibration;
      Button btnVibration = ViewBindings.findChildViewById(rootView, id);
      if (btnVibration == null) {
        break missingId;
      }

      id = R.id.ibtn_back;
      ImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnBack == null) {
        break missingId;
      }

      // The RadioGroups come after their buttons because of alphabetical order, not nesting.
      // findChildViewById searches the whole tree below rootView, so a button inside a group is
      // found directly.
      id = R.id.rg_game_pad_skin;
      RadioGroup rgGamePadSkin = ViewBindings.findChildViewById(rootView, id);
      if (rgGamePadSkin == null) {
        break missingId;
      }

      id = R.id.rg_game_virtual_key;
      RadioGroup rgGameVirtualKey = ViewBindings.findChildViewById(rootView, id);
      if (rgGameVirtualKey == null) {
        break missingId;
      }

      id = R.id.rg_game_virtual_key_color;
      RadioGroup rgGameVirtualKeyColor = ViewBindings.findChildViewById(rootView, id);
      if (rgGameVirtualKeyColor == null) {
        break missingId;
      }

      id = R.id.rg_game_virtual_key_file;
      RadioGroup rgGameVirtualKeyFile = ViewBindings.findChildViewById(rootView, id);
      if (rgGameVirtualKeyFile == null) {
        break missingId;
      }

      id = R.id.rg_game_virtual_key_scheme;
      RadioGroup rgGameVirtualKeyScheme = ViewBindings.findChildViewById(rootView, id);
      if (rgGameVirtualKeyScheme == null) {
        break missingId;
      }

      id = R.id.rg_game_virtual_pad;
      RadioGroup rgGameVirtualPad = ViewBindings.findChildViewById(rootView, id);
      if (rgGameVirtualPad == null) {
        break missingId;
      }

      // The SeekBars are only located here. Their max and progress come from the layout or from
      // later calls, not from bind.
      id = R.id.sb_adjust_free_rocker;
      SeekBar sbAdjustFreeRocker = ViewBindings.findChildViewById(rootView, id);
      if (sbAdjustFreeRocker == null) {
        break missingId;
      }

      id = R.id.sb_adjust_keyboard_all;
      SeekBar sbAdjustKeyboardAll = ViewBindings.findChildViewById(rootView, id);
      if (sbAdjustKeyboardAll == null) {
        break missingId;
      }

      id = R.id.sb_adjust_virtual_gamepad;
      SeekBar sbAdjustVirtualGamepad = ViewBindings.findChildViewById(rootView, id);
      if (sbAdjustVirtualGamepad == null) {
        break missingId;
      }

      id = R.id.sb_gamepad_scale_factor;
      SeekBar sbGamepadScaleFactor = ViewBindings.findChildViewById(rootView, id);
      if (sbGamepadScaleFactor == null) {
        break missingId;
      }

      id = R.id.sb_height_keyboard_all;
      SeekBar sbHeightKeyboardAll = ViewBindings.findChildViewById(rootView, id);
      if (sbHeightKeyboardAll == null) {
        break missingId;
      }

      id = R.id.tx_adjust_free_rocker;
      TextView txAdjustFreeRocker = ViewBindings.findChildViewById(rootView, id);
      if (txAdjustFreeRocker == null) {
        break missingId;
      }

      id = R.id.tx_adjust_keyboard_all;
      TextView txAdjustKeyboardAll = ViewBindings.findChildViewById(rootView, id);
      if (txAdjustKeyboardAll == null) {
        break missingId;
      }

      id = R.id.tx_adjust_virtual_gamepad;
      TextView txAdjustVirtualGamepad = ViewBindings.findChildViewById(rootView, id);
      if (txAdjustVirtualGamepad == null) {
        break missingId;
      }

      id = R.id.tx_gamepad_scale_factor;
      TextView txGamepadScaleFactor = ViewBindings.findChildViewById(rootView, id);
      if (txGamepadScaleFactor == null) {
        break missingId;
      }

      id = R.id.tx_height_keyboard_all;
      TextView txHeightKeyboardAll = ViewBindings.findChildViewById(rootView, id);
      if (txHeightKeyboardAll == null) {
        break missingId;
      }

      // tx_title is the last lookup, so reaching the return below means every one of the 45 views
      // was found.
      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root class throws
      // ClassCastException here, after all lookups have succeeded.
      return new DialogGameMenuVirtualGamepadBinding((LinearLayout) rootView, btKeyboardList,
          btnButtonSquare, btnFreeRocker, btnGamePadSkin1, btnGamePadSkin2, btnGamePadSkin3,
          btnGameVirtualDisable, btnGameVirtualKeyColor1, btnGameVirtualKeyColor2,
          btnGameVirtualKeyColor3, btnGameVirtualKeyDisable, btnGameVirtualKeyFile1,
          btnGameVirtualKeyFile2, btnGameVirtualKeyFile3, btnGameVirtualKeyMove,
          btnGameVirtualKeyNomall, btnGameVirtualKeyScheme1, btnGameVirtualKeyScheme2,
          btnGameVirtualKeyScheme3, btnGameVirtualKeyScheme4, btnGameVirtualKeyScheme5,
          btnGameVirtualKeyZoom, btnGameVirtualMove, btnGameVirtualNomall, btnGameVirtualZoom,
          btnRight, btnVibration, ibtnBack, rgGamePadSkin, rgGameVirtualKey, rgGameVirtualKeyColor,
          rgGameVirtualKeyFile, rgGameVirtualKeyScheme, rgGameVirtualPad, sbAdjustFreeRocker,
          sbAdjustKeyboardAll, sbAdjustVirtualGamepad, sbGamepadScaleFactor, sbHeightKeyboardAll,
          txAdjustFreeRocker, txAdjustKeyboardAll, txAdjustVirtualGamepad, txGamepadScaleFactor,
          txHeightKeyboardAll, txTitle);
    }
    // Reached only through a break. getResourceName turns the failed id into its full name, of the
    // form package:id/entry, so a missing tx_title gives a message ending in id/tx_title.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning a binding with a null field, which
    // keeps the @NonNull promise on every field. Nothing catches it here, so it reaches the caller
    // of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
