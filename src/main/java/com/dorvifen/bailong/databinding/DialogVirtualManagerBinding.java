/*
 * Binds the dialog_virtual_manager layout. Its FrameLayout root holds buttons for adding, deleting
 * and saving, a back ImageButton, several LinearLayout groups, a DragRelativeLayout container and
 * five included sections. bind looks up each required child by id in a fixed order and stores
 * plain views directly. Each included section is found as a View and wrapped by its own binding's
 * bind, so those fields hold nested binding objects. Both inflate overloads end in bind, so an
 * instance exists only when every lookup succeeded.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;
import com.limelight.ui.gamemenu.DragRelativeLayout;

public final class DialogVirtualManagerBinding implements ViewBinding {
  /**
   * Exposed by getRoot as a FrameLayout; the cast in bind fixes this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnAddComposeKey;

  @NonNull
  public final Button btnAddJoystick;

  @NonNull
  public final Button btnAddKey;

  @NonNull
  public final Button btnAddMouse;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final DragRelativeLayout dragContainer;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final LinearLayout llActionSelect;

  @NonNull
  public final LinearLayout llActionTools;

  /**
   * A nested binding for an included section rather than a view; its inner views are reached
   * through it and its root view through its getRoot.
   */
  @NonNull
  public final GameComposeKeyActionToolsBinding llComposeKeyActionTools;

  @NonNull
  public final ComposeKeySelectorBinding llComposeKeySelector;

  @NonNull
  public final JoystickSelectorBinding llJoystickSelector;

  @NonNull
  public final KeyboardSelectorBinding llKeyboardSelector;

  @NonNull
  public final LinearLayout llManageTools;

  @NonNull
  public final MouseSelectorBinding llMouseSelector;

  private DialogVirtualManagerBinding(@NonNull FrameLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnAddComposeKey, @NonNull Button btnAddJoystick, @NonNull Button btnAddKey,
      @NonNull Button btnAddMouse, @NonNull Button btnDelete, @NonNull Button btnSave,
      @NonNull DragRelativeLayout dragContainer, @NonNull ImageButton ibtnBack,
      @NonNull LinearLayout llActionSelect, @NonNull LinearLayout llActionTools,
      @NonNull GameComposeKeyActionToolsBinding llComposeKeyActionTools,
      @NonNull ComposeKeySelectorBinding llComposeKeySelector,
      @NonNull JoystickSelectorBinding llJoystickSelector,
      @NonNull KeyboardSelectorBinding llKeyboardSelector, @NonNull LinearLayout llManageTools,
      @NonNull MouseSelectorBinding llMouseSelector) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAddComposeKey = btnAddComposeKey;
    this.btnAddJoystick = btnAddJoystick;
    this.btnAddKey = btnAddKey;
    this.btnAddMouse = btnAddMouse;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.dragContainer = dragContainer;
    this.ibtnBack = ibtnBack;
    this.llActionSelect = llActionSelect;
    this.llActionTools = llActionTools;
    this.llComposeKeyActionTools = llComposeKeyActionTools;
    this.llComposeKeySelector = llComposeKeySelector;
    this.llJoystickSelector = llJoystickSelector;
    this.llKeyboardSelector = llKeyboardSelector;
    this.llManageTools = llManageTools;
    this.llMouseSelector = llMouseSelector;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVirtualManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVirtualManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes layout params; addView below
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_virtual_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVirtualManagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves the missing one in id; e.g. if
    // btn_add through btn_save are found but drag_container is not, id holds drag_container and
    // ibtn_back onward are never looked up.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_add_compose_key;
      Button btnAddComposeKey = ViewBindings.findChildViewById(rootView, id);
      if (btnAddComposeKey == null) {
        break missingId;
      }

      id = R.id.btn_add_joystick;
      Button btnAddJoystick = ViewBindings.findChildViewById(rootView, id);
      if (btnAddJoystick == null) {
        break missingId;
      }

      id = R.id.btn_add_key;
      Button btnAddKey = ViewBindings.findChildViewById(rootView, id);
      if (btnAddKey == null) {
        break missingId;
      }

      id = R.id.btn_add_mouse;
      Button btnAddMouse = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMouse == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.drag_container;
      DragRelativeLayout dragContainer = ViewBindings.findChildViewById(rootView, id);
      if (dragContainer == null) {
        break missingId;
      }

      id = R.id.ibtn_back;
      ImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.ll_action_select;
      LinearLayout llActionSelect = ViewBindings.findChildViewById(rootView, id);
      if (llActionSelect == null) {
        break missingId;
      }

      id = R.id.ll_action_tools;
      LinearLayout llActionTools = ViewBindings.findChildViewById(rootView, id);
      if (llActionTools == null) {
        break missingId;
      }

      id = R.id.ll_compose_key_action_tools;
      // Found as a plain View because only the included section's root is located here; its inner
      // views are checked by GameComposeKeyActionToolsBinding.bind on the next line.
      View llComposeKeyActionTools = ViewBindings.findChildViewById(rootView, id);
      if (llComposeKeyActionTools == null) {
        break missingId;
      }
      // Runs before the remaining ids are checked, so anything this nested bind throws is raised
      // ahead of any later missing id in this layout; the same holds for each included section
      // below.
      GameComposeKeyActionToolsBinding binding_llComposeKeyActionTools = GameComposeKeyActionToolsBinding.bind(llComposeKeyActionTools);

      id = R.id.ll_compose_key_selector;
      View llComposeKeySelector = ViewBindings.findChildViewById(rootView, id);
      if (llComposeKeySelector == null) {
        break missingId;
      }
      // Same two-step pattern as above: locate the included root, then wrap it with the section's
      // own bind.
      ComposeKeySelectorBinding binding_llComposeKeySelector = ComposeKeySelectorBinding.bind(llComposeKeySelector);

      id = R.id.ll_joystick_selector;
      View llJoystickSelector = ViewBindings.findChildViewById(rootView, id);
      if (llJoystickSelector == null) {
        break missingId;
      }
      JoystickSelectorBinding binding_llJoystickSelector = JoystickSelectorBinding.bind(llJoystickSelector);

      id = R.id.ll_keyboard_selector;
      View llKeyboardSelector = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboardSelector == null) {
        break missingId;
      }
      KeyboardSelectorBinding binding_llKeyboardSelector = KeyboardSelectorBinding.bind(llKeyboardSelector);

      // ll_manage_tools is a plain LinearLayout even though it sits among the included sections,
      // so no nested binding is made for it.
      id = R.id.ll_manage_tools;
      LinearLayout llManageTools = ViewBindings.findChildViewById(rootView, id);
      if (llManageTools == null) {
        break missingId;
      }

      id = R.id.ll_mouse_selector;
      View llMouseSelector = ViewBindings.findChildViewById(rootView, id);
      if (llMouseSelector == null) {
        break missingId;
      }
      MouseSelectorBinding binding_llMouseSelector = MouseSelectorBinding.bind(llMouseSelector);

      // The fields receive the nested binding objects, not the included views. rootView is cast to
      // FrameLayout, which throws ClassCastException for any other root type.
      return new DialogVirtualManagerBinding((FrameLayout) rootView, btnAdd, btnAddComposeKey,
          btnAddJoystick, btnAddKey, btnAddMouse, btnDelete, btnSave, dragContainer, ibtnBack,
          llActionSelect, llActionTools, binding_llComposeKeyActionTools,
          binding_llComposeKeySelector, binding_llJoystickSelector, binding_llKeyboardSelector,
          llManageTools, binding_llMouseSelector);
    }
    // The failed id's resource name is placed in the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
