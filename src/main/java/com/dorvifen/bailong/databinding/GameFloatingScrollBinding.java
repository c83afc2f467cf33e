/*
 * Binds the game_floating_scroll layout. inflate creates the tree; bind casts the root to
 * RelativeLayout and requires one child, a VerticalScrollbar, throwing a NullPointerException that
 * names its resource when it is missing. floatingControlsPanel and the root are one object, so the
 * binding reaches both the scrollbar and its container without further lookups.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;
import com.limelight.joystick.VerticalScrollbar;

public final class GameFloatingScrollBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout floatingControlsPanel;

  @NonNull
  public final VerticalScrollbar verticalScrollbar;

  private GameFloatingScrollBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout floatingControlsPanel,
      @NonNull VerticalScrollbar verticalScrollbar) {
    this.rootView = rootView;
    this.floatingControlsPanel = floatingControlsPanel;
    this.verticalScrollbar = verticalScrollbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameFloatingScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameFloatingScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The root is added to parent afterwards only when asked, so a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.game_floating_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameFloatingScrollBinding bind(@NonNull View rootView) {
    // The cast fails with ClassCastException if the given root is not a RelativeLayout, before any
    // child lookup runs.
    RelativeLayout floatingControlsPanel = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.verticalScrollbar;
      VerticalScrollbar verticalScrollbar = ViewBindings.findChildViewById(rootView, id);
      if (verticalScrollbar == null) {
        break missingId;
      }

      return new GameFloatingScrollBinding((RelativeLayout) rootView, floatingControlsPanel,
          verticalScrollbar);
    }
    // getResourceName turns the int id back into its package:type/name form, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
