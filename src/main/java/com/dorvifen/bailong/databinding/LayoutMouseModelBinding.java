/*
 * Wraps the layout_mouse_model view tree so callers reach its nine child views through typed final
 * fields instead of repeated findViewById calls: three ImageViews, five LinearLayouts and one
 * RMSwitch. Either inflate overload builds the tree and hands its root to bind. bind resolves
 * every child by ID in a fixed order and either returns a fully populated binding or throws,
 * naming the first ID it could not find. The binding keeps only these references and no other
 * state, so it describes exactly the tree it was built from.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;
import com.rm.rmswitch.RMSwitch;

public final class LayoutMouseModelBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to the
   * layout's ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView imgPoint;

  @NonNull
  public final ImageView imgTouch;

  @NonNull
  public final LinearLayout joystickModeSection;

  /**
   * Typed as RMSwitch rather than View, so callers can use that widget's own API without casting.
   */
  @NonNull
  public final RMSwitch joystickModeSwitch;

  @NonNull
  public final LinearLayout modeSelection;

  @NonNull
  public final LinearLayout pointerMode;

  @NonNull
  public final LinearLayout topSection;

  @NonNull
  public final LinearLayout touchMode;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private LayoutMouseModelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
      @NonNull ImageView imgPoint, @NonNull ImageView imgTouch,
      @NonNull LinearLayout joystickModeSection, @NonNull RMSwitch joystickModeSwitch,
      @NonNull LinearLayout modeSelection, @NonNull LinearLayout pointerMode,
      @NonNull LinearLayout topSection, @NonNull LinearLayout touchMode) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.imgPoint = imgPoint;
    this.imgTouch = imgTouch;
    this.joystickModeSection = joystickModeSection;
    this.joystickModeSwitch = joystickModeSwitch;
    this.modeSelection = modeSelection;
    this.pointerMode = pointerMode;
    this.topSection = topSection;
    this.touchMode = touchMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMouseModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and the
    // caller must add it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMouseModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here because inflate returns the parent, not the inflated
    // root, when it attaches. Attaching is done by addView below, so bind still receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.layout_mouse_model, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMouseModelBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup it still holds the ID of the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; only a run in which
    // every lookup succeeds reaches the return.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.img_point;
      ImageView imgPoint = ViewBindings.findChildViewById(rootView, id);
      if (imgPoint == null) {
        break missingId;
      }

      id = R.id.img_touch;
      ImageView imgTouch = ViewBindings.findChildViewById(rootView, id);
      if (imgTouch == null) {
        break missingId;
      }

      id = R.id.joystick_mode_section;
      LinearLayout joystickModeSection = ViewBindings.findChildViewById(rootView, id);
      if (joystickModeSection == null) {
        break missingId;
      }

      id = R.id.joystick_mode_switch;
      RMSwitch joystickModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (joystickModeSwitch == null) {
        break missingId;
      }

      id = R.id.mode_selection;
      LinearLayout modeSelection = ViewBindings.findChildViewById(rootView, id);
      if (modeSelection == null) {
        break missingId;
      }

      id = R.id.pointer_mode;
      LinearLayout pointerMode = ViewBindings.findChildViewById(rootView, id);
      if (pointerMode == null) {
        break missingId;
      }

      id = R.id.top_section;
      LinearLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      id = R.id.touch_mode;
      LinearLayout touchMode = ViewBindings.findChildViewById(rootView, id);
      if (touchMode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is given the root of a different layout.
      return new LayoutMouseModelBinding((ConstraintLayout) rootView, closeBtn, imgPoint, imgTouch,
          joystickModeSection, joystickModeSwitch, modeSelection, pointerMode, topSection,
          touchMode);
    }
    // getResourceName gives the full package:type/entry name, so a missing close_btn ends the
    // message with id/close_btn after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
