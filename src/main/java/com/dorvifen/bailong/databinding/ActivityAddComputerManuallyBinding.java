/*
 * Gives typed access to the views of the activity_add_computer_manually layout: an add button, an
 * editable host field and a label, under a RelativeLayout root. inflate creates the layout
 * unattached, adds it to the parent only on request, and then calls bind. bind resolves the three
 * children in a fixed order and stops at the first one that is missing.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

public final class ActivityAddComputerManuallyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addPcButton;

  @NonNull
  public final EditText hostTextView;

  @NonNull
  public final TextView manuallyAddPcText;

  private ActivityAddComputerManuallyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addPcButton, @NonNull EditText hostTextView,
      @NonNull TextView manuallyAddPcText) {
    this.rootView = rootView;
    this.addPcButton = addPcButton;
    this.hostTextView = hostTextView;
    this.manuallyAddPcText = manuallyAddPcText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddComputerManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root keeps no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddComputerManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, but attaching is left to the explicit addView so
    // that bind always receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.activity_add_computer_manually, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddComputerManuallyBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is addPcButton, hostTextView, then manuallyAddPcText. If both the host
    // field and the label are missing, only hostTextView is reported, because the block exits at
    // the first failure.
    missingId: {
      id = R.id.addPcButton;
      Button addPcButton = ViewBindings.findChildViewById(rootView, id);
      if (addPcButton == null) {
        break missingId;
      }

      id = R.id.hostTextView;
      EditText hostTextView = ViewBindings.findChildViewById(rootView, id);
      if (hostTextView == null) {
        break missingId;
      }

      id = R.id.manuallyAddPcText;
      TextView manuallyAddPcText = ViewBindings.findChildViewById(rootView, id);
      if (manuallyAddPcText == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with ClassCastException if the layout's top
      // element is of another type.
      return new ActivityAddComputerManuallyBinding((RelativeLayout) rootView, addPcButton,
          hostTextView, manuallyAddPcText);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies exactly
    // which view ID the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
