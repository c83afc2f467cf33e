/*
 * Binds the dialog_privacy layout to typed fields: a LinearLayout root holding two buttons and
 * three text views. Both inflate overloads hand the new views to bind. bind looks up each required
 * child by id in a fixed order and throws if one is absent, so a returned instance has every field
 * set. dialogRoot and the private root are the same object.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

public final class DialogPrivacyBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDisagree;

  @NonNull
  public final LinearLayout dialogRoot;

  @NonNull
  public final TextView tvAgreementLinks;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnDisagree, @NonNull LinearLayout dialogRoot,
      @NonNull TextView tvAgreementLinks, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.dialogRoot = dialogRoot;
    this.tvAgreementLinks = tvAgreementLinks;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching,
    // when asked, is done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so on break it names the failed view; e.g. with btn_agree
    // found and btn_disagree absent, the message reports btn_disagree and the later ids are never
    // checked.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      Button btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      // The root itself fills dialogRoot by cast instead of a lookup; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout dialogRoot = (LinearLayout) rootView;

      id = R.id.tv_agreement_links;
      TextView tvAgreementLinks = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementLinks == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPrivacyBinding((LinearLayout) rootView, btnAgree, btnDisagree, dialogRoot,
          tvAgreementLinks, tvMessage, tvTitle);
    }
    // getResourceName turns the failed id into its full resource name for the message, which is
    // raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
