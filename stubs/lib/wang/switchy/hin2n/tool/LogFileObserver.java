/*
 * Stand-in for the n2n VPN library (wang.switchy.hin2n), which no registry serves: a plain
 * replacement with the members this app calls. No tunnel and no native code.
 */
package wang.switchy.hin2n.tool;

import android.os.FileObserver;

import org.greenrobot.eventbus.EventBus;

import wang.switchy.hin2n.event.LogChangeEvent;

/** Posts a LogChangeEvent whenever the edge's log file is written. */
public class LogFileObserver extends FileObserver {
    private final String path;

    public LogFileObserver(String path) {
        super(path, MODIFY);
        this.path = path;
    }

    @Override
    public void onEvent(int event, String file) {
        if ((event & MODIFY) != 0) {
            EventBus.getDefault().post(new LogChangeEvent(path));
        }
    }
}
