/*
 * Binds the item_layout_axixi_keyboard_digitpad layout: a LinearLayout root with seven required
 * children, a TouchPadView, four LinearLayout sections and two TextViews. bind fetches them in
 * declaration order and builds the binding only after all seven are found. The first one missing
 * stops the scan and is named in the thrown NullPointerException. The constructor just stores each
 * reference, so every public field points into the one tree that getRoot returns.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;
import com.limelight.ui.gamemenu.TouchPadView;

public final class ItemLayoutAxixiKeyboardDigitpadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TouchPadView fvKeyboardTouch;

  @NonNull
  public final LinearLayout lvDigitpad;

  @NonNull
  public final LinearLayout lvDigitpadFunction;

  @NonNull
  public final LinearLayout lvDigitpadMouse;

  @NonNull
  public final LinearLayout lvDigitpadMouse2;

  @NonNull
  public final TextView mouseDown;

  @NonNull
  public final TextView mouseUp;

  private ItemLayoutAxixiKeyboardDigitpadBinding(@NonNull LinearLayout rootView,
      @NonNull TouchPadView fvKeyboardTouch, @NonNull LinearLayout lvDigitpad,
      @NonNull LinearLayout lvDigitpadFunction, @NonNull LinearLayout lvDigitpadMouse,
      @NonNull LinearLayout lvDigitpadMouse2, @NonNull TextView mouseDown,
      @NonNull TextView mouseUp) {
    this.rootView = rootView;
    this.fvKeyboardTouch = fvKeyboardTouch;
    this.lvDigitpad = lvDigitpad;
    this.lvDigitpadFunction = lvDigitpadFunction;
    this.lvDigitpadMouse = lvDigitpadMouse;
    this.lvDigitpadMouse2 = lvDigitpadMouse2;
    this.mouseDown = mouseDown;
    this.mouseUp = mouseUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutAxixiKeyboardDigitpadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutAxixiKeyboardDigitpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is manual and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_axixi_keyboard_digitpad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutAxixiKeyboardDigitpadBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if lv_digitpad and lv_digitpad_function exist but lv_digitpad_mouse does not,
    // the fourth check breaks out. The remaining three ids are never looked up, and the message
    // carries the name of R.id.lv_digitpad_mouse.
    missingId: {
      id = R.id.fv_keyboard_touch;
      // findChildViewById is generic, so its result is cast to TouchPadView on assignment. If the
      // view with this id is of another class, a ClassCastException is thrown here rather than the
      // missing-id error.
      TouchPadView fvKeyboardTouch = ViewBindings.findChildViewById(rootView, id);
      if (fvKeyboardTouch == null) {
        break missingId;
      }

      id = R.id.lv_digitpad;
      LinearLayout lvDigitpad = ViewBindings.findChildViewById(rootView, id);
      if (lvDigitpad == null) {
        break missingId;
      }

      id = R.id.lv_digitpad_function;
      LinearLayout lvDigitpadFunction = ViewBindings.findChildViewById(rootView, id);
      if (lvDigitpadFunction == null) {
        break missingId;
      }

      id = R.id.lv_digitpad_mouse;
      LinearLayout lvDigitpadMouse = ViewBindings.findChildViewById(rootView, id);
      if (lvDigitpadMouse == null) {
        break missingId;
      }

      id = R.id.lv_digitpad_mouse_2;
      LinearLayout lvDigitpadMouse2 = ViewBindings.findChildViewById(rootView, id);
      if (lvDigitpadMouse2 == null) {
        break missingId;
      }

      id = R.id.mouse_down;
      TextView mouseDown = ViewBindings.findChildViewById(rootView, id);
      if (mouseDown == null) {
        break missingId;
      }

      id = R.id.mouse_up;
      TextView mouseUp = ViewBindings.findChildViewById(rootView, id);
      if (mouseUp == null) {
        break missingId;
      }

      // Reached only after all seven checks pass, so no field of the binding is ever null.
      return new ItemLayoutAxixiKeyboardDigitpadBinding((LinearLayout) rootView, fvKeyboardTouch,
          lvDigitpad, lvDigitpadFunction, lvDigitpadMouse, lvDigitpadMouse2, mouseDown, mouseUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
