/*
 * Wraps the inflated stream-monitor layout, whose root is a ConstraintLayout, and holds typed
 * references to eleven of its child views so callers need no repeated lookups. Both inflate
 * overloads lead to bind, which finds every child by ID in a fixed order and passes them to the
 * private constructor. getRoot hands back the root so it can be placed in a parent or window.
 * Instances come only from these static factories, and every field is final, so a binding never
 * changes after it is built.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

public final class LayoutStreamMonitorBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the supplied root to ConstraintLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null once bind returns, because bind throws before reaching the
   * constructor if any lookup fails.
   */
  @NonNull
  public final TextView actionId;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout connectionInfo;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final TextView deviceIp;

  @NonNull
  public final TextView memberId;

  @NonNull
  public final LinearLayout streamingInfo;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvStreamMonitorOverlay;

  /**
   * Private, so instances come only through bind, which has already rejected every null before
   * calling it.
   */
  private LayoutStreamMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionId, @NonNull ImageView closeBtn,
      @NonNull LinearLayout connectionInfo, @NonNull TextView deviceId,
      @NonNull TextView deviceIp, @NonNull TextView memberId,
      @NonNull LinearLayout streamingInfo, @NonNull LinearLayout titleBar,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvDuration,
      @NonNull TextView tvStreamMonitorOverlay) {
    this.rootView = rootView;
    this.actionId = actionId;
    this.closeBtn = closeBtn;
    this.connectionInfo = connectionInfo;
    this.deviceId = deviceId;
    this.deviceIp = deviceIp;
    this.memberId = memberId;
    this.streamingInfo = streamingInfo;
    this.titleBar = titleBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuration = tvDuration;
    this.tvStreamMonitorOverlay = tvStreamMonitorOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStreamMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-derived layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStreamMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and the
    // returned view is the layout's own root rather than the parent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.layout_stream_monitor, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStreamMonitorBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. Example: if action_id resolves but close_btn does not, the break after the
    // close_btn lookup leaves id equal to R.id.close_btn, and the message names that resource.
    missingId: {
      id = R.id.action_id;
      // findChildViewById searches below the root, not the root itself, and returns null when
      // nothing matches.
      TextView actionId = ViewBindings.findChildViewById(rootView, id);
      if (actionId == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.connection_info;
      LinearLayout connectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (connectionInfo == null) {
        break missingId;
      }

      id = R.id.device_id;
      TextView deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.device_ip;
      TextView deviceIp = ViewBindings.findChildViewById(rootView, id);
      if (deviceIp == null) {
        break missingId;
      }

      id = R.id.member_id;
      TextView memberId = ViewBindings.findChildViewById(rootView, id);
      if (memberId == null) {
        break missingId;
      }

      id = R.id.streaming_info;
      LinearLayout streamingInfo = ViewBindings.findChildViewById(rootView, id);
      if (streamingInfo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_stream_monitor_overlay;
      TextView tvStreamMonitorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamMonitorOverlay == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new LayoutStreamMonitorBinding((ConstraintLayout) rootView, actionId, closeBtn,
          connectionInfo, deviceId, deviceIp, memberId, streamingInfo, titleBar, tvCurrentTime,
          tvDuration, tvStreamMonitorOverlay);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
