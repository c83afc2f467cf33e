/*
 * Keeps typed references to the views of the item_package_data_simple layout, so callers can fill
 * them without looking each one up again. Both inflate overloads end in bind, and bind can also be
 * called on a view that was inflated elsewhere. bind finds all seven children before it calls the
 * constructor, so a returned instance never holds a null child. getRoot returns the RelativeLayout
 * that the search started from.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

public final class ItemPackageDataSimpleBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it is given to RelativeLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final LinearLayout layItemName;

  @NonNull
  public final TextView txtPeriodComputingCpu;

  @NonNull
  public final TextView txtPeriodComputingDisk;

  @NonNull
  public final TextView txtPeriodComputingGpu;

  @NonNull
  public final TextView txtPeriodComputingRam;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ItemPackageDataSimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemName, @NonNull TextView itemStatus, @NonNull LinearLayout layItemName,
      @NonNull TextView txtPeriodComputingCpu, @NonNull TextView txtPeriodComputingDisk,
      @NonNull TextView txtPeriodComputingGpu, @NonNull TextView txtPeriodComputingRam) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemStatus = itemStatus;
    this.layItemName = layItemName;
    this.txtPeriodComputingCpu = txtPeriodComputingCpu;
    this.txtPeriodComputingDisk = txtPeriodComputingDisk;
    this.txtPeriodComputingGpu = txtPeriodComputingGpu;
    this.txtPeriodComputingRam = txtPeriodComputingRam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view that was passed to bind, held in the field, not a copy.
    return rootView;
  }

  @NonNull
  public static ItemPackageDataSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageDataSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is what bind needs. parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_package_data_simple, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageDataSimpleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.lay_item_name;
      LinearLayout layItemName = ViewBindings.findChildViewById(rootView, id);
      if (layItemName == null) {
        break missingId;
      }

      id = R.id.txt_period_computing_cpu;
      TextView txtPeriodComputingCpu = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriodComputingCpu == null) {
        break missingId;
      }

      id = R.id.txt_period_computing_disk;
      TextView txtPeriodComputingDisk = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriodComputingDisk == null) {
        break missingId;
      }

      id = R.id.txt_period_computing_gpu;
      TextView txtPeriodComputingGpu = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriodComputingGpu == null) {
        break missingId;
      }

      id = R.id.txt_period_computing_ram;
      TextView txtPeriodComputingRam = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriodComputingRam == null) {
        break missingId;
      }

      return new ItemPackageDataSimpleBinding((RelativeLayout) rootView, itemName, itemStatus,
          layItemName, txtPeriodComputingCpu, txtPeriodComputingDisk, txtPeriodComputingGpu,
          txtPeriodComputingRam);
    }
    // id still holds the ID whose lookup failed. For example, if itemName is found but itemStatus
    // is not, id is R.id.itemStatus and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
