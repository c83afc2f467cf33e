/*
 * Binds the error dialog layout, R.layout.layout_dialog_error, exposing its confirm control, icon,
 * message and title as typed fields over a LinearLayout root. The inflate overloads both finish in
 * bind, which resolves the four children by id in a fixed order and stops with an exception naming
 * the first id it cannot find.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class LayoutDialogErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    // Declared as a TextView, not a Button, both here and in the lookup in bind, so click handling
    // is attached to this TextView.
    @NonNull
    public final TextView dialogErrorBtnConfirm;

    @NonNull
    public final ImageView dialogErrorIcon;

    @NonNull
    public final TextView dialogErrorMessage;

    @NonNull
    public final TextView dialogErrorTitle;

    private LayoutDialogErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogErrorBtnConfirm,
            @NonNull ImageView dialogErrorIcon, @NonNull TextView dialogErrorMessage,
            @NonNull TextView dialogErrorTitle) {
        this.rootView = rootView;
        this.dialogErrorBtnConfirm = dialogErrorBtnConfirm;
        this.dialogErrorIcon = dialogErrorIcon;
        this.dialogErrorMessage = dialogErrorMessage;
        this.dialogErrorTitle = dialogErrorTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings({"qualifiers", "RedundantSuppression"})
    public static LayoutDialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is not added
        // to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings({"qualifiers", "RedundantSuppression"})
    public static LayoutDialogErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never delegated to the inflater; the parent only supplies layout params,
        // and addView runs separately, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_dialog_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings({"qualifiers", "RedundantSuppression"})
    public static LayoutDialogErrorBinding bind(@NonNull View rootView) {
        int id;
        // Success returns from inside this labeled block; every failed lookup breaks out of it,
        // leaving id set to the id that failed.
        missingId: {
            id = R.id.dialog_error_btn_confirm;
            TextView dialogErrorBtnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (dialogErrorBtnConfirm == null) {
                break missingId;
            }

            id = R.id.dialog_error_icon;
            ImageView dialogErrorIcon = ViewBindings.findChildViewById(rootView, id);
            if (dialogErrorIcon == null) {
                break missingId;
            }

            id = R.id.dialog_error_message;
            TextView dialogErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (dialogErrorMessage == null) {
                break missingId;
            }

            id = R.id.dialog_error_title;
            TextView dialogErrorTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogErrorTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout; any other root type
            // raises ClassCastException here rather than the missing-view exception below.
            return new LayoutDialogErrorBinding((LinearLayout) rootView, dialogErrorBtnConfirm, dialogErrorIcon,
                    dialogErrorMessage, dialogErrorTitle);
        }
        // Example: with the icon absent, the first check passes, id is then set to
        // R.id.dialog_error_icon, the lookup returns null, and the message names that id; message
        // and title are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
