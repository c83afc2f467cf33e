/*
 * Binds the grid item layout, a RelativeLayout root with an image, an image-container
 * RelativeLayout, an overlay ImageView, a ProgressBar and a TextView, to final fields. inflate
 * hands the inflated root to bind. bind looks up all five children by ID in a fixed order and
 * builds the binding only if every one exists. getRoot returns the root for use as the item's
 * view.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

public final class PcGridItemBinding implements ViewBinding {
  /**
   * bind casts the bound view to RelativeLayout, so the layout root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gridImage;

  /**
   * Same type as the root but a separate child found by its own ID; findChildViewById skips the
   * root itself, so the root can never be returned here.
   */
  @NonNull
  public final RelativeLayout gridImageLayout;

  @NonNull
  public final ImageView gridOverlay;

  @NonNull
  public final ProgressBar gridSpinner;

  @NonNull
  public final TextView gridText;

  private PcGridItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gridImage,
      @NonNull RelativeLayout gridImageLayout, @NonNull ImageView gridOverlay,
      @NonNull ProgressBar gridSpinner, @NonNull TextView gridText) {
    this.rootView = rootView;
    this.gridImage = gridImage;
    this.gridImageLayout = gridImageLayout;
    this.gridOverlay = gridOverlay;
    this.gridSpinner = gridSpinner;
    this.gridText = gridText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PcGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the returned view is the item root rather than the
    // parent.
    View root = inflater.inflate(R.layout.pc_grid_item, parent, false);
    // This branch needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcGridItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each lookup sets id first. If grid_image and grid_image_layout resolve but grid_overlay does
    // not, id stays R.id.grid_overlay and grid_spinner and grid_text are not searched.
    missingId: {
      id = R.id.grid_image;
      ImageView gridImage = ViewBindings.findChildViewById(rootView, id);
      if (gridImage == null) {
        break missingId;
      }

      id = R.id.grid_image_layout;
      RelativeLayout gridImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridImageLayout == null) {
        break missingId;
      }

      id = R.id.grid_overlay;
      ImageView gridOverlay = ViewBindings.findChildViewById(rootView, id);
      if (gridOverlay == null) {
        break missingId;
      }

      id = R.id.grid_spinner;
      // Assigned to a ProgressBar local, so a grid_spinner view of another class throws
      // ClassCastException here instead of reaching the break.
      ProgressBar gridSpinner = ViewBindings.findChildViewById(rootView, id);
      if (gridSpinner == null) {
        break missingId;
      }

      id = R.id.grid_text;
      TextView gridText = ViewBindings.findChildViewById(rootView, id);
      if (gridText == null) {
        break missingId;
      }

      return new PcGridItemBinding((RelativeLayout) rootView, gridImage, gridImageLayout,
          gridOverlay, gridSpinner, gridText);
    }
    // Resolves the failed ID to its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
