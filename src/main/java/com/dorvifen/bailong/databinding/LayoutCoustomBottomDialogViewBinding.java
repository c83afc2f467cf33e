/*
 * Binds the layout_coustom_bottom_dialog_view layout, a RelativeLayout root with one ImageView
 * under img_ico. inflate creates the tree and delegates to bind, which looks up that single child
 * and throws naming img_ico if it is absent.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

public final class LayoutCoustomBottomDialogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIco;

  private LayoutCoustomBottomDialogViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgIco) {
    this.rootView = rootView;
    this.imgIco = imgIco;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoustomBottomDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a null parent, the root is inflated without parent layout params, and attachToParent must
   * be false, since addView is called on parent.
   */
  @NonNull
  public static LayoutCoustomBottomDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_coustom_bottom_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoustomBottomDialogViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With only one lookup, the labelled block can exit early only through img_ico, so that is the
    // only id the message can name.
    missingId: {
      id = R.id.img_ico;
      ImageView imgIco = ViewBindings.findChildViewById(rootView, id);
      if (imgIco == null) {
        break missingId;
      }

      return new LayoutCoustomBottomDialogViewBinding((RelativeLayout) rootView, imgIco);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
