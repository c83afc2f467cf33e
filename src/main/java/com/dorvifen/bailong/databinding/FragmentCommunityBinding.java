/*
 * View binding for fragment_community. Both inflate overloads inflate the layout detached, add it
 * to the parent only on request, then pass the root to bind, which looks up the four children by
 * id in a fixed order and wraps them with the root cast to LinearLayout. A missing child ends the
 * lookup and throws NullPointerException naming that id, so a binding object always holds all four
 * views.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorvifen.bailong.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds fragment_community: search header, notice banner, tab row and pager.
 */
public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeHeaderView;

  @NonNull
  public final ComposeView composeNotificationView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeHeaderView, @NonNull ComposeView composeNotificationView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.composeHeaderView = composeHeaderView;
    this.composeNotificationView = composeNotificationView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root takes no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attachToParent true with a null parent fails at addView
    // with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order header, notification, tab row, pager; when several are missing, the
      // first of these is reported.
      id = R.id.compose_header_view;
      ComposeView composeHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (composeHeaderView == null) {
        break missingId;
      }

      id = R.id.compose_notification_view;
      ComposeView composeNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (composeNotificationView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // A view of another type under this id throws ClassCastException at this assignment.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentCommunityBinding((LinearLayout) rootView, composeHeaderView,
          composeNotificationView, tabLayout, viewPager);
    }
    // getResourceName gives the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
