/*
 * Binds R.layout.layout_loading_overlay, a FrameLayout root holding a LinearLayout container, a
 * ProgressBar and a loading TextView. The root also fills the loadingOverlay field, so getRoot and
 * loadingOverlay return the same object. Both inflate methods pass the new tree to bind, which
 * looks up the three children by id and throws naming the first one missing.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class LayoutLoadingOverlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout loadingContainer;

    // Same object as rootView; it is taken from the root in bind, not looked up, so it has no id
    // check of its own.
    @NonNull
    public final FrameLayout loadingOverlay;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvLoadingText;

    private LayoutLoadingOverlayBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout loadingContainer,
            @NonNull FrameLayout loadingOverlay, @NonNull ProgressBar progressBar, @NonNull TextView tvLoadingText) {
        this.rootView = rootView;
        this.loadingContainer = loadingContainer;
        this.loadingOverlay = loadingOverlay;
        this.progressBar = progressBar;
        this.tvLoadingText = tvLoadingText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings({"qualifiers", "RedundantSuppression"})
    public static LayoutLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the overlay root is returned unattached and without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings({"qualifiers", "RedundantSuppression"})
    public static LayoutLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only lets the inflater build layout params; attaching happens in addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_loading_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings({"qualifiers", "RedundantSuppression"})
    public static LayoutLoadingOverlayBinding bind(@NonNull View rootView) {
        // Set before each lookup so a break leaves it naming the missing view; the overlay step
        // changes nothing here because it does no lookup.
        int id;
        missingId: {
            id = R.id.loadingContainer;
            LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }

            // The root view itself is the overlay
            FrameLayout loadingOverlay = (FrameLayout) rootView;

            // Reached only after the container was found; if the root were not a FrameLayout the
            // cast just above would already have thrown ClassCastException.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvLoadingText;
            TextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingText == null) {
                break missingId;
            }

            return new LayoutLoadingOverlayBinding((FrameLayout) rootView, loadingContainer, loadingOverlay, progressBar,
                    tvLoadingText);
        }
        // Example: with tvLoadingText absent, the container and progress bar are found, id is
        // R.id.tvLoadingText at the break, and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
