/*
 * Binds the dialog_game_menu_list layout to four views, btnRight, ibtnBack, the ListView lvMenu
 * and txTitle, plus the LinearLayout root. The two inflate overloads build the views and hand them
 * to bind, which either returns a binding with all four set or throws naming the first ID it could
 * not find.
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

public final class DialogGameMenuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ImageButton ibtnBack;

  /**
   * Only the ListView itself is kept; its rows and adapter are not held by this binding.
   */
  @NonNull
  public final ListView lvMenu;

  @NonNull
  public final TextView txTitle;

  private DialogGameMenuListBinding(@NonNull LinearLayout rootView, @NonNull Button btnRight,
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
  public static DialogGameMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_game_menu_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; addView appends the root after the
      // parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameMenuListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run btn_right, ibtn_back, lv_menu, tx_title; a break jumps past the return to the
    // throw, carrying the failed ID in id.
    missingId: {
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

      return new DialogGameMenuListBinding((LinearLayout) rootView, btnRight, ibtnBack, lvMenu,
          txTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name, such as the prefix followed by
    // package:id/lv_menu when the ListView is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
