/*
 * Binds R.layout.layout_feedback_tag, a FrameLayout root holding one FlowTagLayout from the app's
 * widget package. Both inflate methods hand the new tree to bind, which finds the FlowTagLayout by
 * id or throws naming that id.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;
import com.dorvifen.bailong.ui.widget.flowTag.FlowTagLayout;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class LayoutFeedbackTagBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    // Typed as the app's own FlowTagLayout class, so the view with this id in the layout must be
    // of that class.
    @NonNull
    public final FlowTagLayout flowTagLayout;

    private LayoutFeedbackTagBinding(@NonNull FrameLayout rootView, @NonNull FlowTagLayout flowTagLayout) {
        this.rootView = rootView;
        this.flowTagLayout = flowTagLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings({"qualifiers", "RedundantSuppression"})
    public static LayoutFeedbackTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings({"qualifiers", "RedundantSuppression"})
    public static LayoutFeedbackTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params to the inflater; addView attaches separately and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_feedback_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings({"qualifiers", "RedundantSuppression"})
    public static LayoutFeedbackTagBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.flow_tag_layout;
            FlowTagLayout flowTagLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowTagLayout == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new LayoutFeedbackTagBinding((FrameLayout) rootView, flowTagLayout);
        }
        // Only one lookup exists, so reaching here always means flow_tag_layout was not found
        // under the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
