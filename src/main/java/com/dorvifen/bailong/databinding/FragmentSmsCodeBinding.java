/*
 * Holds typed references to the frame layout root and the single ComposeView of the
 * fragment_sms_code layout. Both inflate overloads build the view tree and pass it to bind, which
 * looks up the child by ID and either returns a binding or throws an exception naming the absent
 * view.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

public final class FragmentSmsCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeSmsCodeView;

  private FragmentSmsCodeBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeSmsCodeView) {
    this.rootView = rootView;
    this.composeSmsCodeView = composeSmsCodeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent supply layout parameters without
    // the inflater adding the root. The branch below then attaches it once when asked, and that
    // branch needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.compose_sms_code_view;
      ComposeView composeSmsCodeView = ViewBindings.findChildViewById(rootView, id);
      if (composeSmsCodeView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root type makes bind
      // throw ClassCastException instead of the missing-view error.
      return new FragmentSmsCodeBinding((FrameLayout) rootView, composeSmsCodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
