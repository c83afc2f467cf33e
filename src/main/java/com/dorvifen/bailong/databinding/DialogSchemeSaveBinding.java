/*
 * Binds the dialog_scheme_save layout: a LinearLayout root with two TextView actions, a
 * TextInputLayout and the TextInputEditText for the name. inflate turns the layout into views and
 * passes them to bind. bind checks four children by id in order and returns an instance only when
 * all are found; otherwise it throws with the first missing id.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogSchemeSaveBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; the cast in bind fixes this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirmSave;

  @NonNull
  public final TextInputEditText etSchemeName;

  @NonNull
  public final TextInputLayout tilSchemeName;

  private DialogSchemeSaveBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirmSave, @NonNull TextInputEditText etSchemeName,
      @NonNull TextInputLayout tilSchemeName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirmSave = btnConfirmSave;
    this.etSchemeName = etSchemeName;
    this.tilSchemeName = tilSchemeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSchemeSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSchemeSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens through addView only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_scheme_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSchemeSaveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so when a child is missing id holds its id; e.g. if
    // et_scheme_name is absent after both buttons were found, til_scheme_name is never looked up
    // and the message names et_scheme_name.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm_save;
      TextView btnConfirmSave = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmSave == null) {
        break missingId;
      }

      id = R.id.et_scheme_name;
      TextInputEditText etSchemeName = ViewBindings.findChildViewById(rootView, id);
      if (etSchemeName == null) {
        break missingId;
      }

      id = R.id.til_scheme_name;
      TextInputLayout tilSchemeName = ViewBindings.findChildViewById(rootView, id);
      if (tilSchemeName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout with another root type throws
      // ClassCastException even when every child exists.
      return new DialogSchemeSaveBinding((LinearLayout) rootView, btnCancel, btnConfirmSave,
          etSchemeName, tilSchemeName);
    }
    // The resource name of the failed id goes into the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
