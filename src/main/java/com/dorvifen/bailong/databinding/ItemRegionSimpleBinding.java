/*
 * Binds the item_region_simple layout: a RelativeLayout root with an ImageView, three TextViews
 * and a LinearLayout, held in public final fields. Either inflate overload builds the tree and
 * calls bind. bind resolves the five children by id in field order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

public final class ItemRegionSimpleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemSpeed;

  @NonNull
  public final TextView itemTag;

  @NonNull
  public final LinearLayout layItemName;

  /**
   * Private, so each instance comes from bind with every field already checked non-null.
   */
  private ItemRegionSimpleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemIcon,
      @NonNull TextView itemName, @NonNull TextView itemSpeed, @NonNull TextView itemTag,
      @NonNull LinearLayout layItemName) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.itemSpeed = itemSpeed;
    this.itemTag = itemTag;
    this.layItemName = layItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets fitting layout params. Attachment is
   * left to addView below, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemRegionSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_region_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionSimpleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the code after this block, where id identifies the
    // missing view. For instance, a layout lacking itemTag fails after itemIcon, itemName and
    // itemSpeed were found.
    missingId: {
      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemSpeed;
      TextView itemSpeed = ViewBindings.findChildViewById(rootView, id);
      if (itemSpeed == null) {
        break missingId;
      }

      id = R.id.itemTag;
      TextView itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      id = R.id.lay_item_name;
      LinearLayout layItemName = ViewBindings.findChildViewById(rootView, id);
      if (layItemName == null) {
        break missingId;
      }

      // The root handed to bind must itself be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ItemRegionSimpleBinding((RelativeLayout) rootView, itemIcon, itemName, itemSpeed,
          itemTag, layItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
