/*
 * Binds R.layout.layout_feedback_tag_item, a LinearLayout root holding a single TextView. Both
 * inflate methods pass the new tree to bind, which finds that TextView by id or throws naming the
 * id.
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

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class LayoutFeedbackTagItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTag;

    private LayoutFeedbackTagItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings({"qualifiers", "RedundantSuppression"})
    public static LayoutFeedbackTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout params from a container and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings({"qualifiers", "RedundantSuppression"})
    public static LayoutFeedbackTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is not left to the inflater; addView below does it, so a true attachToParent
        // with a null parent throws there.
        View root = inflater.inflate(R.layout.layout_feedback_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings({"qualifiers", "RedundantSuppression"})
    public static LayoutFeedbackTagItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout for this cast to succeed.
            return new LayoutFeedbackTagItemBinding((LinearLayout) rootView, tvTag);
        }
        // The only lookup is tv_tag, so any failure reaching here reports that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
