/*
 * Binds the dialog_game_menu_display_bitrate layout the same way as the display binding: inflate
 * loads the layout unattached, optionally adds it to a parent, then bind finds the four required
 * children by ID and either returns a fully populated binding or throws naming the first missing
 * one.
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

/**
 * View binding for the dialog_game_menu_display_bitrate layout.
 *
 * <p>This class is <strong>final</strong> and can not be subclassed.
 */
@SuppressWarnings("NullableProblems")
public final class DialogGameMenuDisplayBitrateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRight;

  /**
   * Only editable field in this binding; this class neither reads nor checks its text, so any
   * parsing of the entered value happens wherever the field is used.
   */
  @NonNull
  public final EditText edtBitrate;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final TextView txTitle;

  private DialogGameMenuDisplayBitrateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRight, @NonNull EditText edtBitrate, @NonNull ImageButton ibtnBack,
      @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.edtBitrate = edtBitrate;
    this.ibtnBack = ibtnBack;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameMenuDisplayBitrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameMenuDisplayBitrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root rather than the parent; the optional
    // attach happens separately below.
    View root = inflater.inflate(R.layout.dialog_game_menu_display_bitrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameMenuDisplayBitrateBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource ID for the error message.
    int id;
    // Any break leaves the block to the throw below, with id naming the view that was not found;
    // success returns from inside.
    missingId: {
      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.edt_bitrate;
      EditText edtBitrate = ViewBindings.findChildViewById(rootView, id);
      if (edtBitrate == null) {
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

      // The root is cast to LinearLayout here, so a root of another type fails with
      // ClassCastException even when all four children exist.
      return new DialogGameMenuDisplayBitrateBinding((LinearLayout) rootView, btnRight, edtBitrate,
          ibtnBack, txTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked NullPointerException, as in the display binding, carrying the resource name of the
    // first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
