/*
 * Gives typed access to the views of the dialog_component_edit layout, whose ConstraintLayout root
 * contains four text views, three custom views from com.limelight.ui.gamemenu, a frame layout, two
 * image views, three radio buttons, a radio group and a slider. The inflate overloads create the
 * view tree and hand its root to bind. bind resolves each of the fifteen children by id and builds
 * the binding only when every one is found. Callers then reach the views through the public final
 * fields and reach the root through getRoot.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;
import com.google.android.material.slider.Slider;
import com.limelight.ui.gamemenu.DraggableVirtualButton;
import com.limelight.ui.gamemenu.DraggableVirtualMouse;
import com.limelight.ui.gamemenu.StaticHUDJoystickView;

/**
 * The constructor is private, so every instance comes from bind and has all fields non-null. Each
 * field is assigned once and keeps pointing at the same view for the binding's lifetime.
 */
public final class DialogComponentEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEditName;

  @NonNull
  public final DraggableVirtualButton dvbPreview;

  @NonNull
  public final DraggableVirtualMouse dvmPreview;

  @NonNull
  public final FrameLayout flPreviewContainer;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final StaticHUDJoystickView joyPreview;

  @NonNull
  public final RadioButton rbLock;

  @NonNull
  public final RadioButton rbMomentary;

  @NonNull
  public final RadioButton rbSticky;

  @NonNull
  public final RadioGroup rgMode;

  @NonNull
  public final Slider sliderSize;

  @NonNull
  public final TextView tvKeyCommand;

  private DialogComponentEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnDelete, @NonNull TextView btnEditName,
      @NonNull DraggableVirtualButton dvbPreview, @NonNull DraggableVirtualMouse dvmPreview,
      @NonNull FrameLayout flPreviewContainer, @NonNull ImageView ivMinus,
      @NonNull ImageView ivPlus, @NonNull StaticHUDJoystickView joyPreview,
      @NonNull RadioButton rbLock, @NonNull RadioButton rbMomentary, @NonNull RadioButton rbSticky,
      @NonNull RadioGroup rgMode, @NonNull Slider sliderSize, @NonNull TextView tvKeyCommand) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnEditName = btnEditName;
    this.dvbPreview = dvbPreview;
    this.dvmPreview = dvmPreview;
    this.flPreviewContainer = flPreviewContainer;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.joyPreview = joyPreview;
    this.rbLock = rbLock;
    this.rbMomentary = rbMomentary;
    this.rbSticky = rbSticky;
    this.rgMode = rgMode;
    this.sliderSize = sliderSize;
    this.tvKeyCommand = tvKeyCommand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComponentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComponentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when a parent is given. That lets the parent supply layout params
    // while the call still returns the inflated root rather than the parent, and bind needs the
    // root.
    View root = inflater.inflate(R.layout.dialog_component_edit, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComponentEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor call and reaching
    // the throw with id still set. For example, if btnBack and btnDelete resolve but btnEditName
    // does not, the block exits with id equal to R.id.btnEditName and the remaining twelve lookups
    // never run.
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEditName;
      TextView btnEditName = ViewBindings.findChildViewById(rootView, id);
      if (btnEditName == null) {
        break missingId;
      }

      id = R.id.dvbPreview;
      DraggableVirtualButton dvbPreview = ViewBindings.findChildViewById(rootView, id);
      if (dvbPreview == null) {
        break missingId;
      }

      id = R.id.dvmPreview;
      DraggableVirtualMouse dvmPreview = ViewBindings.findChildViewById(rootView, id);
      if (dvmPreview == null) {
        break missingId;
      }

      id = R.id.flPreviewContainer;
      FrameLayout flPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPreviewContainer == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.joyPreview;
      StaticHUDJoystickView joyPreview = ViewBindings.findChildViewById(rootView, id);
      if (joyPreview == null) {
        break missingId;
      }

      id = R.id.rbLock;
      RadioButton rbLock = ViewBindings.findChildViewById(rootView, id);
      if (rbLock == null) {
        break missingId;
      }

      id = R.id.rbMomentary;
      RadioButton rbMomentary = ViewBindings.findChildViewById(rootView, id);
      if (rbMomentary == null) {
        break missingId;
      }

      id = R.id.rbSticky;
      RadioButton rbSticky = ViewBindings.findChildViewById(rootView, id);
      if (rbSticky == null) {
        break missingId;
      }

      id = R.id.rgMode;
      RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
      if (rgMode == null) {
        break missingId;
      }

      id = R.id.sliderSize;
      Slider sliderSize = ViewBindings.findChildViewById(rootView, id);
      if (sliderSize == null) {
        break missingId;
      }

      id = R.id.tvKeyCommand;
      TextView tvKeyCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyCommand == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; passing another kind of view to
      // bind fails here with ClassCastException even when every child was found.
      return new DialogComponentEditBinding((ConstraintLayout) rootView, btnBack, btnDelete,
          btnEditName, dvbPreview, dvmPreview, flPreviewContainer, ivMinus, ivPlus, joyPreview,
          rbLock, rbMomentary, rbSticky, rgMode, sliderSize, tvKeyCommand);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so in the example
    // above the message ends in id/btnEditName instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
