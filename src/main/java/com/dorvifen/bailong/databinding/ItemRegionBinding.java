/*
 * Gives typed access to the views of the item_region layout: a RelativeLayout root, an ImageView,
 * four TextViews and a LinearLayout. Both inflate overloads build the view tree and end in bind.
 * Callers can also pass an already inflated root to bind directly. bind resolves every child by
 * id, and the resulting final fields stay fixed for the object's lifetime.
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

public final class ItemRegionBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, which has already checked that none of the views is
   * null.
   */
  private ItemRegionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemIcon,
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
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attachToRoot false so that it still supplies layout params for the
   * root's layout attributes. The root is then added by hand only when attachToParent is true, and
   * in that case parent must not be null.
   */
  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out of this block with id still naming that view. Reaching
    // the end of the block therefore always means a view is missing, because the success path
    // returns inside it.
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

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new ItemRegionBinding((RelativeLayout) rootView, itemIcon, itemName, itemSpeed, itemTag,
          itemTypeName, layItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
