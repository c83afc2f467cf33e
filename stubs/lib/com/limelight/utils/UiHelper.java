/*
 * Stand-in for the streaming library's UI helper (com.limelight.utils.UiHelper), which no registry
 * serves. There is no video decoder here, so there is no decoder crash to report, and the root view
 * needs no extra set-up: both members do nothing.
 */
package com.limelight.utils;

import android.app.Activity;

public class UiHelper {
    public static void notifyNewRootView(Activity activity) {
    }

    public static void showDecoderCrashDialog(Activity activity) {
    }
}
