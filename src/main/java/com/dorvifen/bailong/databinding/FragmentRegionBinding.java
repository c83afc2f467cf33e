/*
 * Abstract data-binding base for fragment_region, holding its four views with ids and the view
 * model, which a subclass stores through setViewModel. The static inflate and bind methods do no
 * lookups themselves: they hand the layout id to the data-binding runtime, and the app's
 * DataBinderMapperImpl answers R.layout.fragment_region with a FragmentRegionBindingImpl. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvifen.bailong.R;
import com.dorvifen.bailong.ui.region.RegionViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds one final, non-null reference per view with an id in R.layout.fragment_region, plus the
 * bound view model. The views are fixed at construction.
 */
public abstract class FragmentRegionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout regionSelectTab;

  @NonNull
  public final ViewPager2 regionSelectTabViewPager;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Readable from layout expressions. It stays null until setViewModel is called.
   */
  @Bindable
  protected RegionViewModel mViewModel;

  /**
   * The local field count passes straight to ViewDataBinding; each view argument is stored as
   * given.
   */
  protected FragmentRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TabLayout regionSelectTab, ViewPager2 regionSelectTabViewPager,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.regionSelectTab = regionSelectTab;
    this.regionSelectTabViewPager = regionSelectTabViewPager;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable RegionViewModel viewModel);

  @Nullable
  public RegionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for that layout id; the type
    // argument only types the result.
    return ViewDataBinding.<FragmentRegionBinding>inflateInternal(inflater, R.layout.fragment_region, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegionBinding>inflateInternal(inflater, R.layout.fragment_region, null, false, component);
  }

  /**
   * Assumes view is the root of an R.layout.fragment_region inflation.
   */
  public static FragmentRegionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegionBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind, which resolves the binding class for the layout id
    // through the mapper; the cast holds because the mapper returns FragmentRegionBindingImpl for
    // this layout.
    return (FragmentRegionBinding)bind(component, view, R.layout.fragment_region);
  }
}
