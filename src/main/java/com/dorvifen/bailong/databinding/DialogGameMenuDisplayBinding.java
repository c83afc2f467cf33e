/*
 * Loads the dialog_game_menu_display layout and collects its named child views into one object
 * whose public fields callers use directly. Both inflate overloads funnel into bind, which looks
 * up every required child by resource ID in a fixed sequence and stops at the first one that
 * cannot be found. If any lookup fails, no binding is created and a NullPointerException naming
 * that ID is thrown. If all lookups succeed, the private constructor stores the root and all child
 * views, so a returned binding never has a null field. getRoot hands back the top-level
 * LinearLayout for the caller to show, for example as a dialog's content view.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

/**
 * View binding for the dialog_game_menu_display layout.
 *
 * <p>This class is <strong>final</strong> and can not be subclassed.
 */
@SuppressWarnings("NullableProblems")
public final class DialogGameMenuDisplayBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the passed view to LinearLayout, so binding a root
   * of another type fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain buttons found by ID; this class attaches no listeners, so any click handling must be set
   * on these fields after binding.
   */
  @NonNull
  public final Button btDisplayBitrate;

  @NonNull
  public final Button btDisplayDirection;

  @NonNull
  public final Button btDisplayEx;

  @NonNull
  public final Button btDisplayExchange;

  @NonNull
  public final Button btDisplayFps;

  @NonNull
  public final Button btDisplayScreen;

  @NonNull
  public final Button btnRight;

  /**
   * Only ImageButton in the layout; like every other field, it is guaranteed non-null because bind
   * refuses to build a binding with any view absent.
   */
  @NonNull
  public final ImageButton ibtnBack;

  /**
   * A LinearLayout child located by its own ID, distinct from rootView even though both have the
   * same type.
   */
  @NonNull
  public final LinearLayout lvDisplayLock;

  /**
   * Numbered radio buttons exposed one by one; this class never ties a button to a RadioGroup, so
   * any grouping and mutual exclusion come from how the layout nests them.
   */
  @NonNull
  public final RadioButton rbtGameDisplayAudio1;

  @NonNull
  public final RadioButton rbtGameDisplayAudio2;

  @NonNull
  public final RadioButton rbtGameDisplayEnforce1;

  @NonNull
  public final RadioButton rbtGameDisplayEnforce2;

  @NonNull
  public final RadioButton rbtGameDisplayHdr1;

  @NonNull
  public final RadioButton rbtGameDisplayHdr2;

  @NonNull
  public final RadioButton rbtGameDisplayIgnoreHdr1;

  @NonNull
  public final RadioButton rbtGameDisplayIgnoreHdr2;

  @NonNull
  public final RadioButton rbtGameDisplayLock1;

  @NonNull
  public final RadioButton rbtGameDisplayLock2;

  @NonNull
  public final RadioButton rbtGameDisplayLock3;

  @NonNull
  public final RadioButton rbtGameDisplayLowlatency1;

  @NonNull
  public final RadioButton rbtGameDisplayLowlatency2;

  @NonNull
  public final RadioButton rbtGameDisplayVd1;

  @NonNull
  public final RadioButton rbtGameDisplayVd2;

  @NonNull
  public final RadioButton rbtGameDisplayVd3;

  @NonNull
  public final RadioButton rbtGameDisplayVideoFormat1;

  @NonNull
  public final RadioButton rbtGameDisplayVideoFormat2;

  @NonNull
  public final RadioButton rbtGameDisplayVideoFormat3;

  @NonNull
  public final RadioButton rbtGameDisplayVideoFormat4;

  /**
   * Group containers exposed alongside their buttons, so a caller can read or set the checked
   * choice through the group and compare the result with the IDs of the rbt fields.
   */
  @NonNull
  public final RadioGroup rgGameDisplayAudio;

  @NonNull
  public final RadioGroup rgGameDisplayEnforce;

  @NonNull
  public final RadioGroup rgGameDisplayHdr;

  @NonNull
  public final RadioGroup rgGameDisplayIgnoreHdr;

  @NonNull
  public final RadioGroup rgGameDisplayLock;

  @NonNull
  public final RadioGroup rgGameDisplayLowlatency;

  @NonNull
  public final RadioGroup rgGameDisplayVd;

  @NonNull
  public final RadioGroup rgGameDisplayVideoFormat;

  /**
   * Text views looked up last among the children in bind, just before txTitle.
   */
  @NonNull
  public final TextView txGameDisplayBit;

  @NonNull
  public final TextView txGameDisplayDirection;

  @NonNull
  public final TextView txGameDisplayEx;

  @NonNull
  public final TextView txGameDisplayFps;

  @NonNull
  public final TextView txGameDisplayScreen;

  @NonNull
  public final TextView txTitle;

  /**
   * Private, so instances exist only through bind, after every lookup has returned non-null. Many
   * parameters share a type, so swapping two RadioButton arguments in the call from bind would
   * still compile but would attach fields to the wrong views; the argument order there must match
   * this list.
   */
  private DialogGameMenuDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull Button btDisplayBitrate, @NonNull Button btDisplayDirection,
      @NonNull Button btDisplayEx, @NonNull Button btDisplayExchange,
      @NonNull Button btDisplayFps, @NonNull Button btDisplayScreen, @NonNull Button btnRight,
      @NonNull ImageButton ibtnBack, @NonNull LinearLayout lvDisplayLock,
      @NonNull RadioButton rbtGameDisplayAudio1, @NonNull RadioButton rbtGameDisplayAudio2,
      @NonNull RadioButton rbtGameDisplayEnforce1, @NonNull RadioButton rbtGameDisplayEnforce2,
      @NonNull RadioButton rbtGameDisplayHdr1, @NonNull RadioButton rbtGameDisplayHdr2,
      @NonNull RadioButton rbtGameDisplayIgnoreHdr1, @NonNull RadioButton rbtGameDisplayIgnoreHdr2,
      @NonNull RadioButton rbtGameDisplayLock1, @NonNull RadioButton rbtGameDisplayLock2,
      @NonNull RadioButton rbtGameDisplayLock3, @NonNull RadioButton rbtGameDisplayLowlatency1,
      @NonNull RadioButton rbtGameDisplayLowlatency2, @NonNull RadioButton rbtGameDisplayVd1,
      @NonNull RadioButton rbtGameDisplayVd2, @NonNull RadioButton rbtGameDisplayVd3,
      @NonNull RadioButton rbtGameDisplayVideoFormat1,
      @NonNull RadioButton rbtGameDisplayVideoFormat2,
      @NonNull RadioButton rbtGameDisplayVideoFormat3,
      @NonNull RadioButton rbtGameDisplayVideoFormat4, @NonNull RadioGroup rgGameDisplayAudio,
      @NonNull RadioGroup rgGameDisplayEnforce, @NonNull RadioGroup rgGameDisplayHdr,
      @NonNull RadioGroup rgGameDisplayIgnoreHdr, @NonNull RadioGroup rgGameDisplayLock,
      @NonNull RadioGroup rgGameDisplayLowlatency, @NonNull RadioGroup rgGameDisplayVd,
      @NonNull RadioGroup rgGameDisplayVideoFormat, @NonNull TextView txGameDisplayBit,
      @NonNull TextView txGameDisplayDirection, @NonNull TextView txGameDisplayEx,
      @NonNull TextView txGameDisplayFps, @NonNull TextView txGameDisplayScreen,
      @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.btDisplayBitrate = btDisplayBitrate;
    this.btDisplayDirection = btDisplayDirection;
    this.btDisplayEx = btDisplayEx;
    this.btDisplayExchange = btDisplayExchange;
    this.btDisplayFps = btDisplayFps;
    this.btDisplayScreen = btDisplayScreen;
    this.btnRight = btnRight;
    this.ibtnBack = ibtnBack;
    this.lvDisplayLock = lvDisplayLock;
    this.rbtGameDisplayAudio1 = rbtGameDisplayAudio1;
    this.rbtGameDisplayAudio2 = rbtGameDisplayAudio2;
    this.rbtGameDisplayEnforce1 = rbtGameDisplayEnforce1;
    this.rbtGameDisplayEnforce2 = rbtGameDisplayEnforce2;
    this.rbtGameDisplayHdr1 = rbtGameDisplayHdr1;
    this.rbtGameDisplayHdr2 = rbtGameDisplayHdr2;
    this.rbtGameDisplayIgnoreHdr1 = rbtGameDisplayIgnoreHdr1;
    this.rbtGameDisplayIgnoreHdr2 = rbtGameDisplayIgnoreHdr2;
    this.rbtGameDisplayLock1 = rbtGameDisplayLock1;
    this.rbtGameDisplayLock2 = rbtGameDisplayLock2;
    this.rbtGameDisplayLock3 = rbtGameDisplayLock3;
    this.rbtGameDisplayLowlatency1 = rbtGameDisplayLowlatency1;
    this.rbtGameDisplayLowlatency2 = rbtGameDisplayLowlatency2;
    this.rbtGameDisplayVd1 = rbtGameDisplayVd1;
    this.rbtGameDisplayVd2 = rbtGameDisplayVd2;
    this.rbtGameDisplayVd3 = rbtGameDisplayVd3;
    this.rbtGameDisplayVideoFormat1 = rbtGameDisplayVideoFormat1;
    this.rbtGameDisplayVideoFormat2 = rbtGameDisplayVideoFormat2;
    this.rbtGameDisplayVideoFormat3 = rbtGameDisplayVideoFormat3;
    this.rbtGameDisplayVideoFormat4 = rbtGameDisplayVideoFormat4;
    this.rgGameDisplayAudio = rgGameDisplayAudio;
    this.rgGameDisplayEnforce = rgGameDisplayEnforce;
    this.rgGameDisplayHdr = rgGameDisplayHdr;
    this.rgGameDisplayIgnoreHdr = rgGameDisplayIgnoreHdr;
    this.rgGameDisplayLock = rgGameDisplayLock;
    this.rgGameDisplayLowlatency = rgGameDisplayLowlatency;
    this.rgGameDisplayVd = rgGameDisplayVd;
    this.rgGameDisplayVideoFormat = rgGameDisplayVideoFormat;
    this.txGameDisplayBit = txGameDisplayBit;
    this.txGameDisplayDirection = txGameDisplayDirection;
    this.txGameDisplayEx = txGameDisplayEx;
    this.txGameDisplayFps = txGameDisplayFps;
    this.txGameDisplayScreen = txGameDisplayScreen;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
    // without casting.
    return rootView;
  }

  @NonNull
  public static DialogGameMenuDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot create layout params for the root from its layout_
    // attributes; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameMenuDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the call returns the layout's
    // own root instead of the parent; attaching is done below. A non-null parent is still passed
    // so the root gets layout params suited to that parent.
    View root = inflater.inflate(R.layout.dialog_game_menu_display, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException at addView
    // before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before bind runs, so if bind throws for a missing view, the
    // root stays attached.
    return bind(root);
  }

  /**
   * Accepts any view whose children carry the required IDs, not only one inflated by the methods
   * above, so it also works on a view inflated elsewhere, provided the root is a LinearLayout.
   */
  @NonNull
  public static DialogGameMenuDisplayBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource ID for the error message.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after the block, and full success
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was missing.
      // For example, if bt_display_bitrate is found but bt_display_direction is not, the break
      // leaves id equal to R.id.bt_display_direction and the error names that entry. Lookup order
      // therefore only decides which missing ID is reported first.
      id = R.id.bt_display_bitrate;
      // findChildViewById searches rootView's children and their descendants. Its generic result
      // is assigned to the declared type, so a view of the wrong class under this ID fails with a
      // ClassCastException rather than the missing-view error.
      Button btDisplayBitrate = ViewBindings.findChildViewById(rootView, id);
      if (btDisplayBitrate == null) {
        break missingId;
      }

      id = R.id.bt_display_direction;
      Button btDisplayDirection = ViewBindings.findChildViewById(rootView, id);
      if (btDisplayDirection == null) {
        break missingId;
      }

      id = R.id.bt_display_ex;
      Button btDisplayEx = ViewBindings.findChildViewById(rootView, id);
      if (btDisplayEx == null) {
        break missingId;
      }

      id = R.id.bt_display_exchange;
      Button btDisplayExchange = ViewBindings.findChildViewById(rootView, id);
      if (btDisplayExchange == null) {
        break missingId;
      }

      id = R.id.bt_display_fps;
      Button btDisplayFps = ViewBindings.findChildViewById(rootView, id);
      if (btDisplayFps == null) {
        break missingId;
      }

      id = R.id.bt_display_screen;
      Button btDisplayScreen = ViewBindings.findChildViewById(rootView, id);
      if (btDisplayScreen == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      // ImageButton lookup; its ID, like btn_right and tx_title, recurs in the bitrate dialog
      // binding, so each binding must be given its own layout's root.
      id = R.id.ibtn_back;
      ImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.lv_display_lock;
      LinearLayout lvDisplayLock = ViewBindings.findChildViewById(rootView, id);
      if (lvDisplayLock == null) {
        break missingId;
      }

      id = R.id.rbt_game_display_audio_1;
      RadioButton rbtGameDisplayAudio1 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameDisplayAudio1 == null) {
        break missingId;
      }

      id = R.id.rbt_game_display_audio_2;
      RadioButton rbtGameDisplayAudio2 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameDisplayAudio2 == null) {
        break missingId;
      }

      id = R.id.rbt_game_display_enforce_1;
      RadioButton rbtGameDisplayEnforce1 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameDisplayEnforce1 == null) {
        break missingId;
      }

      id = R.id.rbt_game_display_enforce_2;
      RadioButton rbtGameDisplayEnforce2 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameDisplayEnforce2 == null) {
        break missingId;
      }

      id = R.id.rbt_game_display_hdr_1;
      RadioButton rbtGameDisplayHdr1 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameDisplayHdr1 == null) {
        break missingId;
      }

      id = R.id.rbt_game_display_hdr_2;
      RadioButton rbtGameDisplayHdr2 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameDisplayHdr2 == null) {
        break missingId;
      }

      id = R.id.rbt_game_display_ignore_hdr_1;
      RadioButton rbtGameDisplayIgnoreHdr1 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameDisplayIgnoreHdr1 == null) {
        break missingId;
      }

      id = R.id.rbt_game_display_ignore_hdr_2;
      RadioButton rbtGameDisplayIgnoreHdr2 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameDisplayIgnoreHdr2 == null) {
        break missingId;
      }

      id = R.id.rbt_game_display_lock_1;
      RadioButton rbtGameDisplayLock1 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameDisplayLock1 == null) {
        break missingId;
      }

      id = R.id.rbt_game_display_lock_2;
      RadioButton rbtGameDisplayLock2 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameDisplayLock2 == null) {
        break missingId;
      }

      id = R.id.rbt_game_display_lock_3;
      RadioButton rbtGameDisplayLock3 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameDisplayLock3 == null) {
        break missingId;
      }

      id = R.id.rbt_game_display_lowlatency_1;
      RadioButton rbtGameDisplayLowlatency1 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameDisplayLowlatency1 == null) {
        break missingId;
      }

      id = R.id.rbt_game_display_lowlatency_2;
      RadioButton rbtGameDisplayLowlatency2 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameDisplayLowlatency2 == null) {
        break missingId;
      }

      id = R.id.rbt_game_display_vd_1;
      RadioButton rbtGameDisplayVd1 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameDisplayVd1 == null) {
        break missingId;
      }

      id = R.id.rbt_game_display_vd_2;
      RadioButton rbtGameDisplayVd2 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameDisplayVd2 == null) {
        break missingId;
      }

      id = R.id.rbt_game_display_vd_3;
      RadioButton rbtGameDisplayVd3 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameDisplayVd3 == null) {
        break missingId;
      }

      id = R.id.rbt_game_display_video_format_1;
      RadioButton rbtGameDisplayVideoFormat1 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameDisplayVideoFormat1 == null) {
        break missingId;
      }

      id = R.id.rbt_game_display_video_format_2;
      RadioButton rbtGameDisplayVideoFormat2 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameDisplayVideoFormat2 == null) {
        break missingId;
      }

      id = R.id.rbt_game_display_video_format_3;
      RadioButton rbtGameDisplayVideoFormat3 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameDisplayVideoFormat3 == null) {
        break missingId;
      }

      // Fourth and last video-format button; adding another choice to the layout needs a matching
      // field, constructor parameter, lookup here and argument below, in that order.
      id = R.id.rbt_game_display_video_format_4;
      RadioButton rbtGameDisplayVideoFormat4 = ViewBindings.findChildViewById(rootView, id);
      if (rbtGameDisplayVideoFormat4 == null) {
        break missingId;
      }

      id = R.id.rg_game_display_audio;
      RadioGroup rgGameDisplayAudio = ViewBindings.findChildViewById(rootView, id);
      if (rgGameDisplayAudio == null) {
        break missingId;
      }

      id = R.id.rg_game_display_enforce;
      RadioGroup rgGameDisplayEnforce = ViewBindings.findChildViewById(rootView, id);
      if (rgGameDisplayEnforce == null) {
        break missingId;
      }

      id = R.id.rg_game_display_hdr;
      RadioGroup rgGameDisplayHdr = ViewBindings.findChildViewById(rootView, id);
      if (rgGameDisplayHdr == null) {
        break missingId;
      }

      id = R.id.rg_game_display_ignore_hdr;
      RadioGroup rgGameDisplayIgnoreHdr = ViewBindings.findChildViewById(rootView, id);
      if (rgGameDisplayIgnoreHdr == null) {
        break missingId;
      }

      id = R.id.rg_game_display_lock;
      RadioGroup rgGameDisplayLock = ViewBindings.findChildViewById(rootView, id);
      if (rgGameDisplayLock == null) {
        break missingId;
      }

      id = R.id.rg_game_display_lowlatency;
      RadioGroup rgGameDisplayLowlatency = ViewBindings.findChildViewById(rootView, id);
      if (rgGameDisplayLowlatency == null) {
        break missingId;
      }

      id = R.id.rg_game_display_vd;
      RadioGroup rgGameDisplayVd = ViewBindings.findChildViewById(rootView, id);
      if (rgGameDisplayVd == null) {
        break missingId;
      }

      id = R.id.rg_game_display_video_format;
      RadioGroup rgGameDisplayVideoFormat = ViewBindings.findChildViewById(rootView, id);
      if (rgGameDisplayVideoFormat == null) {
        break missingId;
      }

      id = R.id.tx_game_display_bit;
      TextView txGameDisplayBit = ViewBindings.findChildViewById(rootView, id);
      if (txGameDisplayBit == null) {
        break missingId;
      }

      id = R.id.tx_game_display_direction;
      TextView txGameDisplayDirection = ViewBindings.findChildViewById(rootView, id);
      if (txGameDisplayDirection == null) {
        break missingId;
      }

      id = R.id.tx_game_display_ex;
      TextView txGameDisplayEx = ViewBindings.findChildViewById(rootView, id);
      if (txGameDisplayEx == null) {
        break missingId;
      }

      id = R.id.tx_game_display_fps;
      TextView txGameDisplayFps = ViewBindings.findChildViewById(rootView, id);
      if (txGameDisplayFps == null) {
        break missingId;
      }

      id = R.id.tx_game_display_screen;
      TextView txGameDisplayScreen = ViewBindings.findChildViewById(rootView, id);
      if (txGameDisplayScreen == null) {
        break missingId;
      }

      // Final lookup; passing this check means every required view exists and the constructor can
      // be called.
      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all child lookups, so a non-LinearLayout root with all
      // children present fails at this line.
      return new DialogGameMenuDisplayBinding((LinearLayout) rootView, btDisplayBitrate,
          btDisplayDirection, btDisplayEx, btDisplayExchange, btDisplayFps, btDisplayScreen,
          btnRight, ibtnBack, lvDisplayLock, rbtGameDisplayAudio1, rbtGameDisplayAudio2,
          rbtGameDisplayEnforce1, rbtGameDisplayEnforce2, rbtGameDisplayHdr1, rbtGameDisplayHdr2,
          rbtGameDisplayIgnoreHdr1, rbtGameDisplayIgnoreHdr2, rbtGameDisplayLock1,
          rbtGameDisplayLock2, rbtGameDisplayLock3, rbtGameDisplayLowlatency1,
          rbtGameDisplayLowlatency2, rbtGameDisplayVd1, rbtGameDisplayVd2, rbtGameDisplayVd3,
          rbtGameDisplayVideoFormat1, rbtGameDisplayVideoFormat2, rbtGameDisplayVideoFormat3,
          rbtGameDisplayVideoFormat4, rgGameDisplayAudio, rgGameDisplayEnforce, rgGameDisplayHdr,
          rgGameDisplayIgnoreHdr, rgGameDisplayLock, rgGameDisplayLowlatency, rgGameDisplayVd,
          rgGameDisplayVideoFormat, txGameDisplayBit, txGameDisplayDirection, txGameDisplayEx,
          txGameDisplayFps, txGameDisplayScreen, txTitle);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message; an ID unknown to these resources would make it throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate are not forced to handle it; a
    // missing view is treated as a layout error, not a runtime condition.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
