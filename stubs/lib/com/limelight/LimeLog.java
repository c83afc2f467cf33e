/*
 * Stand-in for the streaming library's logger (com.limelight.LimeLog), which no registry serves:
 * the members this app calls, written to android.util.Log.
 */
package com.limelight;

import android.util.Log;

public class LimeLog {
    private static final String TAG = "LimeLog";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void warning(String msg) {
        Log.w(TAG, msg);
    }

    public static void severe(String msg) {
        Log.e(TAG, msg);
    }
}
