/*
 * Exposes the views of the fragment_member_package layout as public final fields, together with a
 * bindable MemberPackageViewModel slot. The static inflate and bind entry points all end in the
 * data binding library's inflateInternal or bind, using this one layout id.
 * FragmentMemberPackageBindingImpl finds each view in the inflated tree and passes it into the
 * protected constructor, which only stores the references. Callers inflate or bind first and then
 * call setViewModel; getViewModel returns the last value stored, or null before any call.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvifen.bailong.R;
import com.dorvifen.bailong.ui.bundle.MemberPackageViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMemberPackageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOpenPcView;

  @NonNull
  public final LinearLayout emptyView1;

  @NonNull
  public final LinearLayout emptyView2;

  @NonNull
  public final Button memberPackageBtnConfirm;

  @NonNull
  public final Button memberPackageBtnStop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView regionScrollView;

  @NonNull
  public final RecyclerView scrollLogAction;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvLogText;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView vpnStatusText;

  /**
   * Written only through the subclass's setViewModel, so it stays null until that is called.
   */
  @Bindable
  protected MemberPackageViewModel mViewModel;

  /**
   * Each view argument is copied into the field with the same role, so a subclass must pass them
   * in exactly this order or fields would point at the wrong views; the subclass shown passes 0
   * for _localFieldCount.
   */
  protected FragmentMemberPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOpenPcView, LinearLayout emptyView1, LinearLayout emptyView2, Button memberPackageBtnConfirm,
      Button memberPackageBtnStop, RecyclerView recyclerView, RecyclerView recyclerView2,
      SmartRefreshLayout refreshLayout, NestedScrollView regionScrollView, RecyclerView scrollLogAction,
      MaterialToolbar toolbar, TextView tvLogText, TextView tvPackageName, TextView vpnStatusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenPcView = btnOpenPcView;
    this.emptyView1 = emptyView1;
    this.emptyView2 = emptyView2;
    this.memberPackageBtnConfirm = memberPackageBtnConfirm;
    this.memberPackageBtnStop = memberPackageBtnStop;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.refreshLayout = refreshLayout;
    this.regionScrollView = regionScrollView;
    this.scrollLogAction = scrollLogAction;
    this.toolbar = toolbar;
    this.tvLogText = tvLogText;
    this.tvPackageName = tvPackageName;
    this.vpnStatusText = vpnStatusText;
  }

  public abstract void setViewModel(@Nullable MemberPackageViewModel viewModel);

  @Nullable
  public MemberPackageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with a non-null root and false,
   * root only supplies layout params for the new view.
   */
  @NonNull
  public static FragmentMemberPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the same fixed layout id, and the library returns the
    // binding it has for that layout, cast to this type.
    return ViewDataBinding.<FragmentMemberPackageBinding>inflateInternal(inflater, R.layout.fragment_member_package, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static FragmentMemberPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberPackageBinding>inflateInternal(inflater, R.layout.fragment_member_package, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one; the result is cast to this
   * type, so the view must come from fragment_member_package.
   */
  public static FragmentMemberPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberPackageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMemberPackageBinding)bind(component, view, R.layout.fragment_member_package);
  }
}
