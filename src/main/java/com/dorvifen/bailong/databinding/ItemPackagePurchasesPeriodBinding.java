/*
 * Keeps typed references to the views of the item_package_purchases_period layout: an icon, name
 * and status texts, three linear layouts, CPU, GPU and RAM texts, a plan-name text, and start and
 * expiry time texts. Both inflate overloads end in bind, which also accepts a view inflated
 * elsewhere. bind finds all twelve children before constructing, so no field of a returned
 * instance is null. getRoot returns the RelativeLayout where the lookups began.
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

public final class ItemPackagePurchasesPeriodBinding implements ViewBinding {
  /**
   * The layout root. bind casts the view it gets to RelativeLayout, so the layout has to start
   * with one.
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
  public final LinearLayout layPeriodTimeText;

  @NonNull
  public final TextView txtPeriodComputingCpu;

  @NonNull
  public final TextView txtPeriodComputingGpu;

  @NonNull
  public final TextView txtPeriodComputingRam;

  @NonNull
  public final TextView txtPeriodPlanName;

  @NonNull
  public final TextView txtPeriodTimeExpiresAt;

  @NonNull
  public final TextView txtPeriodTimeStartAt;

  /**
   * Private, so instances come only from bind once each of the twelve lookups has succeeded.
   */
  private ItemPackagePurchasesPeriodBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemIcon, @NonNull TextView itemName, @NonNull TextView itemStatus,
      @NonNull LinearLayout layItemName, @NonNull LinearLayout layPeriodTimeLabel,
      @NonNull LinearLayout layPeriodTimeText, @NonNull TextView txtPeriodComputingCpu,
      @NonNull TextView txtPeriodComputingGpu, @NonNull TextView txtPeriodComputingRam,
      @NonNull TextView txtPeriodPlanName, @NonNull TextView txtPeriodTimeExpiresAt,
      @NonNull TextView txtPeriodTimeStartAt) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.itemStatus = itemStatus;
    this.layItemName = layItemName;
    this.layPeriodTimeLabel = layPeriodTimeLabel;
    this.layPeriodTimeText = layPeriodTimeText;
    this.txtPeriodComputingCpu = txtPeriodComputingCpu;
    this.txtPeriodComputingGpu = txtPeriodComputingGpu;
    this.txtPeriodComputingRam = txtPeriodComputingRam;
    this.txtPeriodPlanName = txtPeriodPlanName;
    this.txtPeriodTimeExpiresAt = txtPeriodTimeExpiresAt;
    this.txtPeriodTimeStartAt = txtPeriodTimeStartAt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind was given, kept in the field and not copied.
    return rootView;
  }

  @NonNull
  public static ItemPackagePurchasesPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackagePurchasesPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is the view bind needs. parent is still used for layout params.
    View root = inflater.inflate(R.layout.item_package_purchases_period, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackagePurchasesPeriodBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out of this block, skipping the constructor and reaching the throw
    // below. The lookups follow the constructor's parameter order.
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

      id = R.id.lay_period_time_text;
      LinearLayout layPeriodTimeText = ViewBindings.findChildViewById(rootView, id);
      if (layPeriodTimeText == null) {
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

      id = R.id.txt_period_plan_name;
      TextView txtPeriodPlanName = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriodPlanName == null) {
        break missingId;
      }

      id = R.id.txt_period_time_expires_at;
      TextView txtPeriodTimeExpiresAt = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriodTimeExpiresAt == null) {
        break missingId;
      }

      id = R.id.txt_period_time_start_at;
      TextView txtPeriodTimeStartAt = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriodTimeStartAt == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a RelativeLayout, even after all
      // twelve children were found.
      return new ItemPackagePurchasesPeriodBinding((RelativeLayout) rootView, itemIcon, itemName,
          itemStatus, layItemName, layPeriodTimeLabel, layPeriodTimeText, txtPeriodComputingCpu,
          txtPeriodComputingGpu, txtPeriodComputingRam, txtPeriodPlanName, txtPeriodTimeExpiresAt,
          txtPeriodTimeStartAt);
    }
    // id holds the ID of the lookup that failed. For example, if lay_period_time_label is found
    // but lay_period_time_text is not, id is R.id.lay_period_time_text and its resource name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting the resource name instead of the raw integer shows which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
