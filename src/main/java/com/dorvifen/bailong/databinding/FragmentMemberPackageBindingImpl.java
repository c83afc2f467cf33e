/*
 * Concrete binding for fragment_member_package. A static table gives each view id a slot number;
 * mapBindings fills a 15-element array from the inflated tree, with slot 0 holding the root
 * RelativeLayout, and the private constructor casts each slot into the matching parent-constructor
 * argument. No view reads the view model, so a rebind is only dirty-flag bookkeeping:
 * invalidateAll sets a flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether any flag is still set.
 */
package com.dorvifen.bailong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvifen.bailong.R;

public class FragmentMemberPackageBindingImpl extends FragmentMemberPackageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout includes no other layouts, so there is nothing to describe here.
    sIncludes = null;
    // Slots start at 1 because slot 0 is the root; for example R.id.btn_open_pc_view maps to 8, so
    // bindings[8] becomes btnOpenPcView in the constructor below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.refresh_layout, 2);
    sViewsWithIds.put(R.id.region_scroll_view, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.emptyView1, 5);
    sViewsWithIds.put(R.id.recyclerView2, 6);
    sViewsWithIds.put(R.id.emptyView2, 7);
    sViewsWithIds.put(R.id.btn_open_pc_view, 8);
    sViewsWithIds.put(R.id.scroll_log_action, 9);
    sViewsWithIds.put(R.id.tv_package_name, 10);
    sViewsWithIds.put(R.id.vpn_status_text, 11);
    sViewsWithIds.put(R.id.member_package_btn_stop, 12);
    sViewsWithIds.put(R.id.tv_log_text, 13);
    sViewsWithIds.put(R.id.member_package_btn_confirm, 14);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentMemberPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is one more than the highest slot, 14, so every table entry plus the root fits in the
    // array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentMemberPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing observable is tracked, which is why onFieldChange returns
    // false.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[8]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.Button) bindings[14]
        , (android.widget.Button) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag once mapBindings has read it; setRootTag then records this binding on
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Field initializers run right after super, setting mDirtyFlags to all ones, and this call
    // then lowers it to 0x2, so a new binding reports pending bindings until executeBindings runs.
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
    // Reads under the same lock that invalidateAll and executeBindings write under, so a flag set
    // on another thread is seen.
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
    // Only variable id 25 is accepted and sent to setViewModel, where a value of another type
    // fails the cast with ClassCastException; any other id returns false.
    if (25 == variableId) {
      setViewModel((com.dorvifen.bailong.ui.bundle.MemberPackageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.dorvifen.bailong.ui.bundle.MemberPackageViewModel ViewModel) {
    // Only stores the reference: no flag is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No view is written, so clearing the flags is all a rebind does, and hasPendingBindings
        // returns false afterwards.
        mDirtyFlags = 0;
    }
  }
  /**
   * All bits start set; the constructor's invalidateAll replaces this with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
