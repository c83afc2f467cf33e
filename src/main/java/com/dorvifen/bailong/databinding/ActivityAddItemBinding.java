/*
 * Binds the add-item screen's layout to typed fields, so an activity can reach each text field,
 * checkbox, radio button, spinner and container without repeated lookups. Callers either inflate
 * the layout through one of the inflate methods, which passes the new tree to bind, or hand an
 * existing root straight to bind. bind looks up each child id in a fixed order and stops at the
 * first one it cannot find, throwing with that id's resource name. When every lookup succeeds it
 * builds one instance holding all the references. The instance keeps no other state, and getRoot
 * returns the RelativeLayout at the top of the tree, which activityMain also holds.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and is set once in the private constructor, so a binding always refers to
 * the views of a single tree. To bind a different tree, call bind again to get a new instance.
 */
public final class ActivityAddItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind passes the same object here and to
   * activityMain, so the two always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox acceptMuticastCheckBox;

  /**
   * Not found by id: bind fills it by casting rootView itself, so this field can never be the
   * cause of a missing-view failure.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final CheckBox allowRoutingCheckBox;

  @NonNull
  public final Button btnModify;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox checkBoxLocalIp;

  @NonNull
  public final CheckBox getIpFromSupernodeCheckBox;

  @NonNull
  public final CheckBox headerEncCheckBox;

  @NonNull
  public final LinearLayout llButtons;

  /**
   * Despite the ll prefix used by the LinearLayout fields, this reference is typed as
   * TextInputLayout, matching the lookup in bind.
   */
  @NonNull
  public final TextInputLayout llN2nEncryption;

  @NonNull
  public final LinearLayout llN2nVersion;

  @NonNull
  public final CheckBox moreSettingCheckBox;

  /**
   * Each version radio button is looked up from the root on its own rather than through rgVersion,
   * so code can check or read a single button directly.
   */
  @NonNull
  public final RadioButton rbV1;

  @NonNull
  public final RadioButton rbV2;

  @NonNull
  public final RadioButton rbV2s;

  @NonNull
  public final RadioButton rbV3;

  @NonNull
  public final CheckBox resoveSuperNodeIpCheckBox;

  @NonNull
  public final RadioGroup rgVersion;

  @NonNull
  public final RelativeLayout rlAllowRouting;

  @NonNull
  public final RelativeLayout rlButtons;

  @NonNull
  public final RelativeLayout rlDropMuticast;

  @NonNull
  public final RelativeLayout rlGetIpFromSupernode;

  @NonNull
  public final RelativeLayout rlHeaderEnc;

  @NonNull
  public final RelativeLayout rlMoreSetting;

  @NonNull
  public final RelativeLayout rlMoreSettingCheckBox;

  @NonNull
  public final RelativeLayout rlResolveSuperNodeIpCheckBox;

  @NonNull
  public final RelativeLayout rlTraceLevel;

  @NonNull
  public final RelativeLayout rlUseHttpTunnel;

  @NonNull
  public final Spinner spinnerTraceLevel;

  /**
   * Each tie field below has a til field with the same suffix, and the two are found by separate
   * ids, so neither reference is derived from the other.
   */
  @NonNull
  public final TextInputEditText tieCommunity;

  @NonNull
  public final TextInputEditText tieDevDesc;

  @NonNull
  public final TextInputEditText tieDnsServerIp;

  @NonNull
  public final TextInputEditText tieEncrypt;

  @NonNull
  public final TextInputEditText tieGatewayIp;

  @NonNull
  public final TextInputEditText tieHolePunchInterval;

  @NonNull
  public final TextInputEditText tieIpAddress;

  @NonNull
  public final TextInputEditText tieLocalIp;

  @NonNull
  public final TextInputEditText tieLocalPort;

  @NonNull
  public final TextInputEditText tieMacAddr;

  @NonNull
  public final TextInputEditText tieMtu;

  @NonNull
  public final TextInputEditText tieNetMask;

  @NonNull
  public final TextInputEditText tieSettingName;

  @NonNull
  public final TextInputEditText tieSuperNode;

  @NonNull
  public final TextInputEditText tieSuperNode2;

  @NonNull
  public final TextInputLayout tilCommunity;

  @NonNull
  public final TextInputLayout tilDevDesc;

  @NonNull
  public final TextInputLayout tilDnsServerIp;

  @NonNull
  public final TextInputLayout tilEncrypt;

  /**
   * Typed as Spinner even though it carries the til prefix of the TextInputLayout fields, so
   * TextInputLayout methods are not available on it.
   */
  @NonNull
  public final Spinner tilEncryptionMode;

  @NonNull
  public final TextInputLayout tilGatewayIp;

  @NonNull
  public final TextInputLayout tilHolePunchInterval;

  @NonNull
  public final TextInputLayout tilIpAddress;

  @NonNull
  public final TextInputLayout tilLocalIp;

  @NonNull
  public final TextInputLayout tilLocalPort;

  @NonNull
  public final TextInputLayout tilMacAddr;

  @NonNull
  public final TextInputLayout tilMtu;

  @NonNull
  public final TextInputLayout tilNetMask;

  @NonNull
  public final TextInputLayout tilSettingName;

  @NonNull
  public final TextInputLayout tilSuperNode;

  @NonNull
  public final TextInputLayout tilSuperNode2;

  @NonNull
  public final TextView tvTraceLevel;

  @NonNull
  public final CheckBox useHttpTunnelCheckBox;

  private ActivityAddItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox acceptMuticastCheckBox, @NonNull RelativeLayout activityMain,
      @NonNull CheckBox allowRoutingCheckBox, @NonNull Button btnModify, @NonNull Button btnSave,
      @NonNull CheckBox checkBoxLocalIp, @NonNull CheckBox getIpFromSupernodeCheckBox,
      @NonNull CheckBox headerEncCheckBox, @NonNull LinearLayout llButtons,
      @NonNull TextInputLayout llN2nEncryption, @NonNull LinearLayout llN2nVersion,
      @NonNull CheckBox moreSettingCheckBox, @NonNull RadioButton rbV1, @NonNull RadioButton rbV2,
      @NonNull RadioButton rbV2s, @NonNull RadioButton rbV3,
      @NonNull CheckBox resoveSuperNodeIpCheckBox, @NonNull RadioGroup rgVersion,
      @NonNull RelativeLayout rlAllowRouting, @NonNull RelativeLayout rlButtons,
      @NonNull RelativeLayout rlDropMuticast, @NonNull RelativeLayout rlGetIpFromSupernode,
      @NonNull RelativeLayout rlHeaderEnc, @NonNull RelativeLayout rlMoreSetting,
      @NonNull RelativeLayout rlMoreSettingCheckBox,
      @NonNull RelativeLayout rlResolveSuperNodeIpCheckBox, @NonNull RelativeLayout rlTraceLevel,
      @NonNull RelativeLayout rlUseHttpTunnel, @NonNull Spinner spinnerTraceLevel,
      @NonNull TextInputEditText tieCommunity, @NonNull TextInputEditText tieDevDesc,
      @NonNull TextInputEditText tieDnsServerIp, @NonNull TextInputEditText tieEncrypt,
      @NonNull TextInputEditText tieGatewayIp, @NonNull TextInputEditText tieHolePunchInterval,
      @NonNull TextInputEditText tieIpAddress, @NonNull TextInputEditText tieLocalIp,
      @NonNull TextInputEditText tieLocalPort, @NonNull TextInputEditText tieMacAddr,
      @NonNull TextInputEditText tieMtu, @NonNull TextInputEditText tieNetMask,
      @NonNull TextInputEditText tieSettingName, @NonNull TextInputEditText tieSuperNode,
      @NonNull TextInputEditText tieSuperNode2, @NonNull TextInputLayout tilCommunity,
      @NonNull TextInputLayout tilDevDesc, @NonNull TextInputLayout tilDnsServerIp,
      @NonNull TextInputLayout tilEncrypt, @NonNull Spinner tilEncryptionMode,
      @NonNull TextInputLayout tilGatewayIp, @NonNull TextInputLayout tilHolePunchInterval,
      @NonNull TextInputLayout tilIpAddress, @NonNull TextInputLayout tilLocalIp,
      @NonNull TextInputLayout tilLocalPort, @NonNull TextInputLayout tilMacAddr,
      @NonNull TextInputLayout tilMtu, @NonNull TextInputLayout tilNetMask,
      @NonNull TextInputLayout tilSettingName, @NonNull TextInputLayout tilSuperNode,
      @NonNull TextInputLayout tilSuperNode2, @NonNull TextView tvTraceLevel,
      @NonNull CheckBox useHttpTunnelCheckBox) {
    // Plain assignments only; no view is read or changed, so building a binding has no effect on
    // the view tree.
    this.rootView = rootView;
    this.acceptMuticastCheckBox = acceptMuticastCheckBox;
    this.activityMain = activityMain;
    this.allowRoutingCheckBox = allowRoutingCheckBox;
    this.btnModify = btnModify;
    this.btnSave = btnSave;
    this.checkBoxLocalIp = checkBoxLocalIp;
    this.getIpFromSupernodeCheckBox = getIpFromSupernodeCheckBox;
    this.headerEncCheckBox = headerEncCheckBox;
    this.llButtons = llButtons;
    this.llN2nEncryption = llN2nEncryption;
    this.llN2nVersion = llN2nVersion;
    this.moreSettingCheckBox = moreSettingCheckBox;
    this.rbV1 = rbV1;
    this.rbV2 = rbV2;
    this.rbV2s = rbV2s;
    this.rbV3 = rbV3;
    this.resoveSuperNodeIpCheckBox = resoveSuperNodeIpCheckBox;
    this.rgVersion = rgVersion;
    this.rlAllowRouting = rlAllowRouting;
    this.rlButtons = rlButtons;
    this.rlDropMuticast = rlDropMuticast;
    this.rlGetIpFromSupernode = rlGetIpFromSupernode;
    this.rlHeaderEnc = rlHeaderEnc;
    this.rlMoreSetting = rlMoreSetting;
    this.rlMoreSettingCheckBox = rlMoreSettingCheckBox;
    this.rlResolveSuperNodeIpCheckBox = rlResolveSuperNodeIpCheckBox;
    this.rlTraceLevel = rlTraceLevel;
    this.rlUseHttpTunnel = rlUseHttpTunnel;
    this.spinnerTraceLevel = spinnerTraceLevel;
    this.tieCommunity = tieCommunity;
    this.tieDevDesc = tieDevDesc;
    this.tieDnsServerIp = tieDnsServerIp;
    this.tieEncrypt = tieEncrypt;
    this.tieGatewayIp = tieGatewayIp;
    this.tieHolePunchInterval = tieHolePunchInterval;
    this.tieIpAddress = tieIpAddress;
    this.tieLocalIp = tieLocalIp;
    this.tieLocalPort = tieLocalPort;
    this.tieMacAddr = tieMacAddr;
    this.tieMtu = tieMtu;
    this.tieNetMask = tieNetMask;
    this.tieSettingName = tieSettingName;
    this.tieSuperNode = tieSuperNode;
    this.tieSuperNode2 = tieSuperNode2;
    this.tilCommunity = tilCommunity;
    this.tilDevDesc = tilDevDesc;
    this.tilDnsServerIp = tilDnsServerIp;
    this.tilEncrypt = tilEncrypt;
    // Receives the Spinner found under the til_encryption_mode id.
    this.tilEncryptionMode = tilEncryptionMode;
    this.tilGatewayIp = tilGatewayIp;
    this.tilHolePunchInterval = tilHolePunchInterval;
    this.tilIpAddress = tilIpAddress;
    this.tilLocalIp = tilLocalIp;
    this.tilLocalPort = tilLocalPort;
    this.tilMacAddr = tilMacAddr;
    this.tilMtu = tilMtu;
    this.tilNetMask = tilNetMask;
    this.tilSettingName = tilSettingName;
    this.tilSuperNode = tilSuperNode;
    this.tilSuperNode2 = tilSuperNode2;
    this.tvTraceLevel = tvTraceLevel;
    this.useHttpTunnelCheckBox = useHttpTunnelCheckBox;
  }

  /**
   * Implements ViewBinding's getRoot with the return type narrowed to RelativeLayout, so callers
   * get the concrete layout class without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent, LayoutInflater cannot resolve
   * the root element's layout_ attributes against one, so use the three-argument form when a real
   * container is known.
   */
  @NonNull
  public static ActivityAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives the caller the parent for layout-parameter purposes while keeping control of attaching,
   * so the returned binding always wraps the layout's own root.
   */
  @NonNull
  public static ActivityAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. With true,
    // LayoutInflater returns the parent instead of the new root, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.activity_add_item, parent, false);
    // Precondition: parent must be non-null when attachToParent is true; a null parent throws
    // NullPointerException at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Can throw NullPointerException from bind if the inflated tree lacks any required id, so a
    // failed inflate never yields a partial binding.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids, whether inflated here or elsewhere.
   * rootView must be a RelativeLayout: otherwise the activityMain cast throws ClassCastException,
   * unless the first lookup has already failed and a missing-view exception was thrown instead.
   */
  @NonNull
  public static ActivityAddItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: any break jumps past the return to the exception code that follows the
    // block. This gives every failed lookup one exit path and leaves no way to return a
    // half-filled binding.
    missingId: {
      // id is assigned before each search, so after a break it still names the lookup that failed.
      id = R.id.accept_muticast_check_box;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. Its generic return type lets this assignment take CheckBox without an explicit
      // cast; a view of another class under this id fails with ClassCastException here rather than
      // taking the null branch.
      CheckBox acceptMuticastCheckBox = ViewBindings.findChildViewById(rootView, id);
      // A null result means the id is absent from this tree; lookups run in a fixed order, so if
      // both btn_save and tie_mtu were missing, the error would name btn_save because it is
      // checked first.
      if (acceptMuticastCheckBox == null) {
        break missingId;
      }

      // A cast, not a lookup, placed between the first two searches. A non-RelativeLayout root
      // therefore fails only after accept_muticast_check_box has been found.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.allow_routing_check_box;
      CheckBox allowRoutingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (allowRoutingCheckBox == null) {
        break missingId;
      }

      id = R.id.btn_modify;
      Button btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.check_box_local_ip;
      CheckBox checkBoxLocalIp = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLocalIp == null) {
        break missingId;
      }

      id = R.id.get_ip_from_supernode_check_box;
      CheckBox getIpFromSupernodeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (getIpFromSupernodeCheckBox == null) {
        break missingId;
      }

      id = R.id.header_enc_check_box;
      CheckBox headerEncCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (headerEncCheckBox == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      // The declared type TextInputLayout must match the view class in the layout under this id,
      // or the assignment throws ClassCastException.
      id = R.id.ll_n2n_encryption;
      TextInputLayout llN2nEncryption = ViewBindings.findChildViewById(rootView, id);
      if (llN2nEncryption == null) {
        break missingId;
      }

      id = R.id.ll_n2n_version;
      LinearLayout llN2nVersion = ViewBindings.findChildViewById(rootView, id);
      if (llN2nVersion == null) {
        break missingId;
      }

      id = R.id.more_setting_check_box;
      CheckBox moreSettingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingCheckBox == null) {
        break missingId;
      }

      // The four radio buttons are each required; removing one from the layout makes bind fail
      // even though rgVersion is still present.
      id = R.id.rb_v1;
      RadioButton rbV1 = ViewBindings.findChildViewById(rootView, id);
      if (rbV1 == null) {
        break missingId;
      }

      id = R.id.rb_v2;
      RadioButton rbV2 = ViewBindings.findChildViewById(rootView, id);
      if (rbV2 == null) {
        break missingId;
      }

      id = R.id.rb_v2s;
      RadioButton rbV2s = ViewBindings.findChildViewById(rootView, id);
      if (rbV2s == null) {
        break missingId;
      }

      id = R.id.rb_v3;
      RadioButton rbV3 = ViewBindings.findChildViewById(rootView, id);
      if (rbV3 == null) {
        break missingId;
      }

      id = R.id.resove_super_node_ip_check_box;
      CheckBox resoveSuperNodeIpCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (resoveSuperNodeIpCheckBox == null) {
        break missingId;
      }

      id = R.id.rg_version;
      // The RadioGroup is bound as its own field, so code can read the checked id from the group
      // instead of testing each button.
      RadioGroup rgVersion = ViewBindings.findChildViewById(rootView, id);
      if (rgVersion == null) {
        break missingId;
      }

      id = R.id.rl_allow_routing;
      RelativeLayout rlAllowRouting = ViewBindings.findChildViewById(rootView, id);
      if (rlAllowRouting == null) {
        break missingId;
      }

      id = R.id.rl_buttons;
      RelativeLayout rlButtons = ViewBindings.findChildViewById(rootView, id);
      if (rlButtons == null) {
        break missingId;
      }

      // Each rl container is required like every other view; a layout variant that drops one of
      // these rows makes bind throw instead of leaving the field unset.
      id = R.id.rl_drop_muticast;
      RelativeLayout rlDropMuticast = ViewBindings.findChildViewById(rootView, id);
      if (rlDropMuticast == null) {
        break missingId;
      }

      id = R.id.rl_get_ip_from_supernode;
      RelativeLayout rlGetIpFromSupernode = ViewBindings.findChildViewById(rootView, id);
      if (rlGetIpFromSupernode == null) {
        break missingId;
      }

      id = R.id.rl_header_enc;
      RelativeLayout rlHeaderEnc = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderEnc == null) {
        break missingId;
      }

      id = R.id.rl_more_setting;
      RelativeLayout rlMoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreSetting == null) {
        break missingId;
      }

      id = R.id.rl_more_setting_check_box;
      RelativeLayout rlMoreSettingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreSettingCheckBox == null) {
        break missingId;
      }

      id = R.id.rl_resolve_super_node_ip_check_box;
      RelativeLayout rlResolveSuperNodeIpCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rlResolveSuperNodeIpCheckBox == null) {
        break missingId;
      }

      id = R.id.rl_trace_level;
      RelativeLayout rlTraceLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlTraceLevel == null) {
        break missingId;
      }

      id = R.id.rl_use_http_tunnel;
      RelativeLayout rlUseHttpTunnel = ViewBindings.findChildViewById(rootView, id);
      if (rlUseHttpTunnel == null) {
        break missingId;
      }

      // The trace-level spinner is checked here, apart from its label tvTraceLevel, which is
      // looked up near the end.
      id = R.id.spinner_trace_level;
      Spinner spinnerTraceLevel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTraceLevel == null) {
        break missingId;
      }

      // From here the tie edit fields are checked in turn, before any til layout, so a tree
      // missing both a tie view and a til view reports the tie id.
      id = R.id.tie_community;
      TextInputEditText tieCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tieCommunity == null) {
        break missingId;
      }

      id = R.id.tie_dev_desc;
      TextInputEditText tieDevDesc = ViewBindings.findChildViewById(rootView, id);
      if (tieDevDesc == null) {
        break missingId;
      }

      id = R.id.tie_dns_server_ip;
      TextInputEditText tieDnsServerIp = ViewBindings.findChildViewById(rootView, id);
      if (tieDnsServerIp == null) {
        break missingId;
      }

      id = R.id.tie_encrypt;
      TextInputEditText tieEncrypt = ViewBindings.findChildViewById(rootView, id);
      if (tieEncrypt == null) {
        break missingId;
      }

      id = R.id.tie_gateway_ip;
      TextInputEditText tieGatewayIp = ViewBindings.findChildViewById(rootView, id);
      if (tieGatewayIp == null) {
        break missingId;
      }

      id = R.id.tie_hole_punch_interval;
      TextInputEditText tieHolePunchInterval = ViewBindings.findChildViewById(rootView, id);
      if (tieHolePunchInterval == null) {
        break missingId;
      }

      id = R.id.tie_ip_address;
      TextInputEditText tieIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tieIpAddress == null) {
        break missingId;
      }

      id = R.id.tie_local_ip;
      TextInputEditText tieLocalIp = ViewBindings.findChildViewById(rootView, id);
      if (tieLocalIp == null) {
        break missingId;
      }

      id = R.id.tie_local_port;
      TextInputEditText tieLocalPort = ViewBindings.findChildViewById(rootView, id);
      if (tieLocalPort == null) {
        break missingId;
      }

      id = R.id.tie_mac_addr;
      TextInputEditText tieMacAddr = ViewBindings.findChildViewById(rootView, id);
      if (tieMacAddr == null) {
        break missingId;
      }

      id = R.id.tie_mtu;
      TextInputEditText tieMtu = ViewBindings.findChildViewById(rootView, id);
      if (tieMtu == null) {
        break missingId;
      }

      id = R.id.tie_net_mask;
      TextInputEditText tieNetMask = ViewBindings.findChildViewById(rootView, id);
      if (tieNetMask == null) {
        break missingId;
      }

      id = R.id.tie_setting_name;
      TextInputEditText tieSettingName = ViewBindings.findChildViewById(rootView, id);
      if (tieSettingName == null) {
        break missingId;
      }

      id = R.id.tie_super_node;
      TextInputEditText tieSuperNode = ViewBindings.findChildViewById(rootView, id);
      if (tieSuperNode == null) {
        break missingId;
      }

      // The numbered super-node id maps to the field tieSuperNode2; both super-node fields must be
      // present even if only one is filled in.
      id = R.id.tie_super_node_2;
      TextInputEditText tieSuperNode2 = ViewBindings.findChildViewById(rootView, id);
      if (tieSuperNode2 == null) {
        break missingId;
      }

      id = R.id.til_community;
      TextInputLayout tilCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tilCommunity == null) {
        break missingId;
      }

      id = R.id.til_dev_desc;
      TextInputLayout tilDevDesc = ViewBindings.findChildViewById(rootView, id);
      if (tilDevDesc == null) {
        break missingId;
      }

      id = R.id.til_dns_server_ip;
      TextInputLayout tilDnsServerIp = ViewBindings.findChildViewById(rootView, id);
      if (tilDnsServerIp == null) {
        break missingId;
      }

      id = R.id.til_encrypt;
      TextInputLayout tilEncrypt = ViewBindings.findChildViewById(rootView, id);
      if (tilEncrypt == null) {
        break missingId;
      }

      // The id carries the til prefix, but the view is cast to Spinner, so the layout must declare
      // a Spinner or a subclass under this id.
      id = R.id.til_encryption_mode;
      Spinner tilEncryptionMode = ViewBindings.findChildViewById(rootView, id);
      if (tilEncryptionMode == null) {
        break missingId;
      }

      id = R.id.til_gateway_ip;
      TextInputLayout tilGatewayIp = ViewBindings.findChildViewById(rootView, id);
      if (tilGatewayIp == null) {
        break missingId;
      }

      // This id keeps a capital letter, so its R constant must be written with exactly that case;
      // the field name in camel case hides the difference.
      id = R.id.til_hole_punch_Interval;
      TextInputLayout tilHolePunchInterval = ViewBindings.findChildViewById(rootView, id);
      if (tilHolePunchInterval == null) {
        break missingId;
      }

      id = R.id.til_ip_address;
      TextInputLayout tilIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilIpAddress == null) {
        break missingId;
      }

      id = R.id.til_local_ip;
      TextInputLayout tilLocalIp = ViewBindings.findChildViewById(rootView, id);
      if (tilLocalIp == null) {
        break missingId;
      }

      id = R.id.til_local_port;
      TextInputLayout tilLocalPort = ViewBindings.findChildViewById(rootView, id);
      if (tilLocalPort == null) {
        break missingId;
      }

      id = R.id.til_mac_addr;
      TextInputLayout tilMacAddr = ViewBindings.findChildViewById(rootView, id);
      if (tilMacAddr == null) {
        break missingId;
      }

      id = R.id.til_mtu;
      TextInputLayout tilMtu = ViewBindings.findChildViewById(rootView, id);
      if (tilMtu == null) {
        break missingId;
      }

      id = R.id.til_net_mask;
      TextInputLayout tilNetMask = ViewBindings.findChildViewById(rootView, id);
      if (tilNetMask == null) {
        break missingId;
      }

      id = R.id.til_setting_name;
      TextInputLayout tilSettingName = ViewBindings.findChildViewById(rootView, id);
      if (tilSettingName == null) {
        break missingId;
      }

      id = R.id.til_super_node;
      TextInputLayout tilSuperNode = ViewBindings.findChildViewById(rootView, id);
      if (tilSuperNode == null) {
        break missingId;
      }

      // Pairs with tieSuperNode2; both the edit field and its layout must exist for bind to
      // succeed.
      id = R.id.til_super_node_2;
      TextInputLayout tilSuperNode2 = ViewBindings.findChildViewById(rootView, id);
      if (tilSuperNode2 == null) {
        break missingId;
      }

      id = R.id.tv_trace_level;
      TextView tvTraceLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTraceLevel == null) {
        break missingId;
      }

      // Last lookup; falling through it means every required view was found.
      id = R.id.use_http_tunnel_check_box;
      CheckBox useHttpTunnelCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (useHttpTunnelCheckBox == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, and the same object was already cast into
      // activityMain, so both constructor slots receive one view. The argument order must track
      // the constructor's parameter list exactly.
      return new ActivityAddItemBinding((RelativeLayout) rootView, acceptMuticastCheckBox,
          activityMain, allowRoutingCheckBox, btnModify, btnSave, checkBoxLocalIp,
          getIpFromSupernodeCheckBox, headerEncCheckBox, llButtons, llN2nEncryption, llN2nVersion,
          moreSettingCheckBox, rbV1, rbV2, rbV2s, rbV3, resoveSuperNodeIpCheckBox, rgVersion,
          rlAllowRouting, rlButtons, rlDropMuticast, rlGetIpFromSupernode, rlHeaderEnc,
          rlMoreSetting, rlMoreSettingCheckBox, rlResolveSuperNodeIpCheckBox, rlTraceLevel,
          rlUseHttpTunnel, spinnerTraceLevel, tieCommunity, tieDevDesc, tieDnsServerIp, tieEncrypt,
          tieGatewayIp, tieHolePunchInterval, tieIpAddress, tieLocalIp, tieLocalPort, tieMacAddr,
          tieMtu, tieNetMask, tieSettingName, tieSuperNode, tieSuperNode2, tilCommunity, tilDevDesc,
          tilDnsServerIp, tilEncrypt, tilEncryptionMode, tilGatewayIp, tilHolePunchInterval,
          tilIpAddress, tilLocalIp, tilLocalPort, tilMacAddr, tilMtu, tilNetMask, tilSettingName,
          tilSuperNode, tilSuperNode2, tvTraceLevel, useHttpTunnelCheckBox);
    }
    // Reached only through a break. At that point id still holds the lookup that failed, because
    // every step assigns id before searching. getResourceName gives the full "package:type/entry"
    // form, e.g. "com.dorvifen.bailong:id/btn_save" when the save button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so the inflate methods pass it to their callers without
    // declaring it. Because the exception is thrown before any constructor call, no partial
    // binding exists afterward.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
