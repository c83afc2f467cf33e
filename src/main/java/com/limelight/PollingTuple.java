/*
 * Pairs a polled computer with its polling thread, which can be swapped, a per-computer lock
 * object, and the last successful poll time.
 */
package com.limelight;

import com.limelight.nvstream.http.ComputerDetails;

class PollingTuple {
    public final ComputerDetails computer;
    public Thread thread;
    public final Object networkLock;

    // 上次轮询成功的时间戳
    public long lastSuccessfulPollMs;

    public PollingTuple(ComputerDetails computer, Thread thread) {
        this.computer = computer;
        this.thread = thread;
        this.networkLock = new Object();
    }
}
