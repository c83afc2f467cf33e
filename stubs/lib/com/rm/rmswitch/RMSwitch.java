/*
 * Stand-in for the RMSwitch library (com.rm.rmswitch), which no registry serves: a plain view with
 * the view constructors, which is all the app's layouts use of it (layout_mouse_model).
 */
package com.rm.rmswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/** An on/off switch; here the platform's switch. */
public class RMSwitch extends Switch {
    public RMSwitch(Context context) {
        super(context);
    }

    public RMSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
