/*
 * Binds the layout_axixi_keyboard layout: a LinearLayout root with a CheckBox, a TextView, two
 * ImageViews, a RadioGroup, two RadioButtons and two included sub-layouts. bind resolves the plain
 * views directly. For each included sub-layout, it finds the root view by id and passes it to that
 * sub-layout's own bind, so lvKeyboard and lvKeyboardDigitpad hold binding objects rather than
 * views. inflate builds the tree and delegates to bind as in the other bindings.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

public final class LayoutAxixiKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox btnCombination;

  @NonNull
  public final TextView btnSoftPhone;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivGameMenu;

  /**
   * Holds the binding built from the view with id lv_keyboard, not the view itself.
   */
  @NonNull
  public final ItemLayoutAxixiKeyboardBinding lvKeyboard;

  /**
   * Holds the binding built from the view with id lv_keyboard_digitpad.
   */
  @NonNull
  public final ItemLayoutAxixiKeyboardDigitpadBinding lvKeyboardDigitpad;

  @NonNull
  public final RadioButton rbtKeyboard1;

  @NonNull
  public final RadioButton rbtKeyboard2;

  @NonNull
  public final RadioGroup rgKeyboard;

  private LayoutAxixiKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox btnCombination, @NonNull TextView btnSoftPhone, @NonNull ImageView ivDown,
      @NonNull ImageView ivGameMenu, @NonNull ItemLayoutAxixiKeyboardBinding lvKeyboard,
      @NonNull ItemLayoutAxixiKeyboardDigitpadBinding lvKeyboardDigitpad,
      @NonNull RadioButton rbtKeyboard1, @NonNull RadioButton rbtKeyboard2,
      @NonNull RadioGroup rgKeyboard) {
    this.rootView = rootView;
    this.btnCombination = btnCombination;
    this.btnSoftPhone = btnSoftPhone;
    this.ivDown = ivDown;
    this.ivGameMenu = ivGameMenu;
    this.lvKeyboard = lvKeyboard;
    this.lvKeyboardDigitpad = lvKeyboardDigitpad;
    this.rbtKeyboard1 = rbtKeyboard1;
    this.rbtKeyboard2 = rbtKeyboard2;
    this.rgKeyboard = rgKeyboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAxixiKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAxixiKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_axixi_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAxixiKeyboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Plain views and included layouts are checked in one sequence of nine ids. The first null
    // among them, in field order, is the one reported.
    missingId: {
      id = R.id.btn_combination;
      CheckBox btnCombination = ViewBindings.findChildViewById(rootView, id);
      if (btnCombination == null) {
        break missingId;
      }

      id = R.id.btn_soft_phone;
      TextView btnSoftPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnSoftPhone == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_game_menu;
      ImageView ivGameMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivGameMenu == null) {
        break missingId;
      }

      id = R.id.lv_keyboard;
      View lvKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (lvKeyboard == null) {
        break missingId;
      }
      // The included view is bound right after its null check, before the remaining lookups.
      // Anything this nested bind throws leaves this method directly and skips the missing-id
      // message below.
      ItemLayoutAxixiKeyboardBinding binding_lvKeyboard = ItemLayoutAxixiKeyboardBinding.bind(lvKeyboard);

      id = R.id.lv_keyboard_digitpad;
      View lvKeyboardDigitpad = ViewBindings.findChildViewById(rootView, id);
      if (lvKeyboardDigitpad == null) {
        break missingId;
      }
      // Same pattern for the digitpad sub-layout: the found view becomes the root handed to its
      // own binding's bind.
      ItemLayoutAxixiKeyboardDigitpadBinding binding_lvKeyboardDigitpad = ItemLayoutAxixiKeyboardDigitpadBinding.bind(lvKeyboardDigitpad);

      id = R.id.rbt_keyboard_1;
      RadioButton rbtKeyboard1 = ViewBindings.findChildViewById(rootView, id);
      if (rbtKeyboard1 == null) {
        break missingId;
      }

      id = R.id.rbt_keyboard_2;
      RadioButton rbtKeyboard2 = ViewBindings.findChildViewById(rootView, id);
      if (rbtKeyboard2 == null) {
        break missingId;
      }

      id = R.id.rg_keyboard;
      RadioGroup rgKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (rgKeyboard == null) {
        break missingId;
      }

      // Reached only after all nine lookups and both nested binds return; the root must be a
      // LinearLayout for this cast.
      return new LayoutAxixiKeyboardBinding((LinearLayout) rootView, btnCombination, btnSoftPhone,
          ivDown, ivGameMenu, binding_lvKeyboard, binding_lvKeyboardDigitpad, rbtKeyboard1,
          rbtKeyboard2, rgKeyboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
