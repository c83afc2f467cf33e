/*
 * Keeps one host's state fresh for bound clients by polling it on background threads and reporting
 * changes through a single listener. addComputerBlocking registers the host in pollingTuple and,
 * after one successful poll, starts a server-info thread that calls runPoll, and through it
 * pollComputer, while holding the tuple's networkLock, sleeping 1.5 seconds between rounds.
 * ApplistPoller runs a separate thread that fetches the raw app list, caches it to disk and stores
 * it on the same ComputerDetails, taking the same lock while a tuple is registered so its request
 * does not overlap a server-info poll. Clients reach all of this through ComputerManagerBinder;
 * onCreate must have built idManager before any poll, and stopPolling or onUnbind ends polling and
 * drops the listener.
 */
package com.limelight;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;

import com.limelight.binding.PlatformBinding;
import com.limelight.computers.ComputerManagerListener;
import com.limelight.computers.IdentityManager;
import com.limelight.nvstream.http.ComputerDetails;
import com.limelight.nvstream.http.NvApp;
import com.limelight.nvstream.http.NvHTTP;
import com.limelight.nvstream.http.PairingManager;
import com.limelight.utils.CacheHelper;
import com.limelight.utils.ServerHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.xmlpull.v1.XmlPullParserException;

public class SingleComputerManagerService extends Service {
    private final ComputerManagerBinder binder = new ComputerManagerBinder();

    /**
     * The one host being tracked, or null when none is registered; set by addComputerBlocking and
     * cleared by removeComputer or a failed add.
     */
    private PollingTuple pollingTuple = null;
    private ComputerManagerListener listener = null;
    /**
     * Number of runPoll calls in progress; waitForPollingStopped loops until it drops to zero.
     */
    private final AtomicInteger activePolls = new AtomicInteger(0);

    private IdentityManager idManager;
    /**
     * Cleared by onUnbind and onDestroy; the server-info thread checks it on every iteration and
     * exits once it is false.
     */
    private boolean pollingActive = false;

    private static final int POLL_DATA_TTL_MS = 30000; // 30 seconds
    private static final int APPLIST_POLLING_PERIOD_MS = 30000; // 30 seconds
    private static final int APPLIST_FAILED_POLLING_RETRY_MS = 2000; // 2 seconds
    private static final int SERVERINFO_POLLING_PERIOD_MS = 1500; // 1.5 seconds

    private static final int INITIAL_POLL_TRIES = 2; // Fewer tries before marking offline while the state is unknown
    private static final int OFFLINE_POLL_TRIES = 3; // Poll a few times in case of a dropped packet

    /**
     * An empty parsed app list is cached only once this many empty responses have arrived in a
     * row; see the poller loop.
     */
    private static final int EMPTY_LIST_THRESHOLD = 3;

    /**
     * Owns one background thread that refreshes a host's app list: start launches it, pollNow cuts
     * the current wait short, and stop ends it.
     */
    public class ApplistPoller {
        private Thread thread;
        private final ComputerDetails computer;
        private final Object pollEvent = new Object();
        /**
         * Set after the first list is stored and never reset, which switches the wait between
         * rounds from 2 to 30 seconds.
         */
        private boolean receivedAppList = false;

        public ApplistPoller(ComputerDetails computer) {
            this.computer = computer;
        }

        /**
         * Wakes the poller only while it is inside waitPollingDelay; a notify sent while a request
         * is in flight has no effect, and the thread waits its full period afterwards.
         */
        public void pollNow() {
            synchronized (pollEvent) {
                pollEvent.notify();
            }
        }

        /**
         * Returns whether the loop should run again: false when the wait is interrupted, when stop
         * has cleared thread, or when the thread was interrupted while not waiting.
         */
        private boolean waitPollingDelay() {
            try {
                synchronized (pollEvent) {
                    if (receivedAppList) {
                        // If we've already reported an app list successfully, use the
                        // usual polling period
                        pollEvent.wait(APPLIST_POLLING_PERIOD_MS);
                    } else {
                        // If we haven't yet reported a successful app list response,
                        // poll again much sooner.
                        pollEvent.wait(APPLIST_FAILED_POLLING_RETRY_MS);
                    }
                }
            } catch (InterruptedException e) {
                return false;
            }

            return thread != null && !thread.isInterrupted();
        }

        public void start() {
            thread = new Thread() {
                @Override
                public void run() {
                    // Counts consecutive empty parsed lists; reset only when a non-empty list
                    // arrives.
                    int emptyAppListResponses = 0;

                    do {
                        // Can't poll if the host is not online
                        if (computer.state != ComputerDetails.State.ONLINE || computer.pairState != PairingManager.PairState.PAIRED) {
                            if (listener != null) {
                                // Propagate this update to the listener
                                listener.notifyComputerUpdated(computer);
                            }
                            // In a do-while, continue jumps to the waitPollingDelay condition, so
                            // a skipped round still waits 2 or 30 seconds before the next attempt.
                            continue;
                        }

                        if (computer.uuid == null) {
                            // Can't poll without knowing the UUID
                            continue;
                        }

                        try {
                            // Built anew each round, so it reads the host's current address, HTTPS
                            // port and certificate as updated by the server-info poll.
                            NvHTTP http = new NvHTTP(ServerHelper.getCurrentAddressFromComputer(computer), computer.httpsPort, idManager.getUniqueId(), computer.serverCert, PlatformBinding.getCryptoProvider(SingleComputerManagerService.this));

                            // Poll the applist to keep it up-to-date
                            String appList;

                            // Holding networkLock keeps this request from running at the same time
                            // as the server-info thread's poll of the same host; with no
                            // registered tuple the request runs without it.
                            if (pollingTuple != null) {
                                synchronized (pollingTuple.networkLock) {
                                    appList = http.getAppListRaw();
                                }
                            } else {
                                appList = http.getAppListRaw();
                            }

                            List<NvApp> list = NvHTTP.getAppListByReader(new StringReader(appList));
                            if (list.isEmpty()) {
                                // The app list might actually be empty if no apps are visible to this user
                                LimeLog.warning("Empty app list received from " + computer.uuid);

                                // Empty app lists are suspicious if they happen multiple times in a row
                                emptyAppListResponses++;
                            }

                            // Worked example with a threshold of 3: the first and second
                            // consecutive empty lists are skipped without caching, the third
                            // reaches the cache write, and since an empty list never resets the
                            // counter, every later empty response is accepted too. An empty raw
                            // string is always skipped.
                            if (appList.isEmpty() || (list.isEmpty() && emptyAppListResponses < EMPTY_LIST_THRESHOLD)) {
                                if (appList.isEmpty()) {
                                    LimeLog.warning("Null app list received from " + computer.uuid);
                                }

                                continue;
                            }

                            // Open the cache file
                            try (OutputStream cacheOutStream = CacheHelper.openCacheFileForOutput(getCacheDir(), "applist", computer.uuid)) {
                                CacheHelper.writeStringToOutputStream(cacheOutStream, appList);
                            } catch (IOException ignored) {
                                ignored.printStackTrace();
                            }

                            if (!list.isEmpty()) {
                                // Loaded a non-empty list
                                emptyAppListResponses = 0;
                            }

                            // The listener reads the new list from computer.rawAppList;
                            // receivedAppList switches later waits to the 30-second period.
                            computer.rawAppList = appList;
                            receivedAppList = true;

                            // Propagate this event to the listener
                            if (listener != null && thread != null) {
                                listener.notifyComputerUpdated(computer);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (XmlPullParserException e) {
                            e.printStackTrace();
                        }
                    } while (waitPollingDelay());
                }
            };

            thread.setName("App list polling thread for " + computer.name);
            thread.start();
        }

        /**
         * Besides the interrupt, nulling thread makes waitPollingDelay return false on its next
         * check; calling stop again does nothing, and start afterwards creates a new thread.
         */
        public void stop() {
            if (thread != null) {
                thread.interrupt();
                thread = null;
            }
        }
    }

    public class ComputerManagerBinder extends Binder {
        /**
         * The listener is stored before taking the lock and replaces any earlier one. When no host
         * is registered nothing is reported here; addComputerBlocking starts polling itself once
         * it succeeds.
         */
        public void startPolling(ComputerManagerListener listener) {
            pollingActive = true;
            SingleComputerManagerService.this.listener = listener;

            synchronized (SingleComputerManagerService.this) {
                if (pollingTuple != null) {
                    // Example: if the last good poll was 45 seconds ago, 45000 > 30000, so the
                    // cached state becomes UNKNOWN, which also makes runPoll mark the host offline
                    // after 2 misses instead of 3.
                    if (SystemClock.elapsedRealtime() - pollingTuple.lastSuccessfulPollMs > POLL_DATA_TTL_MS) {
                        LimeLog.info("Timing out polled state for " + pollingTuple.computer.name);
                        pollingTuple.computer.state = ComputerDetails.State.UNKNOWN;
                    }

                    // Return cached details immediately
                    listener.notifyComputerUpdated(pollingTuple.computer);

                    // thread is null after onUnbind or when the add did not start polling, so a
                    // client binding again restarts polling here without creating a second thread.
                    if (pollingTuple.thread == null) {
                        // Start a new polling thread if polling is not running for this PC
                        pollingTuple.thread = createPollingThread(pollingTuple);
                        pollingTuple.thread.start();
                    }
                }
            }
        }

        public void waitForReady() {
        }

        /**
         * Checks every 250 ms until no runPoll is in progress. An interrupt does not end the wait;
         * the flag is restored after each interrupted sleep.
         */
        public void waitForPollingStopped() {
            // Wait a little while to ensure no more network traffic
            while (activePolls.get() != 0) {
                try {
                    Thread.sleep(250);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                }
            }
        }

        public boolean addComputerBlocking(ComputerDetails details) throws InterruptedException {
            return SingleComputerManagerService.this.addComputerBlocking(details);
        }

        public void removeComputer(ComputerDetails details) {
            SingleComputerManagerService.this.removeComputer(details);
        }

        /**
         * Runs the same teardown as a system unbind: stops the server-info thread and drops the
         * listener.
         */
        public void stopPolling() {
            onUnbind(null);
        }

        /**
         * The poller is returned unstarted; the caller must call start and later stop.
         */
        public ApplistPoller createAppListPoller(ComputerDetails computer) {
            return new ApplistPoller(computer);
        }

        public String getUniqueId() {
            return idManager.getUniqueId();
        }

        public ComputerDetails getComputer() {
            synchronized (SingleComputerManagerService.this) {
                return pollingTuple != null ? pollingTuple.computer : null;
            }
        }

        /**
         * Setting UNKNOWN under networkLock waits for any poll in progress; afterwards the next
         * misses use the 2-try limit, and ApplistPoller skips its rounds until a poll reports
         * ONLINE again.
         */
        public void invalidateStateForComputer() {
            synchronized (SingleComputerManagerService.this) {
                if (pollingTuple != null) {
                    synchronized (pollingTuple.networkLock) {
                        pollingTuple.computer.state = ComputerDetails.State.UNKNOWN;
                    }
                }
            }
        }
    }

    /**
     * Returns false only to ask for a retry: the poll failed and the miss count is still below the
     * limit, so the state is left as it was. Example for an ONLINE host with limit 3: failures at
     * offlineCount 0, 1 and 2 return false, and the failure at 3 sets OFFLINE and returns true. A
     * success, or a failure that set OFFLINE, returns true after reporting.
     */
    private boolean runPoll(ComputerDetails details, boolean newPc, int offlineCount) throws InterruptedException {
        int pollTriesBeforeOffline = (details.state == ComputerDetails.State.UNKNOWN) ? INITIAL_POLL_TRIES : OFFLINE_POLL_TRIES;

        // Counted from before the network call until it ends, so waitForPollingStopped sees every
        // poll in flight.
        activePolls.incrementAndGet();
        try {
            if (!pollComputer(details)) {
                // A new PC is marked offline on its first failure.
                if (newPc || offlineCount >= pollTriesBeforeOffline) {
                    // Don't bother trying again if we've already timed out
                    details.state = ComputerDetails.State.OFFLINE;
                } else {
                    return false;
                }
            }
        } catch (InterruptedException e) {
            throw e;
        } finally {
            activePolls.decrementAndGet();
        }

        // Report this computer initially for new PCs, or if it is online.
        // If it's offline, the timeout will handle getting it into that state.
        // If it's online, we want to tell the client immediately.
        if (!newPc || details.state == ComputerDetails.State.ONLINE) {
            if (listener != null) {
                listener.notifyComputerUpdated(details);
            }
        }

        return true;
    }

    /**
     * The loop stops on interrupt, when pollingActive goes false, or when tuple.thread no longer
     * points at this thread, as after removeComputer or onUnbind clear it.
     */
    private Thread createPollingThread(final PollingTuple tuple) {
        Thread t = new Thread() {
            @Override
            public void run() {
                int offlineCount = 0;

                Thread currentThread = Thread.currentThread();

                while (!currentThread.isInterrupted() && pollingActive && tuple.thread == currentThread) {
                    try {
                        synchronized (tuple.networkLock) {
                            if (!runPoll(tuple.computer, false, offlineCount)) {
                                LimeLog.warning(tuple.computer.name + " is offline (try " + offlineCount + ")");
                                offlineCount++;
                            } else {
                                // runPoll also returns true right after setting OFFLINE, so the
                                // timestamp is refreshed in that case too; offlineCount returns to
                                // 0 either way.
                                tuple.lastSuccessfulPollMs = SystemClock.elapsedRealtime();
                                offlineCount = 0;
                            }
                        }

                        // The sleep sits outside networkLock so the app list poller can take the
                        // lock between polls; an interrupt here ends the thread.
                        Thread.sleep(SERVERINFO_POLLING_PERIOD_MS);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
        };

        t.setName("Polling thread for " + tuple.computer.name);
        return t;
    }

    /**
     * Fetches fresh details from manualAddress and merges them into details only when the reply
     * carries a UUID matching the known one, or any UUID if none is known yet. Parse and I/O
     * failures return false and leave details untouched.
     */
    private boolean pollComputer(ComputerDetails details) throws InterruptedException {
        ComputerDetails polledDetails;

        try {
            NvHTTP http = new NvHTTP(details.manualAddress, 0, idManager.getUniqueId(), details.serverCert, PlatformBinding.getCryptoProvider(this));

            // The flag passed is true only when the host is ONLINE and its manual address is the
            // one currently active.
            polledDetails = http.getComputerDetails(details.state == ComputerDetails.State.ONLINE && details.manualAddress != null && details.manualAddress.equals(details.activeAddress));

            // Check if this is the device we expected
            if (polledDetails.uuid == null) {
                LimeLog.severe("Polling returned no UUID!");
                return false;
            } else if (details.uuid != null) {
                if (!details.uuid.equals(polledDetails.uuid)) {
                    LimeLog.info("Polling returned the wrong PC!");
                    return false;
                }
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            return false;
        } catch (IOException ignored) {
            return false;
        }

        // Reached only after the UUID checks, so a reply from a different host never overwrites
        // details.
        details.update(polledDetails);

        return true;
    }

    /**
     * Registers the given details as the single host before checking them, so getComputer returns
     * them during the wait. After a fixed 5-second sleep it polls once; polling starts only if the
     * host answered ONLINE, a client has started polling, and no other add or remove replaced the
     * tuple meanwhile. An interrupt during the sleep propagates to the caller.
     */
    public boolean addComputerBlocking(ComputerDetails fakeDetails) throws InterruptedException {
        PollingTuple tuple = new PollingTuple(fakeDetails, null);

        pollingTuple = tuple;

        Thread.sleep(5000);

        // If we got here, our thread was not interrupted
        if (pollComputer(fakeDetails) && fakeDetails.state == ComputerDetails.State.ONLINE) {
            LimeLog.info("Single PC (" + fakeDetails.name + ") is UUID " + fakeDetails.uuid);

            // Start polling this PC right away if polling is active
            synchronized (this) {
                if (pollingActive && pollingTuple == tuple) {
                    tuple.thread = createPollingThread(tuple);
                    tuple.thread.start();
                }
            }
            return true;
        }

        synchronized (this) {
            // Cleared only if still this tuple, so a later registration is not undone.
            if (pollingTuple == tuple) {
                pollingTuple = null;
            }
        }
        return false;
    }

    public void removeComputer(ComputerDetails details) {
        // Stop updates
        synchronized (this) {
            if (pollingTuple != null) {
                // Check if this is the computer we're polling
                if (pollingTuple.computer == details || (pollingTuple.computer.uuid != null && pollingTuple.computer.uuid.equals(details.uuid))) {
                    if (pollingTuple.thread != null) {
                        pollingTuple.thread.interrupt();
                        // Nulling thread also makes the polling loop exit on its next check.
                        pollingTuple.thread = null;
                    }

                    pollingTuple = null;
                }

            }
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Clearing the flag first makes the server-info loop stop even if it misses the interrupt.
        pollingActive = false;

        // Stop updates
        synchronized (this) {
            if (pollingTuple != null && pollingTuple.thread != null) {
                pollingTuple.thread.interrupt();
                pollingTuple.thread = null;
            }
        }

        listener = null;

        // The tuple is kept, so startPolling can report its cached details and restart polling.
        // Returning false tells Android not to call onRebind on a later bind.
        return false;
    }

    @Override
    public void onCreate() {
        // Must run before any poll, since every NvHTTP here takes its unique id from idManager.
        idManager = new IdentityManager(this);
    }

    @Override
    public void onDestroy() {
        // Unlike onUnbind, the thread reference and the listener are left in place; the cleared
        // flag and the interrupt stop the loop.
        pollingActive = false;

        // Stop updates
        if (pollingTuple != null && pollingTuple.thread != null) {
            pollingTuple.thread.interrupt();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
