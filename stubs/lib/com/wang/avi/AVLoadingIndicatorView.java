/*
 * Stand-in for the AVLoadingIndicatorView library (com.wang.avi), which no registry serves: a plain
 * view with the view constructors, which is all the app's layouts use of it.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A loading indicator; here the platform's indeterminate progress spinner. */
public class AVLoadingIndicatorView extends ProgressBar {
    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
