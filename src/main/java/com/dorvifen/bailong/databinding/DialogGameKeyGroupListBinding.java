/*
 * Maps the dialog_game_key_group_list layout onto thirteen typed view fields under a LinearLayout
 * root. The fields cover three LinearLayouts, a RelativeLayout, two buttons, an edit text, an
 * image button, an image view, a list view and three text views. Callers inflate the layout,
 * optionally into a parent, and bind then resolves every child in a fixed order, constructing the
 * binding only when all are found. The result is an immutable holder whose fields and getRoot stay
 * fixed for its lifetime.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

/**
 * The constructor is private, so a binding is only obtained through bind or inflate, and both
 * paths ensure every field is non-null.
 */
public final class DialogGameKeyGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreateKeyboard;

  @NonNull
  public final Button btnUseKeyboard;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final ImageView ivSearchIcon;

  /**
   * Containers are bound as well as single widgets. If the layout file changes a container's type,
   * the assignment in bind fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final LinearLayout layoutBottomBar;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutTabs;

  @NonNull
  public final LinearLayout layoutTopBar;

  @NonNull
  public final ListView lvKeyboardConfigs;

  @NonNull
  public final TextView tabConfigList;

  @NonNull
  public final TextView tabFavorite;

  @NonNull
  public final TextView tabMy;

  private DialogGameKeyGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCreateKeyboard, @NonNull Button btnUseKeyboard,
      @NonNull EditText edtSearch, @NonNull ImageButton ibtnBack, @NonNull ImageView ivSearchIcon,
      @NonNull LinearLayout layoutBottomBar, @NonNull RelativeLayout layoutSearch,
      @NonNull LinearLayout layoutTabs, @NonNull LinearLayout layoutTopBar,
      @NonNull ListView lvKeyboardConfigs, @NonNull TextView tabConfigList,
      @NonNull TextView tabFavorite, @NonNull TextView tabMy) {
    this.rootView = rootView;
    this.btnCreateKeyboard = btnCreateKeyboard;
    this.btnUseKeyboard = btnUseKeyboard;
    this.edtSearch = edtSearch;
    this.ibtnBack = ibtnBack;
    this.ivSearchIcon = ivSearchIcon;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutSearch = layoutSearch;
    this.layoutTabs = layoutTabs;
    this.layoutTopBar = layoutTopBar;
    this.lvKeyboardConfigs = lvKeyboardConfigs;
    this.tabConfigList = tabConfigList;
    this.tabFavorite = tabFavorite;
    this.tabMy = tabMy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameKeyGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameKeyGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false to the inflater, so the return value is the
    // inflated root even when a parent is supplied. Adding to the parent is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.dialog_game_key_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameKeyGroupListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // If edt_search is absent, the two button lookups succeed, id is set to R.id.edt_search, and
    // its lookup returns null. Control then leaves the block, and the remaining ten lookups never
    // run.
    missingId: {
      id = R.id.btn_create_keyboard;
      Button btnCreateKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_use_keyboard;
      Button btnUseKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnUseKeyboard == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      // The lookup is scoped to this rootView's descendants, so the same ibtn_back id appearing in
      // another layout does not interfere.
      id = R.id.ibtn_back;
      ImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bar;
      LinearLayout layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_tabs;
      LinearLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      LinearLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.lv_keyboard_configs;
      ListView lvKeyboardConfigs = ViewBindings.findChildViewById(rootView, id);
      if (lvKeyboardConfigs == null) {
        break missingId;
      }

      id = R.id.tab_config_list;
      TextView tabConfigList = ViewBindings.findChildViewById(rootView, id);
      if (tabConfigList == null) {
        break missingId;
      }

      id = R.id.tab_favorite;
      TextView tabFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tabFavorite == null) {
        break missingId;
      }

      id = R.id.tab_my;
      TextView tabMy = ViewBindings.findChildViewById(rootView, id);
      if (tabMy == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments share a
      // type (three TextViews, three LinearLayouts, two Buttons), so a swap among them would still
      // compile and bind the wrong views.
      return new DialogGameKeyGroupListBinding((LinearLayout) rootView, btnCreateKeyboard,
          btnUseKeyboard, edtSearch, ibtnBack, ivSearchIcon, layoutBottomBar, layoutSearch,
          layoutTabs, layoutTopBar, lvKeyboardConfigs, tabConfigList, tabFavorite, tabMy);
    }
    // Only the first missing id is named; any later missing views surface one at a time on
    // subsequent bind attempts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
