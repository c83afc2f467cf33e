package com.dorvifen.bailong;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvifen.bailong.databinding.FragmentMemberPackageBindingImpl;
import com.dorvifen.bailong.databinding.FragmentMyPackageBindingImpl;
import com.dorvifen.bailong.databinding.FragmentPackageBuyBindingImpl;
import com.dorvifen.bailong.databinding.FragmentRegionBindingImpl;

/**
 * Maps the app's data-binding layouts to their binding classes, one line per layout. The layout
 * roots carry the tag layout/&lt;name&gt;_0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.fragment_member_package) return new FragmentMemberPackageBindingImpl(component, view);
    if (layoutId == R.layout.fragment_my_package) return new FragmentMyPackageBindingImpl(component, view);
    if (layoutId == R.layout.fragment_package_buy) return new FragmentPackageBuyBindingImpl(component, view);
    if (layoutId == R.layout.fragment_region) return new FragmentRegionBindingImpl(component, view);
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The only variable of the layouts (BR.viewModel).
    return localId == 25 ? "viewModel" : null;
  }
}
