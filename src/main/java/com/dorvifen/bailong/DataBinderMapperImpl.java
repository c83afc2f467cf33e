package com.dorvifen.bailong;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvifen.bailong.databinding.FragmentRegionBindingImpl;

/**
 * Maps the app's data-binding layouts to their binding classes. R ids are not final in this
 * build, so layouts are compared with if rather than switch.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.fragment_region) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/fragment_region_0".equals(tag)) {
        return new FragmentRegionBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_region is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No data-binding layout has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_region_0".equals(tag)) {
      return R.layout.fragment_region;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // 25 is the variable id the binding classes use for viewModel.
    return localId == 25 ? "viewModel" : null;
  }
}
