/*
 * Gives typed access to the views of a dialog layout holding a title, a message, a tip and cancel
 * and confirm buttons. Both inflate methods build the tree from R.layout.layout_custom_dialog and
 * pass it to bind, which can also be called directly on a tree the caller already has. bind looks
 * up each required child by id and throws at the first one absent, so an instance exists only when
 * all five were found.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class LayoutCustomDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final TextView dialogMessage;

    @NonNull
    public final TextView dialogTip;

    @NonNull
    public final TextView dialogTitle;

    // Private, so instances come only from bind, after every view passed here has been checked
    // non-null.
    private LayoutCustomDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnConfirm, @NonNull TextView dialogMessage, @NonNull TextView dialogTip,
            @NonNull TextView dialogTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.dialogMessage = dialogMessage;
        this.dialogTip = dialogTip;
        this.dialogTitle = dialogTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings({"qualifiers", "RedundantSuppression"})
    public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings({"qualifiers", "RedundantSuppression"})
    public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent goes to the inflater only so it can build matching layout params, and
        // attaching is left to the addView below; when attachToParent is true the parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_custom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings({"qualifiers", "RedundantSuppression"})
    public static LayoutCustomDialogBinding bind(@NonNull View rootView) {
        // Reassigned just before every lookup, so when a null check breaks out of the block it
        // still holds the id of the view that was not found.
        int id;
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.dialog_message;
            TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (dialogMessage == null) {
                break missingId;
            }

            id = R.id.dialog_tip;
            TextView dialogTip = ViewBindings.findChildViewById(rootView, id);
            if (dialogTip == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            return new LayoutCustomDialogBinding((RelativeLayout) rootView, btnCancel, btnConfirm, dialogMessage,
                    dialogTip, dialogTitle);
        }
        // Example: if btnConfirm is missing, id equals R.id.btnConfirm and getResourceName yields
        // a name ending in id/btnConfirm, which ends the message; views after the first missing
        // one are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
