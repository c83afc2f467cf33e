/*
 * Inflates or wraps the view_verify_code layout and binds thirteen children of its RelativeLayout
 * root: one VerifyCodeEditText, six TextViews tv0 to tv5 and six plain Views vv0 to vv5. Both
 * inflate overloads pass through bind, which looks the children up in that order and throws at the
 * first missing id, giving its resource name. A returned binding therefore holds all thirteen. The
 * class adds no behaviour of its own; it only keeps the references for callers.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;
import com.dorvifen.bailong.ui.widget.VerifyCodeEditText;

public final class ViewVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VerifyCodeEditText editTextView;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  /**
   * The vv fields are typed only as View, so any view class in the layout satisfies them; callers
   * that need more must cast.
   */
  @NonNull
  public final View vv0;

  @NonNull
  public final View vv1;

  @NonNull
  public final View vv2;

  @NonNull
  public final View vv3;

  @NonNull
  public final View vv4;

  @NonNull
  public final View vv5;

  private ViewVerifyCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull VerifyCodeEditText editTextView, @NonNull TextView tv0, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull View vv0, @NonNull View vv1, @NonNull View vv2, @NonNull View vv3,
      @NonNull View vv4, @NonNull View vv5) {
    this.rootView = rootView;
    this.editTextView = editTextView;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.vv0 = vv0;
    this.vv1 = vv1;
    this.vv2 = vv2;
    this.vv3 = vv3;
    this.vv4 = vv4;
    this.vv5 = vv5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerifyCodeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order: if tv_3 is absent, the searches for tv_4 through vv_5 never run
    // and the message names tv_3.
    missingId: {
      id = R.id.edit_text_view;
      // findChildViewById is generic, so the assignment checks the result against
      // VerifyCodeEditText; a view of another class at edit_text_view throws ClassCastException
      // here rather than being reported as missing.
      VerifyCodeEditText editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.tv_0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.vv_0;
      // Assigning to View never fails the type check, so for these six views only absence can stop
      // the binding.
      View vv0 = ViewBindings.findChildViewById(rootView, id);
      if (vv0 == null) {
        break missingId;
      }

      id = R.id.vv_1;
      View vv1 = ViewBindings.findChildViewById(rootView, id);
      if (vv1 == null) {
        break missingId;
      }

      id = R.id.vv_2;
      View vv2 = ViewBindings.findChildViewById(rootView, id);
      if (vv2 == null) {
        break missingId;
      }

      id = R.id.vv_3;
      View vv3 = ViewBindings.findChildViewById(rootView, id);
      if (vv3 == null) {
        break missingId;
      }

      id = R.id.vv_4;
      View vv4 = ViewBindings.findChildViewById(rootView, id);
      if (vv4 == null) {
        break missingId;
      }

      id = R.id.vv_5;
      View vv5 = ViewBindings.findChildViewById(rootView, id);
      if (vv5 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root cast needs a RelativeLayout top
      // view and throws ClassCastException otherwise.
      return new ViewVerifyCodeBinding((RelativeLayout) rootView, editTextView, tv0, tv1, tv2, tv3,
          tv4, tv5, vv0, vv1, vv2, vv3, vv4, vv5);
    }
    // id still holds the failed lookup, so if vv_5 alone is missing the message ends with a name
    // of the form package:id/vv_5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
