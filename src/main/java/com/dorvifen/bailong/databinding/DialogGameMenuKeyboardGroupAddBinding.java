/*
 * Binds the dialog_game_menu_keyboard_group_add layout: buttons, edtName, text views, the
 * LinearLayout lvName and an included layout wrapped in its own ItemLayoutAxixiKeyboardBinding.
 * bind resolves the IDs one by one; for lv_keyboard it fetches a plain View and passes it to that
 * nested binding's bind before going on. A missing ID ends in an exception naming it; otherwise
 * all nine parts go to the private constructor, and getRoot returns the LinearLayout root.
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

public final class DialogGameMenuKeyboardGroupAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageButton ibtnBack;

  /**
   * Holds a binding object rather than a view, so the included layout's views are reached through
   * that object's members, not through this class.
   */
  @NonNull
  public final ItemLayoutAxixiKeyboardBinding lvKeyboard;

  /**
   * Kept as a plain LinearLayout, unlike lvKeyboard, so callers get the container view itself.
   */
  @NonNull
  public final LinearLayout lvName;

  @NonNull
  public final TextView txContent;

  @NonNull
  public final TextView txTipsAxi;

  @NonNull
  public final TextView txTitle;

  private DialogGameMenuKeyboardGroupAddBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReset, @NonNull Button btnRight, @NonNull EditText edtName,
      @NonNull ImageButton ibtnBack, @NonNull ItemLayoutAxixiKeyboardBinding lvKeyboard,
      @NonNull LinearLayout lvName, @NonNull TextView txContent, @NonNull TextView txTipsAxi,
      @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnRight = btnRight;
    this.edtName = edtName;
    this.ibtnBack = ibtnBack;
    this.lvKeyboard = lvKeyboard;
    this.lvName = lvName;
    this.txContent = txContent;
    this.txTipsAxi = txTipsAxi;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameMenuKeyboardGroupAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameMenuKeyboardGroupAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_game_menu_keyboard_group_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameMenuKeyboardGroupAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.ibtn_back;
      ImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.lv_keyboard;
      // Fetched as a plain View because it is used only as the argument to
      // ItemLayoutAxixiKeyboardBinding.bind.
      View lvKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (lvKeyboard == null) {
        break missingId;
      }
      // The nested bind runs right after the null check and before lv_name is looked up, so
      // anything it throws surfaces ahead of the checks for the later IDs.
      ItemLayoutAxixiKeyboardBinding binding_lvKeyboard = ItemLayoutAxixiKeyboardBinding.bind(lvKeyboard);

      id = R.id.lv_name;
      LinearLayout lvName = ViewBindings.findChildViewById(rootView, id);
      if (lvName == null) {
        break missingId;
      }

      id = R.id.tx_content;
      TextView txContent = ViewBindings.findChildViewById(rootView, id);
      if (txContent == null) {
        break missingId;
      }

      id = R.id.tx_tips_axi;
      TextView txTipsAxi = ViewBindings.findChildViewById(rootView, id);
      if (txTipsAxi == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      // Passes binding_lvKeyboard rather than the raw view, so the lvKeyboard field never holds
      // the View itself.
      return new DialogGameMenuKeyboardGroupAddBinding((LinearLayout) rootView, btnReset, btnRight,
          edtName, ibtnBack, binding_lvKeyboard, lvName, txContent, txTipsAxi, txTitle);
    }
    // id still holds the first missing ID in the order btn_reset through tx_title; with edt_name
    // and tx_tips_axi both absent, edt_name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
