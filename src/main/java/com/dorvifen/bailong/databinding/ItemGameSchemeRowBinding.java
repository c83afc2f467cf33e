/*
 * Binds the item_game_scheme_row layout, a LinearLayout row with two buttons and two text views,
 * all four required. bind checks them in a fixed order: edit button, use button, description,
 * name. It returns a holder only when every lookup succeeds, and the first miss throws a
 * NullPointerException naming that id.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

public final class ItemGameSchemeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final view fields are set once in the constructor and stay fixed for the life of this
   * binding.
   */
  @NonNull
  public final Button btnEditScheme;

  @NonNull
  public final Button btnUseScheme;

  @NonNull
  public final TextView tvSchemeDesc;

  @NonNull
  public final TextView tvSchemeName;

  private ItemGameSchemeRowBinding(@NonNull LinearLayout rootView, @NonNull Button btnEditScheme,
      @NonNull Button btnUseScheme, @NonNull TextView tvSchemeDesc,
      @NonNull TextView tvSchemeName) {
    this.rootView = rootView;
    this.btnEditScheme = btnEditScheme;
    this.btnUseScheme = btnUseScheme;
    this.tvSchemeDesc = tvSchemeDesc;
    this.tvSchemeName = tvSchemeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameSchemeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameSchemeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_scheme_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameSchemeRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so after a break id always names the view that
    // was not found. For example, a layout lacking only tv_scheme_name passes three checks and
    // throws with the name of that fourth id.
    missingId: {
      id = R.id.btn_edit_scheme;
      Button btnEditScheme = ViewBindings.findChildViewById(rootView, id);
      if (btnEditScheme == null) {
        break missingId;
      }

      id = R.id.btn_use_scheme;
      Button btnUseScheme = ViewBindings.findChildViewById(rootView, id);
      if (btnUseScheme == null) {
        break missingId;
      }

      id = R.id.tv_scheme_desc;
      TextView tvSchemeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSchemeDesc == null) {
        break missingId;
      }

      id = R.id.tv_scheme_name;
      TextView tvSchemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchemeName == null) {
        break missingId;
      }

      // The cast to LinearLayout happens here, after all four lookups, so a root of another type
      // fails with ClassCastException only when every child exists.
      return new ItemGameSchemeRowBinding((LinearLayout) rootView, btnEditScheme, btnUseScheme,
          tvSchemeDesc, tvSchemeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
