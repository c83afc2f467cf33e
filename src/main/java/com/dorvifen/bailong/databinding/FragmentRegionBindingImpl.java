/*
 * Data-binding implementation for the region fragment layout. mapBindings collects the
 * RelativeLayout root and four views with ids (toolbar, recycler view, tab layout, view pager)
 * into a slot array, and the private constructor hands them to the generated base class. The class
 * also holds a RegionViewModel variable that no expression reads. After the views are stored, the
 * constructor tags the root and calls invalidateAll, which sets a dirty flag and requests a
 * rebind. executeBindings later resets the flags to zero, and hasPendingBindings reports whether
 * any flag is still set.
 */
package com.dorvifen.bailong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvifen.bailong.R;

/**
 * No binding expressions exist in the layout, so executeBindings only clears the dirty flags.
 */
public class FragmentRegionBindingImpl extends FragmentRegionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id's slot in the mapBindings array. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.region_select_tab, 3);
    sViewsWithIds.put(R.id.region_select_tab_view_pager, 4);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentRegionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots are the root at index 0 plus the 4 ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentRegionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes the views in its own parameter order, not slot order: slots 2, 3,
    // 4, then 1. The 0 is the number of observed local fields, which fits onFieldChange returning
    // false for every call.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's plain tag, then setRootTag attaches this binding to the root view so it
    // can be looked up from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones starting value with the single bit 0x2. With no expressions,
        // executeBindings treats any nonzero value the same way and simply zeroes it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 25 is accepted, and the value is cast to RegionViewModel, so an object of
    // another type throws ClassCastException. Any other id leaves the binding unchanged and
    // returns false.
    if (25 == variableId) {
      setViewModel((com.dorvifen.bailong.ui.region.RegionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.dorvifen.bailong.ui.region.RegionViewModel ViewModel) {
    // Only stores the reference; no dirty bit is set and no rebind is requested, so assigning a
    // view model changes nothing on screen.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  /**
   * Every bit is set until the constructor's invalidateAll replaces the value with 0x2. Each read
   * and write goes through the binding's own monitor.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
