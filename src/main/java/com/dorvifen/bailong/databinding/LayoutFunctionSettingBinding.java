/*
 * Binds the settings panel layout, R.layout.layout_function_setting, whose ConstraintLayout root
 * holds a title row, a close ImageView, a resolution Spinner and several LinearLayout sections
 * alongside MaterialButtons for connection, display, quality and screen-adjust options. Both
 * inflate methods end in bind, which looks up all twenty children one by one and throws at the
 * first missing id. Because every field is final and checked before the private constructor runs,
 * code using an instance can read any field without a null check.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvifen.bailong.R;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class LayoutFunctionSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    // The close control is an ImageView, not a button, so click handling is set on this ImageView.
    @NonNull
    public final ImageView closeBtn;

    // The connection, display, quality and screen buttons are each declared MaterialButton;
    // whether a button sits inside the LinearLayout section sharing its prefix is decided by the
    // layout, not by this class.
    @NonNull
    public final MaterialButton connectionAuto;

    @NonNull
    public final MaterialButton connectionLowLatency;

    @NonNull
    public final LinearLayout connectionModeSection;

    @NonNull
    public final MaterialButton connectionQuality;

    @NonNull
    public final MaterialButton displayFit;

    @NonNull
    public final LinearLayout displaySection;

    @NonNull
    public final MaterialButton displayStretch;

    @NonNull
    public final LinearLayout lyTitle;

    @NonNull
    public final MaterialButton qualityAuto;

    @NonNull
    public final MaterialButton qualityBlue;

    @NonNull
    public final MaterialButton qualityHigh;

    @NonNull
    public final LinearLayout qualitySection;

    @NonNull
    public final MaterialButton qualityStandard;

    @NonNull
    public final MaterialButton qualityUltra;

    @NonNull
    public final LinearLayout resolutionSection;

    // The only Spinner in the binding; its entries are not set here.
    @NonNull
    public final Spinner resolutionSpinner;

    @NonNull
    public final MaterialButton screenAdjust;

    @NonNull
    public final LinearLayout screenAdjustSection;

    @NonNull
    public final TextView title;

    // Twenty child views follow the root, eight of them adjacent MaterialButtons; since they share
    // a type, swapping two arguments here or in the call in bind still compiles but wires a field
    // to the wrong view, so the order must match in both places.
    private LayoutFunctionSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
            @NonNull MaterialButton connectionAuto, @NonNull MaterialButton connectionLowLatency,
            @NonNull LinearLayout connectionModeSection, @NonNull MaterialButton connectionQuality,
            @NonNull MaterialButton displayFit, @NonNull LinearLayout displaySection,
            @NonNull MaterialButton displayStretch, @NonNull LinearLayout lyTitle, @NonNull MaterialButton qualityAuto,
            @NonNull MaterialButton qualityBlue, @NonNull MaterialButton qualityHigh,
            @NonNull LinearLayout qualitySection, @NonNull MaterialButton qualityStandard,
            @NonNull MaterialButton qualityUltra, @NonNull LinearLayout resolutionSection,
            @NonNull Spinner resolutionSpinner, @NonNull MaterialButton screenAdjust,
            @NonNull LinearLayout screenAdjustSection, @NonNull TextView title) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.connectionAuto = connectionAuto;
        this.connectionLowLatency = connectionLowLatency;
        this.connectionModeSection = connectionModeSection;
        this.connectionQuality = connectionQuality;
        this.displayFit = displayFit;
        this.displaySection = displaySection;
        this.displayStretch = displayStretch;
        this.lyTitle = lyTitle;
        this.qualityAuto = qualityAuto;
        this.qualityBlue = qualityBlue;
        this.qualityHigh = qualityHigh;
        this.qualitySection = qualitySection;
        this.qualityStandard = qualityStandard;
        this.qualityUltra = qualityUltra;
        this.resolutionSection = resolutionSection;
        this.resolutionSpinner = resolutionSpinner;
        this.screenAdjust = screenAdjust;
        this.screenAdjustSection = screenAdjustSection;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings({"qualifiers", "RedundantSuppression"})
    public static LayoutFunctionSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the panel root is returned unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings({"qualifiers", "RedundantSuppression"})
    public static LayoutFunctionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params; attaching is done by addView below, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_function_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings({"qualifiers", "RedundantSuppression"})
    public static LayoutFunctionSettingBinding bind(@NonNull View rootView) {
        // Each lookup sets this first, so after any break it holds the id that was not found.
        int id;
        missingId: {
            // Lookups run in alphabetical order of field name, not layout order, and stop at the
            // first null: if both quality_blue and title are missing, only quality_blue is
            // reported.
            id = R.id.close_btn;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.connection_auto;
            MaterialButton connectionAuto = ViewBindings.findChildViewById(rootView, id);
            if (connectionAuto == null) {
                break missingId;
            }

            id = R.id.connection_low_latency;
            MaterialButton connectionLowLatency = ViewBindings.findChildViewById(rootView, id);
            if (connectionLowLatency == null) {
                break missingId;
            }

            id = R.id.connection_mode_section;
            LinearLayout connectionModeSection = ViewBindings.findChildViewById(rootView, id);
            if (connectionModeSection == null) {
                break missingId;
            }

            id = R.id.connection_quality;
            MaterialButton connectionQuality = ViewBindings.findChildViewById(rootView, id);
            if (connectionQuality == null) {
                break missingId;
            }

            id = R.id.display_fit;
            MaterialButton displayFit = ViewBindings.findChildViewById(rootView, id);
            if (displayFit == null) {
                break missingId;
            }

            id = R.id.display_section;
            LinearLayout displaySection = ViewBindings.findChildViewById(rootView, id);
            if (displaySection == null) {
                break missingId;
            }

            id = R.id.display_stretch;
            MaterialButton displayStretch = ViewBindings.findChildViewById(rootView, id);
            if (displayStretch == null) {
                break missingId;
            }

            id = R.id.ly_title;
            LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
            if (lyTitle == null) {
                break missingId;
            }

            id = R.id.quality_auto;
            MaterialButton qualityAuto = ViewBindings.findChildViewById(rootView, id);
            if (qualityAuto == null) {
                break missingId;
            }

            id = R.id.quality_blue;
            MaterialButton qualityBlue = ViewBindings.findChildViewById(rootView, id);
            if (qualityBlue == null) {
                break missingId;
            }

            id = R.id.quality_high;
            MaterialButton qualityHigh = ViewBindings.findChildViewById(rootView, id);
            if (qualityHigh == null) {
                break missingId;
            }

            id = R.id.quality_section;
            LinearLayout qualitySection = ViewBindings.findChildViewById(rootView, id);
            if (qualitySection == null) {
                break missingId;
            }

            id = R.id.quality_standard;
            MaterialButton qualityStandard = ViewBindings.findChildViewById(rootView, id);
            if (qualityStandard == null) {
                break missingId;
            }

            id = R.id.quality_ultra;
            MaterialButton qualityUltra = ViewBindings.findChildViewById(rootView, id);
            if (qualityUltra == null) {
                break missingId;
            }

            id = R.id.resolution_section;
            LinearLayout resolutionSection = ViewBindings.findChildViewById(rootView, id);
            if (resolutionSection == null) {
                break missingId;
            }

            id = R.id.resolution_spinner;
            Spinner resolutionSpinner = ViewBindings.findChildViewById(rootView, id);
            if (resolutionSpinner == null) {
                break missingId;
            }

            id = R.id.screen_adjust;
            MaterialButton screenAdjust = ViewBindings.findChildViewById(rootView, id);
            if (screenAdjust == null) {
                break missingId;
            }

            id = R.id.screen_adjust_section;
            LinearLayout screenAdjustSection = ViewBindings.findChildViewById(rootView, id);
            if (screenAdjustSection == null) {
                break missingId;
            }

            // Last lookup; only when this succeeds is the root cast and the binding built.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException
            // after all twenty lookups have succeeded.
            return new LayoutFunctionSettingBinding((ConstraintLayout) rootView, closeBtn, connectionAuto,
                    connectionLowLatency, connectionModeSection, connectionQuality, displayFit, displaySection,
                    displayStretch, lyTitle, qualityAuto, qualityBlue, qualityHigh, qualitySection, qualityStandard,
                    qualityUltra, resolutionSection, resolutionSpinner, screenAdjust, screenAdjustSection, title);
        }
        // Example: if resolution_spinner is missing, the sixteen earlier lookups pass, id becomes
        // R.id.resolution_spinner, the lookup returns null, and the message ends with that
        // resource name; screen_adjust, screen_adjust_section and title are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
