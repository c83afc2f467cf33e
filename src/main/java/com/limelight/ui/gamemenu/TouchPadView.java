/*
 * Forwards the inflation constructor to com.limelight.joystick.TouchpadView and adds no behavior
 * of its own.
 */
package com.limelight.ui.gamemenu;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 键盘面板里的触摸板（item_layout_axixi_keyboard_digitpad），即 joystick.TouchpadView。
 */
public class TouchPadView extends com.limelight.joystick.TouchpadView {

    public TouchPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
