/*
 * Binds the suspend dialog layout, a LinearLayout root holding twelve numbered MaterialButtons
 * plus close, confirm and custom controls, to typed final fields. inflate inflates the layout and
 * calls bind. bind resolves all fifteen children by ID and passes them to the private constructor.
 * getRoot returns the LinearLayout so a caller can show it. Because bind throws at the first
 * missing view, a returned binding always has every field set.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutSuspendDialogBinding implements ViewBinding {
  /**
   * Must be a LinearLayout; bind casts the incoming root view and fails with ClassCastException
   * otherwise.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btn100h;

  @NonNull
  public final MaterialButton btn10h;

  @NonNull
  public final MaterialButton btn11h;

  @NonNull
  public final MaterialButton btn12h;

  @NonNull
  public final MaterialButton btn2h;

  @NonNull
  public final MaterialButton btn3h;

  @NonNull
  public final MaterialButton btn4h;

  @NonNull
  public final MaterialButton btn5h;

  @NonNull
  public final MaterialButton btn6h;

  @NonNull
  public final MaterialButton btn7h;

  @NonNull
  public final MaterialButton btn8h;

  @NonNull
  public final MaterialButton btn9h;

  /**
   * Typed as TextView, unlike the other controls, so the view with ID btn_close must be a TextView
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnCustom;

  /**
   * Private; the parameter order must match the call at the end of bind, which passes the buttons
   * in lookup order: 100h, 10h, 11h, 12h, then 2h through 9h, alphabetical by ID name rather than
   * numeric.
   */
  private LayoutSuspendDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btn100h, @NonNull MaterialButton btn10h,
      @NonNull MaterialButton btn11h, @NonNull MaterialButton btn12h,
      @NonNull MaterialButton btn2h, @NonNull MaterialButton btn3h,
      @NonNull MaterialButton btn4h, @NonNull MaterialButton btn5h,
      @NonNull MaterialButton btn6h, @NonNull MaterialButton btn7h,
      @NonNull MaterialButton btn8h, @NonNull MaterialButton btn9h, @NonNull TextView btnClose,
      @NonNull MaterialButton btnConfirm, @NonNull MaterialButton btnCustom) {
    this.rootView = rootView;
    this.btn100h = btn100h;
    this.btn10h = btn10h;
    this.btn11h = btn11h;
    this.btn12h = btn12h;
    this.btn2h = btn2h;
    this.btn3h = btn3h;
    this.btn4h = btn4h;
    this.btn5h = btn5h;
    this.btn6h = btn6h;
    this.btn7h = btn7h;
    this.btn8h = btn8h;
    this.btn9h = btn9h;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnCustom = btnCustom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuspendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuspendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the returned view is the layout root; when attaching
    // is requested, addView below does it.
    View root = inflater.inflate(R.layout.layout_suspend_dialog, parent, false);
    // Requires a non-null parent in this branch; a null parent with true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuspendDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each step assigns id before its lookup, so breaking out leaves id at the ID that failed.
    // Example: if btn_100h through btn_9h all resolve but btn_close is absent, id ends as
    // R.id.btn_close, and later IDs such as btn_confirm are never searched.
    missingId: {
      id = R.id.btn_100h;
      // The result is cast to the declared local type, so a view with the right ID but a different
      // class makes this assignment throw ClassCastException rather than reach the break.
      MaterialButton btn100h = ViewBindings.findChildViewById(rootView, id);
      if (btn100h == null) {
        break missingId;
      }

      id = R.id.btn_10h;
      MaterialButton btn10h = ViewBindings.findChildViewById(rootView, id);
      if (btn10h == null) {
        break missingId;
      }

      id = R.id.btn_11h;
      MaterialButton btn11h = ViewBindings.findChildViewById(rootView, id);
      if (btn11h == null) {
        break missingId;
      }

      id = R.id.btn_12h;
      MaterialButton btn12h = ViewBindings.findChildViewById(rootView, id);
      if (btn12h == null) {
        break missingId;
      }

      id = R.id.btn_2h;
      MaterialButton btn2h = ViewBindings.findChildViewById(rootView, id);
      if (btn2h == null) {
        break missingId;
      }

      id = R.id.btn_3h;
      MaterialButton btn3h = ViewBindings.findChildViewById(rootView, id);
      if (btn3h == null) {
        break missingId;
      }

      id = R.id.btn_4h;
      MaterialButton btn4h = ViewBindings.findChildViewById(rootView, id);
      if (btn4h == null) {
        break missingId;
      }

      id = R.id.btn_5h;
      MaterialButton btn5h = ViewBindings.findChildViewById(rootView, id);
      if (btn5h == null) {
        break missingId;
      }

      id = R.id.btn_6h;
      MaterialButton btn6h = ViewBindings.findChildViewById(rootView, id);
      if (btn6h == null) {
        break missingId;
      }

      id = R.id.btn_7h;
      MaterialButton btn7h = ViewBindings.findChildViewById(rootView, id);
      if (btn7h == null) {
        break missingId;
      }

      id = R.id.btn_8h;
      MaterialButton btn8h = ViewBindings.findChildViewById(rootView, id);
      if (btn8h == null) {
        break missingId;
      }

      id = R.id.btn_9h;
      MaterialButton btn9h = ViewBindings.findChildViewById(rootView, id);
      if (btn9h == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_custom;
      MaterialButton btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      // Runs only once all fifteen lookups have returned non-null views.
      return new LayoutSuspendDialogBinding((LinearLayout) rootView, btn100h, btn10h, btn11h, btn12h,
          btn2h, btn3h, btn4h, btn5h, btn6h, btn7h, btn8h, btn9h, btnClose, btnConfirm, btnCustom);
    }
    // Builds the message from the resource name of the last ID assigned, which is the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
