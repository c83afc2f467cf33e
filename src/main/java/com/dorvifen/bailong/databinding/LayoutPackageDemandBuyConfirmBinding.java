/*
 * Wraps the layout_package_demand_buy_confirm view tree and exposes its nineteen child views as
 * typed final fields. These are two AppCompatButtons, an AVLoadingIndicatorView, five pay_type
 * LinearLayouts, a Material Slider and ten TextViews holding time, computer spec and package price
 * values. Either inflate overload builds the tree and passes its root to bind. bind looks up each
 * child by ID in alphabetical ID order and either returns a complete binding or throws, naming the
 * first missing ID. The class only holds references; all reading and writing of the views happens
 * through the public fields.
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
import com.google.android.material.slider.Slider;
import com.wang.avi.AVLoadingIndicatorView;

public final class LayoutPackageDemandBuyConfirmBinding implements ViewBinding {
  /**
   * Reached through getRoot, whose return type is narrowed to LinearLayout to match the layout's
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  /**
   * Typed as the imported AVLoadingIndicatorView, so callers can use that widget's methods
   * directly.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingView;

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

  /**
   * Nothing in this class links slider to sliderTimeLong; the binding only hands out both views as
   * found in the layout.
   */
  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView sliderTimeLong;

  @NonNull
  public final TextView txtComputerCpu;

  @NonNull
  public final TextView txtComputerDisk;

  @NonNull
  public final TextView txtComputerGpu;

  @NonNull
  public final TextView txtComputerMemory;

  /**
   * The price, discount price and payment price are three separate TextViews; the binding does no
   * arithmetic between them.
   */
  @NonNull
  public final TextView txtPackageDiscountPrice;

  @NonNull
  public final TextView txtPackageName;

  @NonNull
  public final TextView txtPackagePrice;

  @NonNull
  public final TextView txtPaymentPrice;

  @NonNull
  public final TextView txtTimeLong;

  /**
   * Private, so the only way to obtain an instance is bind, which has already checked all nineteen
   * views for null.
   */
  private LayoutPackageDemandBuyConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnOk,
      @NonNull AVLoadingIndicatorView loadingView, @NonNull LinearLayout payTypeCoin,
      @NonNull LinearLayout payTypeGroup, @NonNull LinearLayout payTypePoints,
      @NonNull LinearLayout payTypeWx, @NonNull LinearLayout payTypeZfb, @NonNull Slider slider,
      @NonNull TextView sliderTimeLong, @NonNull TextView txtComputerCpu,
      @NonNull TextView txtComputerDisk, @NonNull TextView txtComputerGpu,
      @NonNull TextView txtComputerMemory, @NonNull TextView txtPackageDiscountPrice,
      @NonNull TextView txtPackageName, @NonNull TextView txtPackagePrice,
      @NonNull TextView txtPaymentPrice, @NonNull TextView txtTimeLong) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.loadingView = loadingView;
    this.payTypeCoin = payTypeCoin;
    this.payTypeGroup = payTypeGroup;
    this.payTypePoints = payTypePoints;
    this.payTypeWx = payTypeWx;
    this.payTypeZfb = payTypeZfb;
    this.slider = slider;
    this.sliderTimeLong = sliderTimeLong;
    this.txtComputerCpu = txtComputerCpu;
    this.txtComputerDisk = txtComputerDisk;
    this.txtComputerGpu = txtComputerGpu;
    this.txtComputerMemory = txtComputerMemory;
    this.txtPackageDiscountPrice = txtPackageDiscountPrice;
    this.txtPackageName = txtPackageName;
    this.txtPackagePrice = txtPackagePrice;
    this.txtPaymentPrice = txtPaymentPrice;
    this.txtTimeLong = txtTimeLong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPackageDemandBuyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root carries no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPackageDemandBuyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false because inflate would otherwise return the parent instead of
    // the inflated root. Attaching happens afterwards through addView, so bind always gets the
    // layout root.
    View root = inflater.inflate(R.layout.layout_package_demand_buy_confirm, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPackageDemandBuyConfirmBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a lookup fails it still names the view that was not
    // found.
    int id;
    // Each failed lookup breaks to the throw after this labeled block; the return is reached only
    // when all nineteen lookups succeed.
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

      // Lookups stop at the first null, so if several views are absent only the earliest in this
      // order, for example loading_view before slider, is reported.
      id = R.id.loading_view;
      AVLoadingIndicatorView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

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

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.slider_time_long;
      TextView sliderTimeLong = ViewBindings.findChildViewById(rootView, id);
      if (sliderTimeLong == null) {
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

      id = R.id.txt_time_long;
      TextView txtTimeLong = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeLong == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, for instance when bind is
      // handed another layout's root.
      return new LayoutPackageDemandBuyConfirmBinding((LinearLayout) rootView, btnCancel, btnOk,
          loadingView, payTypeCoin, payTypeGroup, payTypePoints, payTypeWx, payTypeZfb, slider,
          sliderTimeLong, txtComputerCpu, txtComputerDisk, txtComputerGpu, txtComputerMemory,
          txtPackageDiscountPrice, txtPackageName, txtPackagePrice, txtPaymentPrice, txtTimeLong);
    }
    // getResourceName returns the package:type/entry form, so a missing slider ends the message
    // with id/slider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
