/*
 * Gives typed access to the views of the activity_pc_view layout, whose root is a RelativeLayout.
 * The inflate overloads build the tree and hand it to bind, and bind either returns a binding
 * holding all seven required children or throws a NullPointerException naming the first one that
 * is absent. The instance keeps no other state and is immutable, so it stays tied to one inflated
 * tree for as long as it is held.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

public final class ActivityPcViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton helpButton;

  @NonNull
  public final ImageButton manuallyAddPc;

  @NonNull
  public final RelativeLayout noPcFoundLayout;

  @NonNull
  public final RelativeLayout pcFragmentContainer;

  @NonNull
  public final ProgressBar pcsLoading;

  @NonNull
  public final TextView pcsLoadingText;

  @NonNull
  public final ImageButton settingsButton;

  private ActivityPcViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton helpButton,
      @NonNull ImageButton manuallyAddPc, @NonNull RelativeLayout noPcFoundLayout,
      @NonNull RelativeLayout pcFragmentContainer, @NonNull ProgressBar pcsLoading,
      @NonNull TextView pcsLoadingText, @NonNull ImageButton settingsButton) {
    this.rootView = rootView;
    this.helpButton = helpButton;
    this.manuallyAddPc = manuallyAddPc;
    this.noPcFoundLayout = noPcFoundLayout;
    this.pcFragmentContainer = pcFragmentContainer;
    this.pcsLoading = pcsLoading;
    this.pcsLoadingText = pcsLoadingText;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPcViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's layout_ attributes are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPcViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false lets layout params match the parent type, while
    // attaching happens only through addView below; attachToParent true needs a non-null parent,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_pc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPcViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each one stores its id first, so a break leaves id naming the
    // first missing view; e.g. with helpButton present and manuallyAddPc absent, the message names
    // manuallyAddPc.
    missingId: {
      id = R.id.helpButton;
      ImageButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.manuallyAddPc;
      ImageButton manuallyAddPc = ViewBindings.findChildViewById(rootView, id);
      if (manuallyAddPc == null) {
        break missingId;
      }

      id = R.id.no_pc_found_layout;
      RelativeLayout noPcFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPcFoundLayout == null) {
        break missingId;
      }

      id = R.id.pcFragmentContainer;
      RelativeLayout pcFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (pcFragmentContainer == null) {
        break missingId;
      }

      id = R.id.pcs_loading;
      ProgressBar pcsLoading = ViewBindings.findChildViewById(rootView, id);
      if (pcsLoading == null) {
        break missingId;
      }

      id = R.id.pcs_loading_text;
      TextView pcsLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (pcsLoadingText == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ActivityPcViewBinding((RelativeLayout) rootView, helpButton, manuallyAddPc,
          noPcFoundLayout, pcFragmentContainer, pcsLoading, pcsLoadingText, settingsButton);
    }
    // Turns the numeric id into a name of the form package:id/entry so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
