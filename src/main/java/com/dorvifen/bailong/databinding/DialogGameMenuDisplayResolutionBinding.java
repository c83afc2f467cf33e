/*
 * Binds the dialog_game_menu_display_resolution layout. The static inflate overloads create the
 * view tree, and bind fetches the btnRight button, the two EditTexts edtWidth and edtHeight, the
 * back image button and the title. The private constructor stores these in final fields. Any
 * absent ID stops bind with an exception naming it, so a returned object always has all five
 * views.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

public final class DialogGameMenuDisplayResolutionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRight;

  /**
   * edtHeight and edtWidth give direct access to the text inputs; this class only holds them and
   * does no parsing or checking of what is typed.
   */
  @NonNull
  public final EditText edtHeight;

  @NonNull
  public final EditText edtWidth;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final TextView txTitle;

  private DialogGameMenuDisplayResolutionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRight, @NonNull EditText edtHeight, @NonNull EditText edtWidth,
      @NonNull ImageButton ibtnBack, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.edtHeight = edtHeight;
    this.edtWidth = edtWidth;
    this.ibtnBack = ibtnBack;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameMenuDisplayResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: with no parent, the root gets no parent-based layout params
    // until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameMenuDisplayResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_game_menu_display_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameMenuDisplayResolutionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btn_right, edt_height, edt_width, ibtn_back, tx_title; a break
    // skips the return and falls to the throw below with id still set to the failed ID.
    missingId: {
      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.edt_height;
      EditText edtHeight = ViewBindings.findChildViewById(rootView, id);
      if (edtHeight == null) {
        break missingId;
      }

      id = R.id.edt_width;
      EditText edtWidth = ViewBindings.findChildViewById(rootView, id);
      if (edtWidth == null) {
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

      // The cast needs the layout's root to be a LinearLayout; any other root type ends in a
      // ClassCastException here.
      return new DialogGameMenuDisplayResolutionBinding((LinearLayout) rootView, btnRight, edtHeight,
          edtWidth, ibtnBack, txTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
