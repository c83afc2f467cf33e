/*
 * Binds the game_floating_joystick layout: a relative layout root, exposed also as
 * floatingControlsPanel, containing a TouchpadView. bind needs only the touchpadView ID to
 * resolve. If it is absent, the NullPointerException names it; otherwise the binding is built
 * around the root.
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
import com.limelight.joystick.TouchpadView;

public final class GameFloatingJoystickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the cast root instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout floatingControlsPanel;

  @NonNull
  public final TouchpadView touchpadView;

  private GameFloatingJoystickBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout floatingControlsPanel, @NonNull TouchpadView touchpadView) {
    this.rootView = rootView;
    this.floatingControlsPanel = floatingControlsPanel;
    this.touchpadView = touchpadView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameFloatingJoystickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameFloatingJoystickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. Attachment is left to the next step, which runs only
    // for a true flag and then needs a non-null parent.
    View root = inflater.inflate(R.layout.game_floating_joystick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameFloatingJoystickBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      RelativeLayout floatingControlsPanel = (RelativeLayout) rootView;

      id = R.id.touchpadView;
      // If the view with this ID is not a TouchpadView, the generic result fails its cast at this
      // assignment with ClassCastException rather than being reported missing.
      TouchpadView touchpadView = ViewBindings.findChildViewById(rootView, id);
      if (touchpadView == null) {
        break missingId;
      }

      return new GameFloatingJoystickBinding((RelativeLayout) rootView, floatingControlsPanel,
          touchpadView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
