/*
 * Keeps typed references to the views of the item_package_purchases_demand layout: an icon, name
 * and status texts, two linear layouts, two progress bars, three demand-minute texts and CPU, GPU
 * and RAM texts. Both inflate overloads end in bind, and bind can also be given a view inflated
 * elsewhere. bind finds all thirteen children before constructing, so a returned instance never
 * holds a null child. getRoot returns the RelativeLayout where the search began.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

public final class ItemPackagePurchasesDemandBinding implements ViewBinding {
  /**
   * The top-level view of the layout. bind casts its argument to RelativeLayout, so the layout
   * root has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final LinearLayout layItemName;

  @NonNull
  public final LinearLayout layPeriodTimeLabel;

  @NonNull
  public final ProgressBar progressBarUnused;

  @NonNull
  public final ProgressBar progressBarUsed;

  @NonNull
  public final TextView txtDemandMinutes;

  @NonNull
  public final TextView txtDemandMinutesUnused;

  @NonNull
  public final TextView txtDemandMinutesUsed;

  @NonNull
  public final TextView txtPeriodComputingCpu;

  @NonNull
  public final TextView txtPeriodComputingGpu;

  @NonNull
  public final TextView txtPeriodComputingRam;

  /**
   * Private, so the only way to get an instance is through bind, after every child has been found.
   */
  private ItemPackagePurchasesDemandBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemIcon, @NonNull TextView itemName, @NonNull TextView itemStatus,
      @NonNull LinearLayout layItemName, @NonNull LinearLayout layPeriodTimeLabel,
      @NonNull ProgressBar progressBarUnused, @NonNull ProgressBar progressBarUsed,
      @NonNull TextView txtDemandMinutes, @NonNull TextView txtDemandMinutesUnused,
      @NonNull TextView txtDemandMinutesUsed, @NonNull TextView txtPeriodComputingCpu,
      @NonNull TextView txtPeriodComputingGpu, @NonNull TextView txtPeriodComputingRam) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.itemStatus = itemStatus;
    this.layItemName = layItemName;
    this.layPeriodTimeLabel = layPeriodTimeLabel;
    this.progressBarUnused = progressBarUnused;
    this.progressBarUsed = progressBarUsed;
    this.txtDemandMinutes = txtDemandMinutes;
    this.txtDemandMinutesUnused = txtDemandMinutesUnused;
    this.txtDemandMinutesUsed = txtDemandMinutesUsed;
    this.txtPeriodComputingCpu = txtPeriodComputingCpu;
    this.txtPeriodComputingGpu = txtPeriodComputingGpu;
    this.txtPeriodComputingRam = txtPeriodComputingRam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Hands back the same view that bind received, stored in the field and not copied.
    return rootView;
  }

  @NonNull
  public static ItemPackagePurchasesDemandBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackagePurchasesDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root instead of parent, which bind
    // needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_package_purchases_demand, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackagePurchasesDemandBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the error path below. The checks run in the same order as the constructor's
    // parameters.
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

      id = R.id.lay_period_time_label;
      LinearLayout layPeriodTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (layPeriodTimeLabel == null) {
        break missingId;
      }

      id = R.id.progressBar_unused;
      ProgressBar progressBarUnused = ViewBindings.findChildViewById(rootView, id);
      if (progressBarUnused == null) {
        break missingId;
      }

      id = R.id.progressBar_used;
      ProgressBar progressBarUsed = ViewBindings.findChildViewById(rootView, id);
      if (progressBarUsed == null) {
        break missingId;
      }

      id = R.id.txt_demand_minutes;
      TextView txtDemandMinutes = ViewBindings.findChildViewById(rootView, id);
      if (txtDemandMinutes == null) {
        break missingId;
      }

      id = R.id.txt_demand_minutes_unused;
      TextView txtDemandMinutesUnused = ViewBindings.findChildViewById(rootView, id);
      if (txtDemandMinutesUnused == null) {
        break missingId;
      }

      id = R.id.txt_demand_minutes_used;
      TextView txtDemandMinutesUsed = ViewBindings.findChildViewById(rootView, id);
      if (txtDemandMinutesUsed == null) {
        break missingId;
      }

      id = R.id.txt_period_computing_cpu;
      TextView txtPeriodComputingCpu = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriodComputingCpu == null) {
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

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new ItemPackagePurchasesDemandBinding((RelativeLayout) rootView, itemIcon, itemName,
          itemStatus, layItemName, layPeriodTimeLabel, progressBarUnused, progressBarUsed,
          txtDemandMinutes, txtDemandMinutesUnused, txtDemandMinutesUsed, txtPeriodComputingCpu,
          txtPeriodComputingGpu, txtPeriodComputingRam);
    }
    // id is left at the ID that failed. For example, if itemIcon is found but itemName is not, id
    // is R.id.itemName and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the numeric ID, so the missing view can be
    // identified by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
