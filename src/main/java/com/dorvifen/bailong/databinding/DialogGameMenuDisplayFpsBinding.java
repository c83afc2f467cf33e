/*
 * Wraps the inflated dialog_game_menu_display_fps layout in an object whose final fields point
 * straight at its views: the six btDisplayFps buttons, the back image button and the title text.
 * Both inflate overloads end in bind. bind resolves every ID and fails with the name of the first
 * one it cannot find; otherwise it hands all the views to the private constructor, and getRoot
 * then returns the LinearLayout for the caller to attach or show.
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

public final class DialogGameMenuDisplayFpsBinding implements ViewBinding {
  /**
   * Top LinearLayout of the layout; bind casts the root view to this type, so a layout with any
   * other root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDisplayFps120;

  @NonNull
  public final Button btDisplayFps144;

  @NonNull
  public final Button btDisplayFps30;

  @NonNull
  public final Button btDisplayFps60;

  @NonNull
  public final Button btDisplayFps90;

  @NonNull
  public final Button btDisplayFpsMax;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final TextView txTitle;

  /**
   * Private, so bind is the only way to build one, and it passes only views it has already found,
   * which keeps every field non-null.
   */
  private DialogGameMenuDisplayFpsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btDisplayFps120, @NonNull Button btDisplayFps144,
      @NonNull Button btDisplayFps30, @NonNull Button btDisplayFps60,
      @NonNull Button btDisplayFps90, @NonNull Button btDisplayFpsMax,
      @NonNull ImageButton ibtnBack, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.btDisplayFps120 = btDisplayFps120;
    this.btDisplayFps144 = btDisplayFps144;
    this.btDisplayFps30 = btDisplayFps30;
    this.btDisplayFps60 = btDisplayFps60;
    this.btDisplayFps90 = btDisplayFps90;
    this.btDisplayFpsMax = btDisplayFpsMax;
    this.ibtnBack = ibtnBack;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameMenuDisplayFpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameMenuDisplayFpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets LayoutInflater build layout params from
    // the parent without adding the view, and returns the inflated root that bind needs.
    View root = inflater.inflate(R.layout.dialog_game_menu_display_fps, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameMenuDisplayFpsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // missing one; with both bt_display_fps_30 and tx_title absent, only bt_display_fps_30 is
    // reported.
    missingId: {
      id = R.id.bt_display_fps_120;
      Button btDisplayFps120 = ViewBindings.findChildViewById(rootView, id);
      if (btDisplayFps120 == null) {
        break missingId;
      }

      id = R.id.bt_display_fps_144;
      Button btDisplayFps144 = ViewBindings.findChildViewById(rootView, id);
      if (btDisplayFps144 == null) {
        break missingId;
      }

      id = R.id.bt_display_fps_30;
      Button btDisplayFps30 = ViewBindings.findChildViewById(rootView, id);
      if (btDisplayFps30 == null) {
        break missingId;
      }

      id = R.id.bt_display_fps_60;
      Button btDisplayFps60 = ViewBindings.findChildViewById(rootView, id);
      if (btDisplayFps60 == null) {
        break missingId;
      }

      id = R.id.bt_display_fps_90;
      Button btDisplayFps90 = ViewBindings.findChildViewById(rootView, id);
      if (btDisplayFps90 == null) {
        break missingId;
      }

      id = R.id.bt_display_fps_max;
      Button btDisplayFpsMax = ViewBindings.findChildViewById(rootView, id);
      if (btDisplayFpsMax == null) {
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

      return new DialogGameMenuDisplayFpsBinding((LinearLayout) rootView, btDisplayFps120,
          btDisplayFps144, btDisplayFps30, btDisplayFps60, btDisplayFps90, btDisplayFpsMax, ibtnBack,
          txTitle);
    }
    // getResourceName turns the int ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
