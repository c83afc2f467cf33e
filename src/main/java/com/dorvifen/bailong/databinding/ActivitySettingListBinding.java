/*
 * Binds the activity_setting_list layout, a RelativeLayout root with one required
 * SwipeMenuListView. inflate builds the tree and calls bind, which returns the binding or throws a
 * NullPointerException naming lv_setting_item if that list is absent.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.dorvifen.bailong.R;

public final class ActivitySettingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeMenuListView lvSettingItem;

  private ActivitySettingListBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeMenuListView lvSettingItem) {
    this.rootView = rootView;
    this.lvSettingItem = lvSettingItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root params for that parent type; attaching
    // then happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, id can only be lv_setting_item when the exception below is thrown.
    missingId: {
      id = R.id.lv_setting_item;
      SwipeMenuListView lvSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (lvSettingItem == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the list was
      // found.
      return new ActivitySettingListBinding((RelativeLayout) rootView, lvSettingItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
