/*
 * Exposes the views of the fragment_package_buy layout, including a buy button, a TabLayout and a
 * ViewPager2, as public final fields next to a bindable PackageBuyViewModel slot. Each static
 * inflate and bind overload ends in the data binding library with the fixed fragment_package_buy
 * id, and the concrete subclass supplies the views through the protected constructor. Callers set
 * the view model after inflating, and getViewModel returns null until they do.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvifen.bailong.R;
import com.dorvifen.bailong.ui.bundle.PackageBuyViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentPackageBuyBinding extends ViewDataBinding {
  @NonNull
  public final Button packageBtnBuy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView regionScrollView;

  @NonNull
  public final TabLayout regionSelectTab;

  @NonNull
  public final ViewPager2 regionSelectTabViewPager;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Written only through a subclass's setViewModel and read back by getViewModel.
   */
  @Bindable
  protected PackageBuyViewModel mViewModel;

  /**
   * Views are stored in parameter order, so a subclass must pass the buy button first and the
   * toolbar last, matching the fields.
   */
  protected FragmentPackageBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button packageBtnBuy, SmartRefreshLayout refreshLayout, NestedScrollView regionScrollView,
      TabLayout regionSelectTab, ViewPager2 regionSelectTabViewPager, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.packageBtnBuy = packageBtnBuy;
    this.refreshLayout = refreshLayout;
    this.regionScrollView = regionScrollView;
    this.regionSelectTab = regionSelectTab;
    this.regionSelectTabViewPager = regionSelectTabViewPager;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable PackageBuyViewModel viewModel);

  @Nullable
  public PackageBuyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false a non-null root only lends layout
   * params.
   */
  @NonNull
  public static FragmentPackageBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPackageBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the same layout id, so the result is always this
    // binding type.
    return ViewDataBinding.<FragmentPackageBuyBinding>inflateInternal(inflater, R.layout.fragment_package_buy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPackageBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPackageBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPackageBuyBinding>inflateInternal(inflater, R.layout.fragment_package_buy, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the result is cast to this type, so the view must come
   * from fragment_package_buy.
   */
  public static FragmentPackageBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPackageBuyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPackageBuyBinding)bind(component, view, R.layout.fragment_package_buy);
  }
}
