/*
 * Data-binding implementation for fragment_package_buy. The public constructor collects the root
 * and six views with ids into a seven-slot array, and the private one casts each slot to its view
 * type for the superclass, registers the binding on the root and invalidates. Dirty flags record
 * pending work: invalidateAll sets a bit, hasPendingBindings reports any set bit, and
 * executeBindings clears them.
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
public class FragmentPackageBuyBindingImpl extends FragmentPackageBuyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id's slot in the mapBindings array; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.refresh_layout, 2);
    sViewsWithIds.put(R.id.region_scroll_view, 3);
    sViewsWithIds.put(R.id.region_select_tab, 4);
    sViewsWithIds.put(R.id.region_select_tab_view_pager, 5);
    sViewsWithIds.put(R.id.package_btn_buy, 6);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentPackageBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root in slot 0 plus the six ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentPackageBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, which matches onFieldChange always returning false; the views go
    // in the superclass parameter order, not slot order.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[4]
        , (androidx.viewpager2.widget.ViewPager2) bindings[5]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's plain tag before setRootTag records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 25 is the view-model id the mapper's convertBrIdToString also names; any other id returns
    // false.
    if (25 == variableId) {
      setViewModel((com.dorvifen.bailong.ui.bundle.PackageBuyViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.dorvifen.bailong.ui.bundle.PackageBuyViewModel ViewModel) {
    // Stores the reference without setting a dirty bit or requesting a rebind.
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
   * This initializer runs after the superclass constructor returns and before invalidateAll, which
   * overwrites it with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
