/*
 * Binds the dialog_game_key_board_list layout, whose root is a LinearLayout, to typed fields for a
 * button, an image button, a list view and a text view. inflate builds the view tree, and bind
 * resolves the four children by id and throws if any is absent. It then wraps them in a holder
 * whose root getRoot returns.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

public final class DialogGameKeyBoardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final ListView lvMenu;

  @NonNull
  public final TextView txTitle;

  private DialogGameKeyBoardListBinding(@NonNull LinearLayout rootView, @NonNull Button btnRight,
      @NonNull ImageButton ibtnBack, @NonNull ListView lvMenu, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.ibtnBack = ibtnBack;
    this.lvMenu = lvMenu;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameKeyBoardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameKeyBoardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. Attaching happens on the next
    // line, so the returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.dialog_game_key_board_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameKeyBoardListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Ids use underscore names such as btn_right while fields use camel case. Lookups run in
      // this order and stop at the first absent view, whose id is then named in the exception.
      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.ibtn_back;
      ImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.lv_menu;
      ListView lvMenu = ViewBindings.findChildViewById(rootView, id);
      if (lvMenu == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      // Reaching here means all four lookups succeeded; the root cast requires the inflated layout
      // root to be a LinearLayout, otherwise a ClassCastException is thrown.
      return new DialogGameKeyBoardListBinding((LinearLayout) rootView, btnRight, ibtnBack, lvMenu,
          txTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
