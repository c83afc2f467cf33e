/*
 * Wraps the layout_package_period_buy_confirm view tree, exposing fifteen children as typed final
 * fields. These are two AppCompatButtons, five pay_type LinearLayouts and eight TextViews for
 * computer specs and package name and prices. It holds the same view set as
 * LayoutPackageDemandBuyConfirmBinding without the loading indicator, slider and the two time
 * labels. Either inflate overload builds the tree and gives the root to bind. bind resolves each
 * ID in alphabetical order and either returns a full binding or throws, naming the first ID not
 * found.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

public final class LayoutPackagePeriodBuyConfirmBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrowed LinearLayout type that the layout's root has.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final LinearLayout payTypeCoin;

  @NonNull
  public final LinearLayout payTypeGroup;

  @NonNull
  public final LinearLayout payTypePoints;

  @NonNull
  public final LinearLayout payTypeWx;

  @NonNull
  public final LinearLayout payTypeZfb;

  @NonNull
  public final TextView txtComputerCpu;

  @NonNull
  public final TextView txtComputerDisk;

  @NonNull
  public final TextView txtComputerGpu;

  @NonNull
  public final TextView txtComputerMemory;

  /**
   * Shown in a TextView separate from txtPackagePrice and txtPaymentPrice; this class computes
   * none of these values.
   */
  @NonNull
  public final TextView txtPackageDiscountPrice;

  @NonNull
  public final TextView txtPackageName;

  @NonNull
  public final TextView txtPackagePrice;

  @NonNull
  public final TextView txtPaymentPrice;

  /**
   * Private, so instances only come from bind after all fifteen views have been found non-null.
   */
  private LayoutPackagePeriodBuyConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnOk,
      @NonNull LinearLayout payTypeCoin, @NonNull LinearLayout payTypeGroup,
      @NonNull LinearLayout payTypePoints, @NonNull LinearLayout payTypeWx,
      @NonNull LinearLayout payTypeZfb, @NonNull TextView txtComputerCpu,
      @NonNull TextView txtComputerDisk, @NonNull TextView txtComputerGpu,
      @NonNull TextView txtComputerMemory, @NonNull TextView txtPackageDiscountPrice,
      @NonNull TextView txtPackageName, @NonNull TextView txtPackagePrice,
      @NonNull TextView txtPaymentPrice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.payTypeCoin = payTypeCoin;
    this.payTypeGroup = payTypeGroup;
    this.payTypePoints = payTypePoints;
    this.payTypeWx = payTypeWx;
    this.payTypeZfb = payTypeZfb;
    this.txtComputerCpu = txtComputerCpu;
    this.txtComputerDisk = txtComputerDisk;
    this.txtComputerGpu = txtComputerGpu;
    this.txtComputerMemory = txtComputerMemory;
    this.txtPackageDiscountPrice = txtPackageDiscountPrice;
    this.txtPackageName = txtPackageName;
    this.txtPackagePrice = txtPackagePrice;
    this.txtPaymentPrice = txtPaymentPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPackagePeriodBuyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root has no container layout params until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPackagePeriodBuyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false so that inflate returns the inflated root rather than the
    // parent; attaching is done by addView just below.
    View root = inflater.inflate(R.layout.layout_package_period_buy_confirm, parent, false);
    // attachToParent true requires a non-null parent, otherwise parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPackagePeriodBuyConfirmBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a failed lookup it identifies the view that was
    // missing.
    int id;
    // A failed lookup breaks out of this labeled block to the throw; the return runs only when
    // every lookup has succeeded.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Checks stop at the first null, so when several views are missing the error reports only
      // the earliest one in this order.
      id = R.id.pay_type_coin;
      LinearLayout payTypeCoin = ViewBindings.findChildViewById(rootView, id);
      if (payTypeCoin == null) {
        break missingId;
      }

      id = R.id.pay_type_group;
      LinearLayout payTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (payTypeGroup == null) {
        break missingId;
      }

      id = R.id.pay_type_points;
      LinearLayout payTypePoints = ViewBindings.findChildViewById(rootView, id);
      if (payTypePoints == null) {
        break missingId;
      }

      id = R.id.pay_type_wx;
      LinearLayout payTypeWx = ViewBindings.findChildViewById(rootView, id);
      if (payTypeWx == null) {
        break missingId;
      }

      id = R.id.pay_type_zfb;
      LinearLayout payTypeZfb = ViewBindings.findChildViewById(rootView, id);
      if (payTypeZfb == null) {
        break missingId;
      }

      id = R.id.txt_computer_cpu;
      TextView txtComputerCpu = ViewBindings.findChildViewById(rootView, id);
      if (txtComputerCpu == null) {
        break missingId;
      }

      id = R.id.txt_computer_disk;
      TextView txtComputerDisk = ViewBindings.findChildViewById(rootView, id);
      if (txtComputerDisk == null) {
        break missingId;
      }

      id = R.id.txt_computer_gpu;
      TextView txtComputerGpu = ViewBindings.findChildViewById(rootView, id);
      if (txtComputerGpu == null) {
        break missingId;
      }

      id = R.id.txt_computer_memory;
      TextView txtComputerMemory = ViewBindings.findChildViewById(rootView, id);
      if (txtComputerMemory == null) {
        break missingId;
      }

      id = R.id.txt_package_discount_price;
      TextView txtPackageDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPackageDiscountPrice == null) {
        break missingId;
      }

      id = R.id.txt_package_name;
      TextView txtPackageName = ViewBindings.findChildViewById(rootView, id);
      if (txtPackageName == null) {
        break missingId;
      }

      id = R.id.txt_package_price;
      TextView txtPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPackagePrice == null) {
        break missingId;
      }

      id = R.id.txt_payment_price;
      TextView txtPaymentPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, as when bind
      // receives a different layout's root.
      return new LayoutPackagePeriodBuyConfirmBinding((LinearLayout) rootView, btnCancel, btnOk,
          payTypeCoin, payTypeGroup, payTypePoints, payTypeWx, payTypeZfb, txtComputerCpu,
          txtComputerDisk, txtComputerGpu, txtComputerMemory, txtPackageDiscountPrice,
          txtPackageName, txtPackagePrice, txtPaymentPrice);
    }
    // getResourceName yields the package:type/entry name, so a missing btn_ok ends the message
    // with id/btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
