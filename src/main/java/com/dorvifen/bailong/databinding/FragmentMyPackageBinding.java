/*
 * Exposes the views of the fragment_my_package layout, including confirm and renew buttons, two
 * lists and a refresh layout, as public final fields next to a bindable MyPackageViewModel slot.
 * Every static inflate and bind overload ends in the data binding library with the fixed
 * fragment_my_package id. FragmentMyPackageBindingImpl supplies the views through the protected
 * constructor, which only stores them. Call setViewModel after inflating; getViewModel returns
 * null until then.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvifen.bailong.R;
import com.dorvifen.bailong.ui.bundle.MyPackageViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMyPackageBinding extends ViewDataBinding {
  @NonNull
  public final Button memberPackageBtnConfirm;

  @NonNull
  public final Button memberPackageBtnRenew;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView regionScrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvLogText;

  @NonNull
  public final TextView tvPackageName;

  /**
   * Written only through the subclass's setViewModel and read back by getViewModel.
   */
  @Bindable
  protected MyPackageViewModel mViewModel;

  /**
   * Arguments are stored field by field in declaration order; the subclass must pass the views in
   * this same order.
   */
  protected FragmentMyPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button memberPackageBtnConfirm, Button memberPackageBtnRenew, RecyclerView recyclerView,
      RecyclerView recyclerView2, SmartRefreshLayout refreshLayout, NestedScrollView regionScrollView,
      MaterialToolbar toolbar, TextView tvLogText, TextView tvPackageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberPackageBtnConfirm = memberPackageBtnConfirm;
    this.memberPackageBtnRenew = memberPackageBtnRenew;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.refreshLayout = refreshLayout;
    this.regionScrollView = regionScrollView;
    this.toolbar = toolbar;
    this.tvLogText = tvLogText;
    this.tvPackageName = tvPackageName;
  }

  public abstract void setViewModel(@Nullable MyPackageViewModel viewModel);

  @Nullable
  public MyPackageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; root and attachToRoot behave as for LayoutInflater, so a
   * root with attachToRoot false only lends layout params.
   */
  @NonNull
  public static FragmentMyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with the same layout id, so the result is always a binding for
    // fragment_my_package.
    return ViewDataBinding.<FragmentMyPackageBinding>inflateInternal(inflater, R.layout.fragment_my_package, root, attachToRoot, component);
  }

  /**
   * No parent, so the view is created detached and without container layout params.
   */
  @NonNull
  public static FragmentMyPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyPackageBinding>inflateInternal(inflater, R.layout.fragment_my_package, null, false, component);
  }

  /**
   * Binds a view that already exists, and casts the library's result to this type, so the view
   * must come from fragment_my_package.
   */
  public static FragmentMyPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPackageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyPackageBinding)bind(component, view, R.layout.fragment_my_package);
  }
}
