/*
 * View binding for fragment_game. The inflate overloads produce a detached root, optionally add it
 * to a parent, and hand it to bind, which fetches the category ComposeView, the header ComposeView
 * and the XBanner in that order before casting the root to LinearLayout. Any missing view stops
 * the lookup and raises NullPointerException with that id's resource name.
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

import com.dorvifen.bailong.R;
import com.stx.xhb.androidx.XBanner;

/**
 * Typed holder for R.layout.fragment_game: the header ComposeView, the banner and the category
 * ComposeView, under a LinearLayout root.
 */
public final class FragmentGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeGameCategoryView;

  @NonNull
  public final ComposeView composeGameHeaderView;

  @NonNull
  public final XBanner xbanner;

  private FragmentGameBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeGameCategoryView, @NonNull ComposeView composeGameHeaderView,
      @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.composeGameCategoryView = composeGameCategoryView;
    this.composeGameHeaderView = composeGameHeaderView;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards attaches the same root; a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // Lookups run in order, so the first missing id is the one reported.
    int id;
    missingId: {
      id = R.id.compose_game_category_view;
      // findChildViewById searches the root's descendants but not the root itself, so an id set on
      // the root would not be found.
      ComposeView composeGameCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (composeGameCategoryView == null) {
        break missingId;
      }

      id = R.id.compose_game_header_view;
      ComposeView composeGameHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (composeGameHeaderView == null) {
        break missingId;
      }

      id = R.id.xbanner;
      // The found view must be an XBanner, or this assignment throws ClassCastException.
      XBanner xbanner = ViewBindings.findChildViewById(rootView, id);
      if (xbanner == null) {
        break missingId;
      }

      return new FragmentGameBinding((LinearLayout) rootView, composeGameCategoryView,
          composeGameHeaderView, xbanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
