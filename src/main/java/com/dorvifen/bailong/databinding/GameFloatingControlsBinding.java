/*
 * Exposes the game_floating_controls layout: a linear layout root, four FlexboxLayout and five
 * Button entries named btn, and a connection-time text view. Both inflate overloads delegate to
 * bind. bind resolves ten child IDs one after another and stops at the first missing one. The root
 * serves both as rootView and as floatingControlsPanel. A binding exists only after every lookup
 * succeeds, so each public field of a returned instance refers to a view in the inflated tree.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;
import com.google.android.flexbox.FlexboxLayout;

public final class GameFloatingControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FlexboxLayout rather than Button, as are btnRestart, btnShutdown and btnSuspend, so
   * Button-specific calls are not available on these four fields.
   */
  @NonNull
  public final FlexboxLayout btnBack;

  @NonNull
  public final Button btnFunSetting;

  @NonNull
  public final Button btnGameKeyBoardController;

  @NonNull
  public final Button btnKeyboard;

  @NonNull
  public final Button btnMouseModel;

  @NonNull
  public final FlexboxLayout btnRestart;

  @NonNull
  public final FlexboxLayout btnShutdown;

  @NonNull
  public final FlexboxLayout btnSuspend;

  @NonNull
  public final Button btnSysMonitor;

  /**
   * The same object as rootView; bind assigns the cast root rather than looking it up.
   */
  @NonNull
  public final LinearLayout floatingControlsPanel;

  @NonNull
  public final TextView tvConnectTime;

  private GameFloatingControlsBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout btnBack, @NonNull Button btnFunSetting,
      @NonNull Button btnGameKeyBoardController, @NonNull Button btnKeyboard,
      @NonNull Button btnMouseModel, @NonNull FlexboxLayout btnRestart,
      @NonNull FlexboxLayout btnShutdown, @NonNull FlexboxLayout btnSuspend,
      @NonNull Button btnSysMonitor, @NonNull LinearLayout floatingControlsPanel,
      @NonNull TextView tvConnectTime) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFunSetting = btnFunSetting;
    this.btnGameKeyBoardController = btnGameKeyBoardController;
    this.btnKeyboard = btnKeyboard;
    this.btnMouseModel = btnMouseModel;
    this.btnRestart = btnRestart;
    this.btnShutdown = btnShutdown;
    this.btnSuspend = btnSuspend;
    this.btnSysMonitor = btnSysMonitor;
    this.floatingControlsPanel = floatingControlsPanel;
    this.tvConnectTime = tvConnectTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameFloatingControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameFloatingControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards keeps a single attach
    // path. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.game_floating_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameFloatingControlsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run from btnBack through btnSysMonitor, then tv_connect_time. With btnKeyboard and
    // tv_connect_time both absent, btnKeyboard is reported, because the block is left before
    // tv_connect_time is tried.
    missingId: {
      id = R.id.btnBack;
      FlexboxLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFunSetting;
      Button btnFunSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnFunSetting == null) {
        break missingId;
      }

      id = R.id.btnGameKeyBoardController;
      Button btnGameKeyBoardController = ViewBindings.findChildViewById(rootView, id);
      if (btnGameKeyBoardController == null) {
        break missingId;
      }

      id = R.id.btnKeyboard;
      Button btnKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyboard == null) {
        break missingId;
      }

      id = R.id.btnMouseModel;
      Button btnMouseModel = ViewBindings.findChildViewById(rootView, id);
      if (btnMouseModel == null) {
        break missingId;
      }

      id = R.id.btnRestart;
      FlexboxLayout btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.btnShutdown;
      FlexboxLayout btnShutdown = ViewBindings.findChildViewById(rootView, id);
      if (btnShutdown == null) {
        break missingId;
      }

      id = R.id.btnSuspend;
      FlexboxLayout btnSuspend = ViewBindings.findChildViewById(rootView, id);
      if (btnSuspend == null) {
        break missingId;
      }

      id = R.id.btnSysMonitor;
      Button btnSysMonitor = ViewBindings.findChildViewById(rootView, id);
      if (btnSysMonitor == null) {
        break missingId;
      }

      // This step sits between lookups but involves no search, so it never triggers the missing-ID
      // branch. id still holds btnSysMonitor here and is overwritten by the next step before any
      // failure can be reported.
      LinearLayout floatingControlsPanel = (LinearLayout) rootView;

      id = R.id.tv_connect_time;
      TextView tvConnectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectTime == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts throw ClassCastException if the layout
      // root is not a LinearLayout, and the first happens only after the nine button lookups.
      return new GameFloatingControlsBinding((LinearLayout) rootView, btnBack, btnFunSetting,
          btnGameKeyBoardController, btnKeyboard, btnMouseModel, btnRestart, btnShutdown,
          btnSuspend, btnSysMonitor, floatingControlsPanel, tvConnectTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
