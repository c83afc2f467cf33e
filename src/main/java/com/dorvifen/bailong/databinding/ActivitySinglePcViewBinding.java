/*
 * Gives typed access to the views of the activity_single_pc_view layout. It expects the same seven
 * child ids and view types as ActivityPcViewBinding, but inflates its own layout resource. The
 * inflate overloads build the tree and pass it to bind, which returns an immutable binding holding
 * every child or throws a NullPointerException naming the first id that is not found. getRoot
 * returns the RelativeLayout root for setContentView or for adding to a parent.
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

public final class ActivitySinglePcViewBinding implements ViewBinding {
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

  private ActivitySinglePcViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton helpButton, @NonNull ImageButton manuallyAddPc,
      @NonNull RelativeLayout noPcFoundLayout, @NonNull RelativeLayout pcFragmentContainer,
      @NonNull ProgressBar pcsLoading, @NonNull TextView pcsLoadingText,
      @NonNull ImageButton settingsButton) {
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
  public static ActivitySinglePcViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no container to resolve against
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySinglePcViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params of its type, and attaching is left to addView
    // below; attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_single_pc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySinglePcViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and checks run in field order, so on a break id names the first
    // missing child; e.g. if pcs_loading and settingsButton are both absent, the message names
    // pcs_loading.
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

      // Only reached when all seven children were found; a root that is not a RelativeLayout
      // throws ClassCastException at this cast.
      return new ActivitySinglePcViewBinding((RelativeLayout) rootView, helpButton, manuallyAddPc,
          noPcFoundLayout, pcFragmentContainer, pcsLoading, pcsLoadingText, settingsButton);
    }
    // Resolves the failing id to a name of the form package:id/entry; an id not known to these
    // Resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
