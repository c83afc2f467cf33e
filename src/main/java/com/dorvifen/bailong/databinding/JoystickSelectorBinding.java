/*
 * Binds the joystick_selector layout, a LinearLayout root holding two StaticHUDJoystickView
 * children, and exposes both as public final fields. The inflate overloads build the view tree and
 * pass its root to bind. bind looks each child up by id in a fixed order and throws, naming the
 * first id it cannot find.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;
import com.limelight.ui.gamemenu.StaticHUDJoystickView;

public final class JoystickSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StaticHUDJoystickView btnSelectAddJoystick;

  @NonNull
  public final StaticHUDJoystickView btnSelectAddWsadJoystick;

  private JoystickSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull StaticHUDJoystickView btnSelectAddJoystick,
      @NonNull StaticHUDJoystickView btnSelectAddWsadJoystick) {
    this.rootView = rootView;
    this.btnSelectAddJoystick = btnSelectAddJoystick;
    this.btnSelectAddWsadJoystick = btnSelectAddWsadJoystick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoystickSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is appended to parent's children through addView; a null
   * parent in that case throws NullPointerException.
   */
  @NonNull
  public static JoystickSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.joystick_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoystickSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order. If both children are missing, the exception names
    // btn_select_add_joystick, because the first null stops the search.
    missingId: {
      id = R.id.btn_select_add_joystick;
      StaticHUDJoystickView btnSelectAddJoystick = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAddJoystick == null) {
        break missingId;
      }

      id = R.id.btn_select_add_wsad_joystick;
      StaticHUDJoystickView btnSelectAddWsadJoystick = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAddWsadJoystick == null) {
        break missingId;
      }

      return new JoystickSelectorBinding((LinearLayout) rootView, btnSelectAddJoystick,
          btnSelectAddWsadJoystick);
    }
    // getResourceName turns the int id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
