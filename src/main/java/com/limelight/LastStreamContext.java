/*
 * Keeps the last streamed computer and app in static fields, plus two flags that drive automatic
 * resumption after the streaming activity stops. Before a stop, setExitReason records why;
 * onGameActivityStop then arms resume for background or recreate exits and clears everything
 * otherwise. A resumer checks shouldAutoResume, claims the attempt with beginRestore, then reports
 * onRestoreSuccess or onRestoreFailed.
 */
package com.limelight;

import com.limelight.nvstream.http.ComputerDetails;
import com.limelight.nvstream.http.NvApp;
import com.limelight.utils.StreamExitReason;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LastStreamContext {

    private static volatile ComputerDetails computer;
    private static volatile NvApp app;

    private static final AtomicBoolean needAutoResume = new AtomicBoolean(false);
    private static final AtomicBoolean restoring = new AtomicBoolean(false);
    private static volatile StreamExitReason exitReason = StreamExitReason.UNKNOWN;

    private LastStreamContext() {}

    public static void save(ComputerDetails comp, NvApp appObj) {
        computer = comp;
        app = appObj;
    }

    public static void setExitReason(StreamExitReason reason) {
        exitReason = reason;
    }

    public static StreamExitReason getExitReason() {
        return exitReason;
    }

    public static void onGameActivityStop() {
        switch (exitReason) {
            case APP_BACKGROUND:
                markNeedAutoResume();
                break;
            case ACTIVITY_RECREATE:
                markNeedAutoResume();
                break;
            default:
                clear();
                break;
        }
        // The reason is reset after each stop, so a later stop is treated as a plain exit unless a
        // reason is set again first.
        exitReason = StreamExitReason.UNKNOWN;
    }

    public static ComputerDetails getComputer() {
        return computer;
    }

    public static NvApp getApp() {
        return app;
    }

    public static boolean isValid() {
        return computer != null && app != null;
    }

    public static void markNeedAutoResume() {
        needAutoResume.set(true);
        // Resetting restoring lets a newly armed resume be claimed even if an earlier attempt
        // never reported back.
        restoring.set(false);
    }

    public static boolean shouldAutoResume() {
        return needAutoResume.get() && isValid() && !restoring.get();
    }

    public static boolean beginRestore() {
        if (!needAutoResume.get()) {
            return false;
        }
        // compareAndSet lets only one caller claim the attempt; others get false until success or
        // failure resets restoring.
        return restoring.compareAndSet(false, true);
    }

    public static void onRestoreSuccess() {
        needAutoResume.set(false);
        restoring.set(false);
    }

    public static void onRestoreFailed() {
        // needAutoResume stays set, so a later beginRestore can retry.
        restoring.set(false);
    }

    public static void clear() {
        computer = null;
        app = null;
        needAutoResume.set(false);
        restoring.set(false);
    }
}
