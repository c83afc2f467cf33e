/*
 * Holds direct references to the buttons, seek bars and text views of the dialog_game_menu_touch
 * layout, so code driving that dialog can use them without repeated lookups. Both inflate methods
 * create the view tree and pass it to bind, which is also the entry point for a view inflated
 * elsewhere. bind finds every view by ID and only then calls the private constructor, so each
 * instance has all its public fields set and non-null. A missing ID, or a root that is not a
 * LinearLayout, makes bind throw.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

/**
 * Works the same way as the setting dialog's binding, with a different layout and view set;
 * ibtnBack and txTitle here are views of this layout even though their IDs match those used there.
 */
public final class DialogGameMenuTouchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final Button btnTouchAll;

  @NonNull
  public final Button btnTouchCenter;

  @NonNull
  public final Button btnTouchSwitch;

  @NonNull
  public final ImageButton ibtnBack;

  /**
   * Each of the eight seek bars has a text view with the same name suffix among the fields below;
   * this class links none of them, so keeping a text in step with its seek bar's progress is up to
   * the code using the binding.
   */
  @NonNull
  public final SeekBar sbMouseGamepadSensitity;

  @NonNull
  public final SeekBar sbMouseScAmount;

  @NonNull
  public final SeekBar sbTouchX;

  @NonNull
  public final SeekBar sbTouchY;

  @NonNull
  public final SeekBar sbTouchpadViewX;

  @NonNull
  public final SeekBar sbTouchpadViewY;

  @NonNull
  public final SeekBar sbTouchpadX;

  @NonNull
  public final SeekBar sbTouchpadY;

  @NonNull
  public final TextView txMouseGamepadSensitity;

  @NonNull
  public final TextView txMouseScAmount;

  /**
   * The only text view without a matching seek bar; bind looks it up under R.id.tx_title within
   * this layout.
   */
  @NonNull
  public final TextView txTitle;

  @NonNull
  public final TextView txTouchX;

  @NonNull
  public final TextView txTouchY;

  @NonNull
  public final TextView txTouchpadViewX;

  @NonNull
  public final TextView txTouchpadViewY;

  @NonNull
  public final TextView txTouchpadX;

  @NonNull
  public final TextView txTouchpadY;

  /**
   * Called only from bind after every lookup succeeded. Many parameters share the SeekBar or
   * TextView type, so reordering them here or in the call would still compile and silently swap
   * fields.
   */
  private DialogGameMenuTouchBinding(@NonNull LinearLayout rootView, @NonNull Button btnRight,
      @NonNull Button btnTouchAll, @NonNull Button btnTouchCenter, @NonNull Button btnTouchSwitch,
      @NonNull ImageButton ibtnBack, @NonNull SeekBar sbMouseGamepadSensitity,
      @NonNull SeekBar sbMouseScAmount, @NonNull SeekBar sbTouchX, @NonNull SeekBar sbTouchY,
      @NonNull SeekBar sbTouchpadViewX, @NonNull SeekBar sbTouchpadViewY,
      @NonNull SeekBar sbTouchpadX, @NonNull SeekBar sbTouchpadY,
      @NonNull TextView txMouseGamepadSensitity, @NonNull TextView txMouseScAmount,
      @NonNull TextView txTitle, @NonNull TextView txTouchX, @NonNull TextView txTouchY,
      @NonNull TextView txTouchpadViewX, @NonNull TextView txTouchpadViewY,
      @NonNull TextView txTouchpadX, @NonNull TextView txTouchpadY) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.btnTouchAll = btnTouchAll;
    this.btnTouchCenter = btnTouchCenter;
    this.btnTouchSwitch = btnTouchSwitch;
    this.ibtnBack = ibtnBack;
    this.sbMouseGamepadSensitity = sbMouseGamepadSensitity;
    this.sbMouseScAmount = sbMouseScAmount;
    this.sbTouchX = sbTouchX;
    this.sbTouchY = sbTouchY;
    this.sbTouchpadViewX = sbTouchpadViewX;
    this.sbTouchpadViewY = sbTouchpadViewY;
    this.sbTouchpadX = sbTouchpadX;
    this.sbTouchpadY = sbTouchpadY;
    this.txMouseGamepadSensitity = txMouseGamepadSensitity;
    this.txMouseScAmount = txMouseScAmount;
    this.txTitle = txTitle;
    this.txTouchX = txTouchX;
    this.txTouchY = txTouchY;
    this.txTouchpadViewX = txTouchpadViewX;
    this.txTouchpadViewY = txTouchpadViewY;
    this.txTouchpadX = txTouchpadX;
    this.txTouchpadY = txTouchpadY;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always returns the root that bind received, never a new view.
    return rootView;
  }

  @NonNull
  public static DialogGameMenuTouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is left false in the inflater call so root is the layout's own top view, which bind
   * casts; the manual addView happens only when attachToParent is true, and then parent must be
   * non-null.
   */
  @NonNull
  public static DialogGameMenuTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_game_menu_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order, setting id before each lookup, so the exception reports the
   * first one missing. For example, if btn_right and btn_touch_all are found but btn_touch_center
   * is not, the break happens with id still holding R.id.btn_touch_center.
   */
  @NonNull
  public static DialogGameMenuTouchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by any path other than the return means a lookup returned null.
    missingId: {
      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btn_touch_all;
      Button btnTouchAll = ViewBindings.findChildViewById(rootView, id);
      if (btnTouchAll == null) {
        break missingId;
      }

      id = R.id.btn_touch_center;
      Button btnTouchCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnTouchCenter == null) {
        break missingId;
      }

      id = R.id.btn_touch_switch;
      Button btnTouchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnTouchSwitch == null) {
        break missingId;
      }

      id = R.id.ibtn_back;
      ImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.sb_mouse_gamepad_sensitity;
      SeekBar sbMouseGamepadSensitity = ViewBindings.findChildViewById(rootView, id);
      if (sbMouseGamepadSensitity == null) {
        break missingId;
      }

      id = R.id.sb_mouse_sc_amount;
      SeekBar sbMouseScAmount = ViewBindings.findChildViewById(rootView, id);
      if (sbMouseScAmount == null) {
        break missingId;
      }

      id = R.id.sb_touch_x;
      SeekBar sbTouchX = ViewBindings.findChildViewById(rootView, id);
      if (sbTouchX == null) {
        break missingId;
      }

      id = R.id.sb_touch_y;
      SeekBar sbTouchY = ViewBindings.findChildViewById(rootView, id);
      if (sbTouchY == null) {
        break missingId;
      }

      id = R.id.sb_touchpad_view_x;
      SeekBar sbTouchpadViewX = ViewBindings.findChildViewById(rootView, id);
      if (sbTouchpadViewX == null) {
        break missingId;
      }

      id = R.id.sb_touchpad_view_y;
      SeekBar sbTouchpadViewY = ViewBindings.findChildViewById(rootView, id);
      if (sbTouchpadViewY == null) {
        break missingId;
      }

      id = R.id.sb_touchpad_x;
      SeekBar sbTouchpadX = ViewBindings.findChildViewById(rootView, id);
      if (sbTouchpadX == null) {
        break missingId;
      }

      id = R.id.sb_touchpad_y;
      SeekBar sbTouchpadY = ViewBindings.findChildViewById(rootView, id);
      if (sbTouchpadY == null) {
        break missingId;
      }

      id = R.id.tx_mouse_gamepad_sensitity;
      TextView txMouseGamepadSensitity = ViewBindings.findChildViewById(rootView, id);
      if (txMouseGamepadSensitity == null) {
        break missingId;
      }

      id = R.id.tx_mouse_sc_amount;
      TextView txMouseScAmount = ViewBindings.findChildViewById(rootView, id);
      if (txMouseScAmount == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      id = R.id.tx_touch_x;
      TextView txTouchX = ViewBindings.findChildViewById(rootView, id);
      if (txTouchX == null) {
        break missingId;
      }

      id = R.id.tx_touch_y;
      TextView txTouchY = ViewBindings.findChildViewById(rootView, id);
      if (txTouchY == null) {
        break missingId;
      }

      id = R.id.tx_touchpad_view_x;
      TextView txTouchpadViewX = ViewBindings.findChildViewById(rootView, id);
      if (txTouchpadViewX == null) {
        break missingId;
      }

      id = R.id.tx_touchpad_view_y;
      TextView txTouchpadViewY = ViewBindings.findChildViewById(rootView, id);
      if (txTouchpadViewY == null) {
        break missingId;
      }

      id = R.id.tx_touchpad_x;
      TextView txTouchpadX = ViewBindings.findChildViewById(rootView, id);
      if (txTouchpadX == null) {
        break missingId;
      }

      id = R.id.tx_touchpad_y;
      TextView txTouchpadY = ViewBindings.findChildViewById(rootView, id);
      if (txTouchpadY == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout, even after all
      // child lookups succeeded.
      return new DialogGameMenuTouchBinding((LinearLayout) rootView, btnRight, btnTouchAll,
          btnTouchCenter, btnTouchSwitch, ibtnBack, sbMouseGamepadSensitity, sbMouseScAmount,
          sbTouchX, sbTouchY, sbTouchpadViewX, sbTouchpadViewY, sbTouchpadX, sbTouchpadY,
          txMouseGamepadSensitity, txMouseScAmount, txTitle, txTouchX, txTouchY, txTouchpadViewX,
          txTouchpadViewY, txTouchpadX, txTouchpadY);
    }
    // Converts the ID into its package:type/entry resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
