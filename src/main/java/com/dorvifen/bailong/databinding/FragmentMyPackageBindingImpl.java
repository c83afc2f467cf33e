/*
 * Concrete binding for fragment_my_package. The static table gives each of nine view ids a slot
 * from 1 to 9, and mapBindings fills a 10-element array whose slot 0 is the root RelativeLayout.
 * The private constructor casts each slot into the parent-constructor argument of matching role.
 * Since nothing reads the view model, rebinding only sets and clears mDirtyFlags under a lock on
 * this binding.
 */
package com.dorvifen.bailong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvifen.bailong.R;

public class FragmentMyPackageBindingImpl extends FragmentMyPackageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.refresh_layout, 2);
    sViewsWithIds.put(R.id.region_scroll_view, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    // For example R.id.member_package_btn_confirm maps to 9, so bindings[9] becomes the first view
    // argument, memberPackageBtnConfirm.
    sViewsWithIds.put(R.id.recyclerView2, 5);
    sViewsWithIds.put(R.id.tv_package_name, 6);
    sViewsWithIds.put(R.id.tv_log_text, 7);
    sViewsWithIds.put(R.id.member_package_btn_renew, 8);
    sViewsWithIds.put(R.id.member_package_btn_confirm, 9);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentMyPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: the root at 0 plus the nine ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentMyPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[9]
        , (android.widget.Button) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root tag after lookup; setRootTag then attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Overrides the all-ones initial flags with 0x2, so a pending rebind is reported right after
    // construction.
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
    // Only id 25 is handled, as the view model; a wrongly typed value throws ClassCastException
    // and any other id gives false.
    if (25 == variableId) {
      setViewModel((com.dorvifen.bailong.ui.bundle.MyPackageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.dorvifen.bailong.ui.bundle.MyPackageViewModel ViewModel) {
    // Stores the reference without marking anything dirty or requesting a rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No expressions are evaluated; clearing the flags makes hasPendingBindings return false.
        mDirtyFlags = 0;
    }
  }
  /**
   * Replaced by 0x2 during construction, once invalidateAll runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
