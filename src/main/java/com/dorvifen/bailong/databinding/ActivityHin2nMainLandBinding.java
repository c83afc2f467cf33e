/*
 * Binds the views of the activity_hin2n_main_land layout to typed fields, the way
 * ActivityHin2nMainBinding does for activity_hin2n_main, but over a different set of children. It
 * adds contact, feedback and update items and has no start-pc-view item. inflate inflates the
 * layout and passes the root to bind, and bind can also be called on a tree inflated elsewhere.
 * bind resolves every required id in a fixed order, builds the binding through the private
 * constructor only when all are present, and otherwise throws with the first absent id. The fields
 * are final, so each binding stays tied to one inflated tree.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

public final class ActivityHin2nMainLandBinding implements ViewBinding {
  /**
   * The DrawerLayout root of the inflated tree; getRoot returns it, and bind fills it from the
   * cast root view.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CheckBox checkBoxStartAtBoot;

  /**
   * Refers to the same object as rootView, since bind takes it from the cast root, not from a
   * child lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView itemIconAbout;

  @NonNull
  public final ImageView itemIconContact;

  @NonNull
  public final ImageView itemIconFeedback;

  @NonNull
  public final ImageView itemIconShare;

  @NonNull
  public final ImageView itemIconUpdate;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivConnectBtn;

  /**
   * Declared as TextView, like ivFeedback below, so bind requires the views under iv_contact and
   * iv_feedback to be TextViews or subclasses; any other class there throws ClassCastException at
   * the assignment in bind.
   */
  @NonNull
  public final TextView ivContact;

  @NonNull
  public final TextView ivFeedback;

  @NonNull
  public final LinearLayout llMenuLeft;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlCheckUpdate;

  @NonNull
  public final RelativeLayout rlContact;

  @NonNull
  public final RelativeLayout rlCurrentSetting;

  @NonNull
  public final RelativeLayout rlCurrentSettingItem;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlShare;

  /**
   * Located by id in bind like every other child; this class configures nothing on it.
   */
  @NonNull
  public final RecyclerView scrollLogAction;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvCurrentSetting;

  @NonNull
  public final TextView tvCurrentSettingName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Private, so instances come only from bind. Several parameters share a type, so a swapped
   * argument in bind would still compile but put views in the wrong fields; the order there must
   * match this list.
   */
  private ActivityHin2nMainLandBinding(@NonNull DrawerLayout rootView,
      @NonNull CheckBox checkBoxStartAtBoot, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView itemIconAbout, @NonNull ImageView itemIconContact,
      @NonNull ImageView itemIconFeedback, @NonNull ImageView itemIconShare,
      @NonNull ImageView itemIconUpdate, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivConnectBtn, @NonNull TextView ivContact, @NonNull TextView ivFeedback,
      @NonNull LinearLayout llMenuLeft, @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlCheckUpdate, @NonNull RelativeLayout rlContact,
      @NonNull RelativeLayout rlCurrentSetting, @NonNull RelativeLayout rlCurrentSettingItem,
      @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlShare,
      @NonNull RecyclerView scrollLogAction, @NonNull TextView tvAbout, @NonNull TextView tvAppName,
      @NonNull TextView tvAppVersion, @NonNull TextView tvCurrentSetting,
      @NonNull TextView tvCurrentSettingName, @NonNull TextView tvShare,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.checkBoxStartAtBoot = checkBoxStartAtBoot;
    this.drawerLayout = drawerLayout;
    this.itemIconAbout = itemIconAbout;
    this.itemIconContact = itemIconContact;
    this.itemIconFeedback = itemIconFeedback;
    this.itemIconShare = itemIconShare;
    this.itemIconUpdate = itemIconUpdate;
    this.ivAppIcon = ivAppIcon;
    this.ivConnectBtn = ivConnectBtn;
    this.ivContact = ivContact;
    this.ivFeedback = ivFeedback;
    this.llMenuLeft = llMenuLeft;
    this.rlAbout = rlAbout;
    this.rlCheckUpdate = rlCheckUpdate;
    this.rlContact = rlContact;
    this.rlCurrentSetting = rlCurrentSetting;
    this.rlCurrentSettingItem = rlCurrentSettingItem;
    this.rlFeedback = rlFeedback;
    this.rlShare = rlShare;
    this.scrollLogAction = scrollLogAction;
    this.tvAbout = tvAbout;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
    this.tvCurrentSetting = tvCurrentSetting;
    this.tvCurrentSettingName = tvCurrentSettingName;
    this.tvShare = tvShare;
    this.tvUpdate = tvUpdate;
  }

  /**
   * Returns the root as a DrawerLayout instead of the plain View the ViewBinding interface
   * declares, so callers skip a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment, so the layout's root keeps no
   * parent-derived layout params.
   */
  @NonNull
  public static ActivityHin2nMainLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHin2nMainLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment: with true, inflate would return the parent, but bind
    // must receive the layout's own root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_hin2n_main_land, parent, false);
    // A null parent combined with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout. A missing child raises NullPointerException with its
   * resource name, and a root that is not a DrawerLayout or a child of the wrong class raises
   * ClassCastException.
   */
  @NonNull
  public static ActivityHin2nMainLandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable always holds the id of the lookup in progress, so breaking out of this block
    // leaves it naming the view that was absent. For example, if rl_contact is absent, the ten
    // lookups before it succeed, id is set to rl_contact, the break skips the remaining lookups,
    // and the message names rl_contact.
    missingId: {
      id = R.id.check_box_start_at_boot;
      // findChildViewById walks the descendants of rootView and yields null when no view has this
      // id; the assignment casts the result to CheckBox.
      CheckBox checkBoxStartAtBoot = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxStartAtBoot == null) {
        break missingId;
      }

      // Cast only after the first lookup succeeds, so a tree missing check_box_start_at_boot
      // reports that id even if its root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.item_icon_about;
      ImageView itemIconAbout = ViewBindings.findChildViewById(rootView, id);
      if (itemIconAbout == null) {
        break missingId;
      }

      id = R.id.item_icon_contact;
      ImageView itemIconContact = ViewBindings.findChildViewById(rootView, id);
      if (itemIconContact == null) {
        break missingId;
      }

      id = R.id.item_icon_feedback;
      ImageView itemIconFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemIconFeedback == null) {
        break missingId;
      }

      id = R.id.item_icon_share;
      ImageView itemIconShare = ViewBindings.findChildViewById(rootView, id);
      if (itemIconShare == null) {
        break missingId;
      }

      id = R.id.item_icon_update;
      ImageView itemIconUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemIconUpdate == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_connect_btn;
      ImageView ivConnectBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectBtn == null) {
        break missingId;
      }

      // When several views are absent, the error reports whichever comes earliest in this sequence
      // of lookups, so reordering them changes which id is named.
      id = R.id.iv_contact;
      TextView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      TextView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.ll_menu_left;
      LinearLayout llMenuLeft = ViewBindings.findChildViewById(rootView, id);
      if (llMenuLeft == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_check_update;
      RelativeLayout rlCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckUpdate == null) {
        break missingId;
      }

      id = R.id.rl_contact;
      RelativeLayout rlContact = ViewBindings.findChildViewById(rootView, id);
      if (rlContact == null) {
        break missingId;
      }

      id = R.id.rl_current_setting;
      RelativeLayout rlCurrentSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrentSetting == null) {
        break missingId;
      }

      id = R.id.rl_current_setting_item;
      RelativeLayout rlCurrentSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrentSettingItem == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.scroll_log_action;
      RecyclerView scrollLogAction = ViewBindings.findChildViewById(rootView, id);
      if (scrollLogAction == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_current_setting;
      TextView tvCurrentSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSetting == null) {
        break missingId;
      }

      id = R.id.tv_current_setting_name;
      TextView tvCurrentSettingName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSettingName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Reached only after all twenty-six child lookups succeed; rootView is cast again for the
      // root, so rootView and drawerLayout are one object.
      return new ActivityHin2nMainLandBinding((DrawerLayout) rootView, checkBoxStartAtBoot,
          drawerLayout, itemIconAbout, itemIconContact, itemIconFeedback, itemIconShare,
          itemIconUpdate, ivAppIcon, ivConnectBtn, ivContact, ivFeedback, llMenuLeft, rlAbout,
          rlCheckUpdate, rlContact, rlCurrentSetting, rlCurrentSettingItem, rlFeedback, rlShare,
          scrollLogAction, tvAbout, tvAppName, tvAppVersion, tvCurrentSetting,
          tvCurrentSettingName, tvShare, tvUpdate);
    }
    // getResourceName returns the full "package:type/entry" form. For example, a missing tv_update
    // gives "Missing required view with ID: com.dorvifen.bailong:id/tv_update".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means a half-filled binding can never reach a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
