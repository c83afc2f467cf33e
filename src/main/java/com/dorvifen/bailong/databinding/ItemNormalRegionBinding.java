/*
 * Binds the item_normal_region layout: a RelativeLayout root with six required children. These are
 * an icon ImageView, four TextViews for name, speed, tag and type name, and a LinearLayout with id
 * lay_item_name. bind looks them up in that order, stops at the first missing one and throws with
 * its resource name. Otherwise the constructor stores every reference, so all six fields are
 * non-null for the life of the binding.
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

public final class ItemNormalRegionBinding implements ViewBinding {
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
  public final TextView itemTypeName;

  @NonNull
  public final LinearLayout layItemName;

  private ItemNormalRegionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemIcon,
      @NonNull TextView itemName, @NonNull TextView itemSpeed, @NonNull TextView itemTag,
      @NonNull TextView itemTypeName, @NonNull LinearLayout layItemName) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.itemSpeed = itemSpeed;
    this.itemTag = itemTag;
    this.itemTypeName = itemTypeName;
    this.layItemName = layItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormalRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormalRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; the manual addView requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_normal_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalRegionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the six lookups. If, for example, itemIcon, itemName and
    // itemSpeed exist but itemTag does not, the fourth break leaves id as R.id.itemTag, and
    // itemTypeName and lay_item_name are never searched.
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

      id = R.id.itemTypeName;
      TextView itemTypeName = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeName == null) {
        break missingId;
      }

      id = R.id.lay_item_name;
      LinearLayout layItemName = ViewBindings.findChildViewById(rootView, id);
      if (layItemName == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only here, so a wrongly typed root is reported
      // only after all six children were found.
      return new ItemNormalRegionBinding((RelativeLayout) rootView, itemIcon, itemName, itemSpeed,
          itemTag, itemTypeName, layItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
