/*
 * Binds the dialog_game_menu layout to typed fields: inflate builds the tree from
 * R.layout.dialog_game_menu and hands its root to bind, which looks up every required child by
 * resource id and builds the holder only when all are found. bind can also be called alone on a
 * tree inflated elsewhere, provided its root is a RelativeLayout. Callers then read child views
 * through the public final fields and the root through getRoot. Each instance holds only its own
 * references and needs no further calls once built.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

/**
 * Instances come only from bind, through the private constructor, and only after every lookup
 * returned a view, so once an object exists none of its 24 Button, one ScrollView, one
 * LinearLayout, one TextClock and two TextView fields is null.
 */
public final class DialogGameMenuBinding implements ViewBinding {
  /**
   * Private and typed RelativeLayout because bind casts the root to that class; callers reach it
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each bt- or btn-prefixed Button matches the id of the same spelling, for example btDevice to
   * R.id.bt_device and btnExit to R.id.btn_exit; the fields are final, so callers can attach
   * listeners but cannot replace the views.
   */
  @NonNull
  public final Button btDevice;

  @NonNull
  public final Button btDisplay;

  @NonNull
  public final Button btGameVirtualKeyView;

  @NonNull
  public final Button btOtherSetting;

  @NonNull
  public final Button btQuickList;

  @NonNull
  public final Button btTouchList;

  @NonNull
  public final Button btTouchSensitivity;

  @NonNull
  public final Button btVirtualView;

  @NonNull
  public final Button btnDesktop;

  /**
   * Bound to R.id.btn_display_1; the digit after the underscore becomes a plain suffix, so
   * btnDisplay2 matches R.id.btn_display_2.
   */
  @NonNull
  public final Button btnDisplay1;

  @NonNull
  public final Button btnDisplay2;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnGamePad;

  @NonNull
  public final Button btnGamepadMouse;

  @NonNull
  public final Button btnHdr;

  @NonNull
  public final Button btnKeyboard;

  @NonNull
  public final Button btnPerformance;

  @NonNull
  public final Button btnScreenMove;

  @NonNull
  public final Button btnSoftFunction;

  @NonNull
  public final Button btnSoftKeyboard;

  @NonNull
  public final Button btnSwicthScreen;

  @NonNull
  public final Button btnUnlink;

  @NonNull
  public final Button btnVKeyboard;

  @NonNull
  public final Button btnWindow;

  /**
   * Looked up by R.id.leftView, an id written in camelCase unlike the underscore ids around it, so
   * a rename in the layout changes the constant bind refers to.
   */
  @NonNull
  public final ScrollView leftView;

  @NonNull
  public final LinearLayout rightView;

  /**
   * Bound to R.id.textClock; a view of another class under that id fails with a ClassCastException
   * when bind assigns it to this TextClock-typed variable.
   */
  @NonNull
  public final TextClock textClock;

  @NonNull
  public final TextView txTitleBattery;

  @NonNull
  public final TextView txTitleName;

  /**
   * Stores references without checking them, relying on bind to have verified each one; the
   * parameter order must match the argument order in the call at the end of bind's labelled block.
   */
  private DialogGameMenuBinding(@NonNull RelativeLayout rootView, @NonNull Button btDevice,
      @NonNull Button btDisplay, @NonNull Button btGameVirtualKeyView,
      @NonNull Button btOtherSetting, @NonNull Button btQuickList, @NonNull Button btTouchList,
      @NonNull Button btTouchSensitivity, @NonNull Button btVirtualView,
      @NonNull Button btnDesktop, @NonNull Button btnDisplay1, @NonNull Button btnDisplay2,
      @NonNull Button btnExit, @NonNull Button btnGamePad, @NonNull Button btnGamepadMouse,
      @NonNull Button btnHdr, @NonNull Button btnKeyboard, @NonNull Button btnPerformance,
      @NonNull Button btnScreenMove, @NonNull Button btnSoftFunction,
      @NonNull Button btnSoftKeyboard, @NonNull Button btnSwicthScreen, @NonNull Button btnUnlink,
      @NonNull Button btnVKeyboard, @NonNull Button btnWindow, @NonNull ScrollView leftView,
      @NonNull LinearLayout rightView, @NonNull TextClock textClock,
      @NonNull TextView txTitleBattery, @NonNull TextView txTitleName) {
    this.rootView = rootView;
    this.btDevice = btDevice;
    this.btDisplay = btDisplay;
    this.btGameVirtualKeyView = btGameVirtualKeyView;
    this.btOtherSetting = btOtherSetting;
    this.btQuickList = btQuickList;
    this.btTouchList = btTouchList;
    this.btTouchSensitivity = btTouchSensitivity;
    this.btVirtualView = btVirtualView;
    this.btnDesktop = btnDesktop;
    this.btnDisplay1 = btnDisplay1;
    this.btnDisplay2 = btnDisplay2;
    this.btnExit = btnExit;
    this.btnGamePad = btnGamePad;
    this.btnGamepadMouse = btnGamepadMouse;
    this.btnHdr = btnHdr;
    this.btnKeyboard = btnKeyboard;
    this.btnPerformance = btnPerformance;
    this.btnScreenMove = btnScreenMove;
    this.btnSoftFunction = btnSoftFunction;
    this.btnSoftKeyboard = btnSoftKeyboard;
    this.btnSwicthScreen = btnSwicthScreen;
    this.btnUnlink = btnUnlink;
    this.btnVKeyboard = btnVKeyboard;
    this.btnWindow = btnWindow;
    this.leftView = leftView;
    this.rightView = rightView;
    this.textClock = textClock;
    this.txTitleBattery = txTitleBattery;
    this.txTitleName = txTitleName;
  }

  /**
   * Returns the same view bind received, narrowed to RelativeLayout; it is the top of the tree all
   * the fields point into.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters generated by a
   * container and the caller must add getRoot() to a view hierarchy to show it.
   */
  @NonNull
  public static DialogGameMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent.addView is called on
   * it directly.
   */
  @NonNull
  public static DialogGameMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // parent, while a non-null parent still supplies layout parameters; bind needs that root
    // because it casts it to RelativeLayout and searches beneath it.
    View root = inflater.inflate(R.layout.dialog_game_menu, parent, false);
    if (attachToParent) {
      // Adding by hand after inflation attaches the view just as the inflater would, yet keeps
      // root pointing at the inflated layout instead of at parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides the NullPointerException for a missing id, it throws ClassCastException if rootView is
   * not a RelativeLayout or if a found view's class differs from its field's type.
   */
  @NonNull
  public static DialogGameMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Setting id before each search is what lets the code after the block name the right view; the
    // return at the block's end is reached only when no break fired.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both R.id.bt_display and
      // R.id.tx_title_name were absent, only bt_display would be reported.
      id = R.id.bt_device;
      Button btDevice = ViewBindings.findChildViewById(rootView, id);
      if (btDevice == null) {
        break missingId;
      }

      id = R.id.bt_display;
      Button btDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btDisplay == null) {
        break missingId;
      }

      id = R.id.bt_game_virtual_key_view;
      Button btGameVirtualKeyView = ViewBindings.findChildViewById(rootView, id);
      if (btGameVirtualKeyView == null) {
        break missingId;
      }

      id = R.id.bt_other_setting;
      Button btOtherSetting = ViewBindings.findChildViewById(rootView, id);
      if (btOtherSetting == null) {
        break missingId;
      }

      id = R.id.bt_quick_list;
      Button btQuickList = ViewBindings.findChildViewById(rootView, id);
      if (btQuickList == null) {
        break missingId;
      }

      id = R.id.bt_touch_list;
      Button btTouchList = ViewBindings.findChildViewById(rootView, id);
      if (btTouchList == null) {
        break missingId;
      }

      id = R.id.bt_touch_sensitivity;
      Button btTouchSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (btTouchSensitivity == null) {
        break missingId;
      }

      id = R.id.bt_virtual_view;
      Button btVirtualView = ViewBindings.findChildViewById(rootView, id);
      if (btVirtualView == null) {
        break missingId;
      }

      id = R.id.btn_desktop;
      Button btnDesktop = ViewBindings.findChildViewById(rootView, id);
      if (btnDesktop == null) {
        break missingId;
      }

      id = R.id.btn_display_1;
      Button btnDisplay1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay1 == null) {
        break missingId;
      }

      id = R.id.btn_display_2;
      Button btnDisplay2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay2 == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_game_pad;
      Button btnGamePad = ViewBindings.findChildViewById(rootView, id);
      if (btnGamePad == null) {
        break missingId;
      }

      id = R.id.btn_gamepad_mouse;
      Button btnGamepadMouse = ViewBindings.findChildViewById(rootView, id);
      if (btnGamepadMouse == null) {
        break missingId;
      }

      id = R.id.btn_hdr;
      Button btnHdr = ViewBindings.findChildViewById(rootView, id);
      if (btnHdr == null) {
        break missingId;
      }

      id = R.id.btn_keyboard;
      Button btnKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_performance;
      Button btnPerformance = ViewBindings.findChildViewById(rootView, id);
      if (btnPerformance == null) {
        break missingId;
      }

      id = R.id.btn_screen_move;
      Button btnScreenMove = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenMove == null) {
        break missingId;
      }

      id = R.id.btn_soft_function;
      Button btnSoftFunction = ViewBindings.findChildViewById(rootView, id);
      if (btnSoftFunction == null) {
        break missingId;
      }

      id = R.id.btn_soft_keyboard;
      Button btnSoftKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnSoftKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_swicth_screen;
      Button btnSwicthScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnSwicthScreen == null) {
        break missingId;
      }

      id = R.id.btn_unlink;
      Button btnUnlink = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlink == null) {
        break missingId;
      }

      id = R.id.btn_v_keyboard;
      Button btnVKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnVKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_window;
      Button btnWindow = ViewBindings.findChildViewById(rootView, id);
      if (btnWindow == null) {
        break missingId;
      }

      id = R.id.leftView;
      ScrollView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.right_view;
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.textClock;
      TextClock textClock = ViewBindings.findChildViewById(rootView, id);
      if (textClock == null) {
        break missingId;
      }

      id = R.id.tx_title_battery;
      TextView txTitleBattery = ViewBindings.findChildViewById(rootView, id);
      if (txTitleBattery == null) {
        break missingId;
      }

      id = R.id.tx_title_name;
      TextView txTitleName = ViewBindings.findChildViewById(rootView, id);
      if (txTitleName == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found; a root of another class fails at
      // this point with a ClassCastException.
      return new DialogGameMenuBinding((RelativeLayout) rootView, btDevice, btDisplay,
          btGameVirtualKeyView, btOtherSetting, btQuickList, btTouchList, btTouchSensitivity,
          btVirtualView, btnDesktop, btnDisplay1, btnDisplay2, btnExit, btnGamePad, btnGamepadMouse,
          btnHdr, btnKeyboard, btnPerformance, btnScreenMove, btnSoftFunction, btnSoftKeyboard,
          btnSwicthScreen, btnUnlink, btnVKeyboard, btnWindow, leftView, rightView, textClock,
          txTitleBattery, txTitleName);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the id's layout name rather than a raw number; it throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without R.id.btn_exit, for example, ends here with a message ending in id/btn_exit,
    // and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
