/*
 * Holds typed references for the dialog_game_menu_function layout: eleven Button fields, a back
 * ImageButton and a title TextView, each found once and kept in a final field. Callers go through
 * one of the static inflate methods, or call bind on an existing view, then read the fields;
 * getRoot returns the LinearLayout to display. bind checks all thirteen IDs in turn and throws
 * before any object is built, so a partly filled binding never exists.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

public final class DialogGameMenuFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields appear in alphabetical order of their IDs, which is also the order bind checks them and
   * the constructor takes them; adding a view means keeping the field, the parameter and the new
   * expression in step.
   */
  @NonNull
  public final Button btnClipboardOpen;

  @NonNull
  public final Button btnClipboardSend;

  @NonNull
  public final Button btnComputer;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnOpenSetting;

  @NonNull
  public final Button btnReboot;

  @NonNull
  public final Button btnShutdown;

  @NonNull
  public final Button btnSleep;

  @NonNull
  public final Button btnTaskManager;

  @NonNull
  public final Button btnWinCenter;

  @NonNull
  public final Button btnWinP;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final TextView txTitle;

  /**
   * The thirteen parameters map to the fields by position, and with this many Buttons of the same
   * type, a swapped argument would compile and wire the wrong view.
   */
  private DialogGameMenuFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClipboardOpen, @NonNull Button btnClipboardSend,
      @NonNull Button btnComputer, @NonNull Button btnLogout, @NonNull Button btnOpenSetting,
      @NonNull Button btnReboot, @NonNull Button btnShutdown, @NonNull Button btnSleep,
      @NonNull Button btnTaskManager, @NonNull Button btnWinCenter, @NonNull Button btnWinP,
      @NonNull ImageButton ibtnBack, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.btnClipboardOpen = btnClipboardOpen;
    this.btnClipboardSend = btnClipboardSend;
    this.btnComputer = btnComputer;
    this.btnLogout = btnLogout;
    this.btnOpenSetting = btnOpenSetting;
    this.btnReboot = btnReboot;
    this.btnShutdown = btnShutdown;
    this.btnSleep = btnSleep;
    this.btnTaskManager = btnTaskManager;
    this.btnWinCenter = btnWinCenter;
    this.btnWinP = btnWinP;
    this.ibtnBack = ibtnBack;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameMenuFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached binding; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameMenuFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root rather than the
    // parent, and bind starts its search from that view.
    View root = inflater.inflate(R.layout.dialog_game_menu_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameMenuFunctionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups run inside this labelled block; the first null result breaks out with id
    // still set to that view's ID, and the return inside the block runs only when every lookup
    // succeeds.
    missingId: {
      id = R.id.btn_clipboard_open;
      Button btnClipboardOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnClipboardOpen == null) {
        break missingId;
      }

      id = R.id.btn_clipboard_send;
      Button btnClipboardSend = ViewBindings.findChildViewById(rootView, id);
      if (btnClipboardSend == null) {
        break missingId;
      }

      id = R.id.btn_computer;
      Button btnComputer = ViewBindings.findChildViewById(rootView, id);
      if (btnComputer == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_open_setting;
      Button btnOpenSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSetting == null) {
        break missingId;
      }

      id = R.id.btn_reboot;
      Button btnReboot = ViewBindings.findChildViewById(rootView, id);
      if (btnReboot == null) {
        break missingId;
      }

      id = R.id.btn_shutdown;
      Button btnShutdown = ViewBindings.findChildViewById(rootView, id);
      if (btnShutdown == null) {
        break missingId;
      }

      id = R.id.btn_sleep;
      Button btnSleep = ViewBindings.findChildViewById(rootView, id);
      if (btnSleep == null) {
        break missingId;
      }

      id = R.id.btn_task_manager;
      Button btnTaskManager = ViewBindings.findChildViewById(rootView, id);
      if (btnTaskManager == null) {
        break missingId;
      }

      id = R.id.btn_win_center;
      Button btnWinCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnWinCenter == null) {
        break missingId;
      }

      id = R.id.btn_win_p;
      Button btnWinP = ViewBindings.findChildViewById(rootView, id);
      if (btnWinP == null) {
        break missingId;
      }

      id = R.id.ibtn_back;
      ImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, matching the type of the rootView
      // field.
      return new DialogGameMenuFunctionBinding((LinearLayout) rootView, btnClipboardOpen,
          btnClipboardSend, btnComputer, btnLogout, btnOpenSetting, btnReboot, btnShutdown,
          btnSleep, btnTaskManager, btnWinCenter, btnWinP, ibtnBack, txTitle);
    }
    // Reached only through a break; if btn_reboot and btn_sleep are both absent, the message names
    // btn_reboot because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
