/*
 * Binds the ax_gamepad_top_view layout: a LinearLayout root with four RadioButtons, an ImageView
 * and a RadioGroup. The inflate overloads inflate this layout and delegate to bind. bind resolves
 * all six children by id in declaration order before building the instance. If any child is absent
 * it throws, naming the first missing id, so callers never see a binding with unset fields.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

public final class AxGamepadTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four RadioButton fields are looked up by their own ids; bind does not relate them to
   * rgGameVirtualPad.
   */
  @NonNull
  public final RadioButton btnGameVirtualDisable;

  @NonNull
  public final RadioButton btnGameVirtualMove;

  @NonNull
  public final RadioButton btnGameVirtualNomall;

  @NonNull
  public final RadioButton btnGameVirtualZoom;

  @NonNull
  public final ImageView ivGameVirtualPad;

  /**
   * Found independently by id, like the buttons, so the group is usable even though bind never
   * inspects its children.
   */
  @NonNull
  public final RadioGroup rgGameVirtualPad;

  private AxGamepadTopViewBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton btnGameVirtualDisable, @NonNull RadioButton btnGameVirtualMove,
      @NonNull RadioButton btnGameVirtualNomall, @NonNull RadioButton btnGameVirtualZoom,
      @NonNull ImageView ivGameVirtualPad, @NonNull RadioGroup rgGameVirtualPad) {
    this.rootView = rootView;
    this.btnGameVirtualDisable = btnGameVirtualDisable;
    this.btnGameVirtualMove = btnGameVirtualMove;
    this.btnGameVirtualNomall = btnGameVirtualNomall;
    this.btnGameVirtualZoom = btnGameVirtualZoom;
    this.ivGameVirtualPad = ivGameVirtualPad;
    this.rgGameVirtualPad = rgGameVirtualPad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxGamepadTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxGamepadTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to generate layout parameters. Attaching happens in the explicit
    // addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.ax_gamepad_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxGamepadTopViewBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order: disable, move, nomall, zoom, the pad image, then the radio group.
    // Whichever fails first ends the block. For example, if the first three buttons exist but
    // btn_game_virtual_zoom does not, id equals R.id.btn_game_virtual_zoom and the later two
    // lookups never run.
    missingId: {
      id = R.id.btn_game_virtual_disable;
      RadioButton btnGameVirtualDisable = ViewBindings.findChildViewById(rootView, id);
      if (btnGameVirtualDisable == null) {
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

      id = R.id.iv_game_virtual_pad;
      ImageView ivGameVirtualPad = ViewBindings.findChildViewById(rootView, id);
      if (ivGameVirtualPad == null) {
        break missingId;
      }

      id = R.id.rg_game_virtual_pad;
      RadioGroup rgGameVirtualPad = ViewBindings.findChildViewById(rootView, id);
      if (rgGameVirtualPad == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed. The root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new AxGamepadTopViewBinding((LinearLayout) rootView, btnGameVirtualDisable,
          btnGameVirtualMove, btnGameVirtualNomall, btnGameVirtualZoom, ivGameVirtualPad,
          rgGameVirtualPad);
    }
    // Only the id that caused the break is reported, even if later views would also have been
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
