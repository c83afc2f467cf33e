/*
 * Exposes the five buttons of the game_compose_key_action_tools layout under a linear layout root:
 * three numbered circle buttons plus close and confirm-add. Inflation goes through the inflate
 * overloads into bind, which checks each button ID in turn and breaks out of the labelled block at
 * the first one not found. Construction happens only at the end of that block, so callers receive
 * either a binding with all five buttons set or a NullPointerException.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

public final class GameComposeKeyActionToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCircle1;

  @NonNull
  public final Button btnCircle2;

  @NonNull
  public final Button btnCircle3;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnConfirmAdd;

  private GameComposeKeyActionToolsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCircle1, @NonNull Button btnCircle2, @NonNull Button btnCircle3,
      @NonNull Button btnClose, @NonNull Button btnConfirmAdd) {
    this.rootView = rootView;
    this.btnCircle1 = btnCircle1;
    this.btnCircle2 = btnCircle2;
    this.btnCircle3 = btnCircle3;
    this.btnClose = btnClose;
    this.btnConfirmAdd = btnConfirmAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameComposeKeyActionToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root comes back detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameComposeKeyActionToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_compose_key_action_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameComposeKeyActionToolsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Order matters for the message only. With btn_circle2 and btn_close both absent, the block is
    // left at btn_circle2 and that name is reported; later IDs are never looked up.
    missingId: {
      id = R.id.btn_circle1;
      Button btnCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCircle1 == null) {
        break missingId;
      }

      id = R.id.btn_circle2;
      Button btnCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCircle2 == null) {
        break missingId;
      }

      id = R.id.btn_circle3;
      Button btnCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (btnCircle3 == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm_add;
      Button btnConfirmAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAdd == null) {
        break missingId;
      }

      return new GameComposeKeyActionToolsBinding((LinearLayout) rootView, btnCircle1, btnCircle2,
          btnCircle3, btnClose, btnConfirmAdd);
    }
    // Reaching this line means one lookup returned null, and getResourceName converts the numeric
    // id kept from that attempt into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
