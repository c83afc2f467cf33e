/*
 * Binds the activity_stream_settings layout, whose only bound view is its RelativeLayout root.
 * There are no child lookups, so bind cannot fail on a missing id; it only rejects a null view,
 * and a root of the wrong type fails at the cast.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvifen.bailong.R;

public final class ActivityStreamSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout streamSettings;

  private ActivityStreamSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout streamSettings) {
    this.rootView = rootView;
    this.streamSettings = streamSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreamSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreamSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stream_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreamSettingsBinding bind(@NonNull View rootView) {
    // Explicit check, because without child lookups nothing else would dereference a null rootView
    // before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root, exposed under the root's own id; a root that is not a
    // RelativeLayout throws ClassCastException here.
    RelativeLayout streamSettings = (RelativeLayout) rootView;

    return new ActivityStreamSettingsBinding((RelativeLayout) rootView, streamSettings);
  }
}
