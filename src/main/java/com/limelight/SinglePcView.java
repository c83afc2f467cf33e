/*
 * Opens a screen that binds to ComputerManagerService and, once the binder is ready, builds a
 * ComputerDetails for one configured host, pairs with it if needed and starts a Desktop stream
 * through ServerHelper.doStart. Pairing runs on a worker thread; every network step goes through
 * retry, and the outcome is posted back to the UI thread. LastStreamContext can also restore a
 * saved stream, either when the service connects or from onResume once a ready binder exists. The
 * binder field and the started flag are shared by the restore, pairing and start paths, and the
 * started flag keeps them from launching a second stream.
 */
package com.limelight;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvifen.bailong.R;
import com.limelight.binding.PlatformBinding;
import com.limelight.binding.crypto.AndroidCryptoProvider;
import com.limelight.computers.ComputerManagerService;
import com.limelight.nvstream.http.ComputerDetails;
import com.limelight.nvstream.http.NvApp;
import com.limelight.nvstream.http.NvHTTP;
import com.limelight.nvstream.http.PairingManager;
import com.limelight.ui.AdapterFragmentCallbacks;
import com.limelight.utils.Dialog;
import com.limelight.utils.HttpUtils2;
import com.limelight.utils.ServerHelper;
import com.limelight.utils.UiHelper;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public class SinglePcView extends Activity implements AdapterFragmentCallbacks {
    private RelativeLayout noPcFoundLayout;
    private ProgressBar pcsLoadingBar;
    private TextView pcLoadingText;
    private boolean inForeground;
    /**
     * Set by completeOnCreate; until then onConfigurationChanged does not inflate the layout.
     */
    private boolean completeOnCreateCalled = false;
    private boolean freezeUpdates;
    private boolean runningPolling;
    /**
     * Set by onResume when LastStreamContext reports a stream to resume, and cleared once
     * bindComputerManagerIfNeeded starts that restore with a ready binder.
     */
    private boolean pendingAutoResume = false;
    /**
     * Stays null until the service thread's waitForReady returns, so a non-null value is always a
     * ready binder; onServiceDisconnected clears it again.
     */
    private ComputerManagerService.ComputerManagerBinder managerBinder;
    private boolean autoPairInProgress = false;

    // 云电脑地址：computingVIp 参数，没有时取设置 stream.host；端口取设置 stream.http.port / stream.pin.port
    private String host;
    /**
     * Port for the manual address given to doPair; pinPort below is used only to build the PIN
     * notification URL.
     */
    private int httpPort;
    private int pinPort;
    /**
     * Holds the result of bindService: onDestroy unbinds only when it is true, and
     * bindComputerManagerIfNeeded binds only when it is false.
     */
    private boolean bound = false;

    /**
     * Attempts per network step in doPair; with the 1000 ms base delay, retry sleeps 1000 ms and
     * then 2000 ms before the third failure is thrown.
     */
    private static final int MAX_AUTO_PAIR_RETRY = 3;
    private int autoPairRetryCount = 0;

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        if (completeOnCreateCalled) {
            initializeViews();
        }
    }

    /**
     * Re-fetches all three widgets after every setContentView, because the old references belong
     * to the replaced view tree.
     */
    private void initializeViews() {
        setContentView(R.layout.activity_single_pc_view);

        pcsLoadingBar = findViewById(R.id.pcs_loading);
        pcLoadingText = findViewById(R.id.pcs_loading_text);
        noPcFoundLayout = findViewById(R.id.no_pc_found_layout);
        UiHelper.notifyNewRootView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty or missing extra falls back to the system property; the ports are always read
        // from integer system properties with built-in defaults.
        String vIp = getIntent().getStringExtra("computingVIp");
        host = vIp != null && !vIp.isEmpty() ? vIp : System.getProperty("stream.host", "10.0.8.1");
        httpPort = Integer.getInteger("stream.http.port", 47989);
        pinPort = Integer.getInteger("stream.pin.port", 47992);
        // onCreate runs on the UI thread, so runOnUiThread executes completeOnCreate at once and
        // the widgets exist before onResume touches pcsLoadingBar.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                completeOnCreate();
            }
        });
        inForeground = true;

    }

    private void completeOnCreate() {

        completeOnCreateCalled = true;


        // Bind to the computer manager service
        bound = bindService(new Intent(SinglePcView.this, ComputerManagerService.class), serviceConnection,
                Service.BIND_AUTO_CREATE);

        // Views are inflated after the bind request; the connection callback is delivered later on
        // the main thread, not inside this call.
        initializeViews();
    }

    /**
     * Builds a ComputerDetails holding only the manual address (host, httpPort), also used as its
     * active address, and hands it to doPair, which starts its own worker thread.
     */
    private void handleAddManualComputerAndPair() {
        new Thread(() -> {
            ComputerDetails details = new ComputerDetails();
            details.manualAddress = new ComputerDetails.AddressTuple(host, httpPort);
            details.activeAddress = details.manualAddress;
            runOnUiThread(() -> doPair(details));
        }).start();
    }

    private ComputerDetails firstDiscoveredComputer = null;

    /**
     * compareAndSet lets only the first service connection start pairing; a reconnection after
     * onServiceDisconnected skips it.
     */
    private final AtomicBoolean manualPairOnce = new AtomicBoolean(false);
    /**
     * Prevents a second stream launch; set by the restore path or startDesktopStreamingDirectly,
     * and reset only when the restore's doStart throws.
     */
    private boolean started = false;

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, final IBinder binder) {
            final ComputerManagerService.ComputerManagerBinder localBinder = ((ComputerManagerService.ComputerManagerBinder)binder);

            // Wait in a separate thread to avoid stalling the UI
            new Thread() {
                @Override
                public void run() {
                    // Wait for the binder to be ready
                    localBinder.waitForReady();

                    // Published only after waitForReady, so doPair's use of getUniqueId sees a
                    // ready binder.
                    managerBinder = localBinder;

                    if (manualPairOnce.compareAndSet(false, true)) {
                        handleAddManualComputerAndPair();
                    }
                    // Pairing and restore may both proceed; setting started first makes the later
                    // startDesktopStreamingDirectly call from doPair return early.
                    if (LastStreamContext.beginRestore()) {
                        started = true;
                        try {
                            ServerHelper.doStart(SinglePcView.this, LastStreamContext.getApp(), LastStreamContext.getComputer(), managerBinder);

                        } catch (Exception e) {
                            // Resetting started lets the pairing path still open the Desktop
                            // stream after a failed restore.
                            started = false;
                            LastStreamContext.onRestoreFailed();
                            LimeLog.severe("Auto-restore doStart failed: " + e.getMessage());
                        }
                    }
                    // Called for its effect on the crypto provider; the returned certificate is
                    // not used here.
                    new AndroidCryptoProvider(SinglePcView.this).getClientCertificate();
                }
            }.start();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // bound stays true, so onDestroy still unbinds the connection.
            managerBinder = null;
        }
    };



    @Override
    public void onDestroy() {
        super.onDestroy();

        if (bound) {
            unbindService(serviceConnection);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UiHelper.showDecoderCrashDialog(this);
        inForeground = true;
        // Shows the restoring message, then restores now if the binder is ready, or binds so the
        // connection callback can restore.
        if (LastStreamContext.shouldAutoResume()) {
            pendingAutoResume = true;
            pcsLoadingBar.setVisibility(View.VISIBLE);
            pcLoadingText.setText("云电脑连接正在恢复中");
            bindComputerManagerIfNeeded();
        }
    }


    private void bindComputerManagerIfNeeded() {
        // 如果ComputerManager服务已经绑定，直接执行恢复操作
        if (managerBinder != null && pendingAutoResume && LastStreamContext.beginRestore()) {
            pendingAutoResume = false;
            try {
                ServerHelper.doStart(
                        this,
                        LastStreamContext.getApp(),
                        LastStreamContext.getComputer(),
                        managerBinder
                );
            } catch (Exception e) {
                LastStreamContext.onRestoreFailed();
                LimeLog.severe("Auto-restore doStart failed: " + e.getMessage());
                // Called from onResume on the UI thread, so the toast and finish run immediately.
                runOnUiThread(() -> {
                    Toast.makeText(this, "恢复连接失败，请返回重试", Toast.LENGTH_LONG).show();
                    finish();  // 关闭当前Activity，返回上级界面
                });
            }
        }

        // 绑定ComputerManager服务
        if (!bound) {
            // Binding only when unbound keeps repeated onResume calls from adding more
            // connections.
            bound = bindService(
                    new Intent(this, ComputerManagerService.class),
                    serviceConnection,
                    Service.BIND_AUTO_CREATE
            );
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        inForeground = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        Dialog.closeDialogs();
    }
    /**
     * 执行配对逻辑
     */
    private void doPair(final ComputerDetails computer) {
        // Every network step is wrapped in retry; any exception that survives its retries becomes
        // the toast message and leaves success false.
        new Thread(() -> {
            String message = null;
            boolean success = false;
            try {
                // A fresh ComputerDetails has no httpsPort or serverCert yet; they are filled from
                // the server's reply just below.
                NvHTTP httpConn = retry(MAX_AUTO_PAIR_RETRY,1000,() ->new NvHTTP(ServerHelper.getCurrentAddressFromComputer(computer),computer.httpsPort,managerBinder.getUniqueId(),computer.serverCert,PlatformBinding.getCryptoProvider(this)));

                // Copies the server's live fields into the caller's object so the runningGameId
                // check and later state checks use current values.
                final ComputerDetails fakeDetails = retry(MAX_AUTO_PAIR_RETRY,1000,()->httpConn.getComputerDetails(true));
                computer.serverCert = fakeDetails.serverCert;
                computer.httpsPort = fakeDetails.httpsPort;
                computer.name = fakeDetails.name;
                computer.pairState = fakeDetails.pairState;
                computer.externalPort = fakeDetails.externalPort;
                computer.uuid = fakeDetails.uuid;
                computer.state = fakeDetails.state;
                computer.runningGameId = fakeDetails.runningGameId;
                // An already-paired server skips the PIN exchange and counts as success.
                if (httpConn.getPairState() != PairingManager.PairState.PAIRED) {
                    final String pinStr = PairingManager.generatePinString();

                    final String fakePinUrl = "http://" + host + ":" + pinPort + "/api/pin/" + pinStr;

                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    // The PIN GET is posted to run 3000 ms later on the main looper, separately
                    // from this worker thread, which goes straight on to the pairing calls below.
                    mainHandler.postDelayed(() -> {
                        HttpUtils2.get(fakePinUrl, new HttpUtils2.HttpCallback() {
                            @Override public void onSuccess(String result) {
                                // Dialogs close on both outcomes; only success shows the ready
                                // toast, and a failure is only logged.
                                Dialog.closeDialogs();
                                runOnUiThread(() -> Toast.makeText(SinglePcView.this, "云电脑已准备就绪", Toast.LENGTH_SHORT).show());
                            }
                            @Override public void onFailure(String error) {
                                Dialog.closeDialogs();
                                Timber.tag("Pair").e("PIN 通知失败: %s", error);
                            }
                        });
                    }, 3000);

                    PairingManager pm = httpConn.getPairingManager();
                    String uniqueId ;
                    uniqueId = retry(MAX_AUTO_PAIR_RETRY,1000,()->httpConn.getServerInfo(true));

                    PairingManager.PairState pairState = retry(MAX_AUTO_PAIR_RETRY,1000,()->pm.pair(uniqueId, pinStr));
                    // Any state not listed leaves message null and success false, so only the
                    // generic failure toast appears.
                    switch (pairState) {
                        case PIN_WRONG:
                            message = getString(R.string.pair_incorrect_pin);
                            break;
                        case FAILED:
                            // A FAILED pairing while runningGameId is nonzero reports the in-game
                            // message instead of the general failure.
                            if (computer.runningGameId != 0) {
                                message = getString(R.string.pair_pc_ingame);
                            } else {
                                message = getString(R.string.pair_fail);
                            }
                            break;
                        case ALREADY_IN_PROGRESS:
                            message = getString(R.string.pair_already_in_progress);
                            break;
                        case PAIRED:
                            success = true;
                            // After pairing, the certificate comes from the pairing manager and
                            // state fields from a fresh server query.
                            final ComputerDetails serverDetails = retry(MAX_AUTO_PAIR_RETRY,1000,()-> httpConn.getComputerDetails(true));
                            computer.serverCert = pm.getPairedCert();
                            computer.pairState = serverDetails.pairState;
                            computer.state = serverDetails.state;
                            break;
                    }
                } else {
                    success = true;
                }
            } catch (Exception e) {
                Timber.tag("Pair").e(e, "配对流程异常");
                message = e.getMessage();
            }

            final String finalMessage = message;
            final boolean finalSuccess = success;

            runOnUiThread(() -> {
                if (finalMessage != null) {
                    Toast.makeText(this, finalMessage, Toast.LENGTH_LONG).show();
                }

                // Forcing ONLINE and PAIRED locally lets the checks in
                // startDesktopStreamingDirectly pass; the start runs 500 ms later on the main
                // looper.
                if (finalSuccess) {
                    computer.state = ComputerDetails.State.ONLINE;
                    computer.pairState = PairingManager.PairState.PAIRED;
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> {
                        startDesktopStreamingDirectly(computer);
                    }, 500);
                } else {
                    // Shown in addition to any specific message above, so a failure can produce
                    // two toasts.
                    Toast.makeText(this, "配对失败，请重试", Toast.LENGTH_LONG).show();
                }
            });
        }).start();
    }

    private void doAppList(ComputerDetails computer, boolean newlyPaired, boolean showHiddenGames) {
        if (computer.state == ComputerDetails.State.OFFLINE) {
            Toast.makeText(this, getResources().getString(R.string.error_pc_offline), Toast.LENGTH_SHORT).show();
            return;
        }

        if (managerBinder == null) {
            Toast.makeText(this, getResources().getString(R.string.error_manager_not_running), Toast.LENGTH_LONG).show();
            return;
        }

        Intent i = new Intent(this, AppView.class);
        i.putExtra("Name", computer.name);
        i.putExtra("UUID", computer.uuid);
        i.putExtra("NewPair", newlyPaired);
        i.putExtra("ShowHiddenApps", showHiddenGames);
        startActivity(i);
    }

    /**
     * 启动 Desktop 串流并保存上下文
     */
    private void startDesktopStreamingDirectly(final ComputerDetails computer) {



        if (managerBinder == null || computer == null) {
            LimeLog.severe("Desktop 串流失败：managerBinder 或 computer 为空");
            return;
        }
        // Example: if the restore path already set started, this returns and logs the current pair
        // state instead of opening a second stream.
        if (started || computer.state != ComputerDetails.State.ONLINE || computer.pairState != PairingManager.PairState.PAIRED) {
            LimeLog.info("❌ 串流失败："+computer.pairState);
            return;
        }

        started = true;
        // Polling is stopped before launch and is not resumed here, even if doStart throws.
        managerBinder.stopPolling();
        // Fixed name, id and flag; this object is what LastStreamContext saves for later restores.
        NvApp desktopApp = new NvApp("Desktop", 881448767, true);
        LimeLog.info("🚀 直接启动 Desktop 串流");

        runOnUiThread(() -> {
            pcsLoadingBar.setVisibility(View.GONE);
            pcLoadingText.setText("云电脑已准备就绪，正在打开...");

            // Saved before doStart so a later onResume can restore it; on failure started stays
            // true, so this method will not try again.
            LastStreamContext.save(computer, desktopApp);

            try {
                ServerHelper.doStart(this, desktopApp, computer, managerBinder);
            } catch (Exception e) {
                LimeLog.severe("Desktop 串流启动异常: " + e.getMessage());
                e.printStackTrace();
                LastStreamContext.onRestoreFailed();
            }
        });
    }
    @Override
    public void receiveAbsListView(AbsListView listView) {

    }

    @Override
    public int getAdapterFragmentLayoutId() {
        return R.layout.pc_grid_view;
    }

    /**
     * Runs the action up to maxRetry times, sleeping baseDelayMs times the attempt number between
     * attempts and never after the last, then throws the last exception. With maxRetry zero the
     * loop never runs and throwing the null lastException raises a NullPointerException.
     */
    private <T> T retry(int maxRetry, long baseDelayMs, Callable<T> action) throws Exception {
        Exception lastException = null;
        for (int i = 0; i < maxRetry; i++) {
            try {
                return action.call();
            } catch (Exception e) {
                lastException = e;
                if (i < maxRetry - 1) {
                    long delay = baseDelayMs * (i + 1);
                    Timber.tag("Retry").w("第 %d 次失败，%d ms 后重试: %s", i + 1, delay, e.getMessage());
                    // An InterruptedException from sleep is thrown from inside the catch block, so
                    // it leaves retry at once without further attempts.
                    Thread.sleep(delay);
                }
            }
        }
        throw lastException;
    }
}
