/*
 * Binds the loading dialog layout, R.layout.layout_dialog_loading, to a message TextView and a
 * ProgressBar under a RelativeLayout root. Both inflate methods end in bind, which looks up the
 * two children in turn and throws naming the first id not found.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class LayoutDialogLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dialogMessage;

    @NonNull
    public final ProgressBar pcsLoading;

    private LayoutDialogLoadingBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialogMessage,
            @NonNull ProgressBar pcsLoading) {
        this.rootView = rootView;
        this.dialogMessage = dialogMessage;
        this.pcsLoading = pcsLoading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings({"qualifiers", "RedundantSuppression"})
    public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings({"qualifiers", "RedundantSuppression"})
    public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets attachToParent false so it only builds layout params; attaching, if
        // asked for, is done by addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings({"qualifiers", "RedundantSuppression"})
    public static LayoutDialogLoadingBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so a break from the block below leaves it
        // pointing at the missing view.
        int id;
        missingId: {
            id = R.id.dialog_message;
            TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (dialogMessage == null) {
                break missingId;
            }

            id = R.id.pcs_loading;
            ProgressBar pcsLoading = ViewBindings.findChildViewById(rootView, id);
            if (pcsLoading == null) {
                break missingId;
            }

            // Casting the root requires the layout to have a RelativeLayout as its top element.
            return new LayoutDialogLoadingBinding((RelativeLayout) rootView, dialogMessage, pcsLoading);
        }
        // Example: if the message view is present but pcs_loading is not, id is R.id.pcs_loading
        // at the break and that name is what the exception reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
