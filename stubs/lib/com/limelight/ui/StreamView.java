/*
 * Stand-in for the streaming library's video surface (com.limelight.ui.StreamView), which no registry
 * serves: a plain SurfaceView; nothing is decoded onto it.
 */
package com.limelight.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class StreamView extends SurfaceView {
    public StreamView(Context context) {
        super(context);
    }

    public StreamView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StreamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
