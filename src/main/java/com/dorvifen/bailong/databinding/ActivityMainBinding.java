/*
 * Gives typed access to the views of the activity_main layout, whose root is a ConstraintLayout.
 * inflate builds the tree and delegates to bind, which requires all eight child views to be
 * present and then builds one immutable binding, or throws naming the first absent id. container
 * and rootView are the same object. The fields are public and final, so callers read views
 * straight from the binding after passing getRoot to setContentView or adding it to a parent.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final MaterialButton btnReconnect;

  @NonNull
  public final ComposeView composeView;

  /**
   * Holds the root itself, not a descendant; bind fills it by casting rootView rather than by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout floatComponent;

  @NonNull
  public final ImageView floatIcon;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityMain;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final TextView txtTitle;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogout, @NonNull MaterialButton btnReconnect,
      @NonNull ComposeView composeView, @NonNull ConstraintLayout container,
      @NonNull FrameLayout floatComponent, @NonNull ImageView floatIcon,
      @NonNull FragmentContainerView navHostFragmentActivityMain,
      @NonNull BottomNavigationView navView, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.btnReconnect = btnReconnect;
    this.composeView = composeView;
    this.container = container;
    this.floatComponent = floatComponent;
    this.floatIcon = floatIcon;
    this.navHostFragmentActivityMain = navHostFragmentActivityMain;
    this.navView = navView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes have no container to resolve
    // against and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, with attaching deferred to addView below; a
    // caller asking to attach must pass a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that the exception after this block names the view
    // whose lookup returned null, and nothing more.
    missingId: {
      id = R.id.btn_logout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_reconnect;
      MaterialButton btnReconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnReconnect == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // This cast comes after three lookups: if btn_logout, btn_reconnect or compose_view is
      // missing, the NullPointerException for that id is thrown first; only when all three exist
      // does a root that is not a ConstraintLayout surface as ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.floatComponent;
      FrameLayout floatComponent = ViewBindings.findChildViewById(rootView, id);
      if (floatComponent == null) {
        break missingId;
      }

      id = R.id.float_icon;
      ImageView floatIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatIcon == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_activity_main;
      FragmentContainerView navHostFragmentActivityMain = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityMain == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root is cast again so that getRoot can
      // return the ConstraintLayout type.
      return new ActivityMainBinding((ConstraintLayout) rootView, btnLogout, btnReconnect,
          composeView, container, floatComponent, floatIcon, navHostFragmentActivityMain, navView,
          txtTitle);
    }
    // Resolves the failing id to its resource name; an id unknown to these Resources would throw
    // Resources.NotFoundException instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
