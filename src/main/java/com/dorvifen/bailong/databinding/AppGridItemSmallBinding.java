/*
 * Binds the app_grid_item_small layout to typed fields for a RelativeLayout root with two
 * ImageViews and a TextView. The inflate overloads inflate that layout and hand the root to bind.
 * bind resolves the children by id in a fixed order and builds the instance only when none is
 * missing. Otherwise it throws, so a caller never receives a partly filled binding.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

public final class AppGridItemSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gridImage;

  @NonNull
  public final ImageView gridOverlay;

  @NonNull
  public final TextView gridText;

  private AppGridItemSmallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gridImage,
      @NonNull ImageView gridOverlay, @NonNull TextView gridText) {
    this.rootView = rootView;
    this.gridImage = gridImage;
    this.gridOverlay = gridOverlay;
    this.gridText = gridText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppGridItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppGridItemSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent when one is given, while adding to it happens only
    // through addView. A true flag with a null parent therefore fails there.
    View root = inflater.inflate(R.layout.app_grid_item_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppGridItemSmallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order grid_image, grid_overlay, grid_text, and only the first missing one
    // is reported. For example, if grid_image is found but grid_overlay is not, id equals
    // R.id.grid_overlay at the break and the message names that resource.
    missingId: {
      id = R.id.grid_image;
      ImageView gridImage = ViewBindings.findChildViewById(rootView, id);
      if (gridImage == null) {
        break missingId;
      }

      id = R.id.grid_overlay;
      ImageView gridOverlay = ViewBindings.findChildViewById(rootView, id);
      if (gridOverlay == null) {
        break missingId;
      }

      id = R.id.grid_text;
      TextView gridText = ViewBindings.findChildViewById(rootView, id);
      if (gridText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new AppGridItemSmallBinding((RelativeLayout) rootView, gridImage, gridOverlay,
          gridText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
