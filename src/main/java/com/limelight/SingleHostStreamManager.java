/*
 * Drives a one-host streaming flow from an Activity: it binds ComputerManagerService, and once the
 * binder arrives, startStreamFlow checks the host, pairs it on a worker thread if needed, then
 * builds a stream Intent for a desktop app and starts it. initialize must be called and
 * onServiceConnected must have run before startStreamFlow, or it only shows an error toast.
 * release unbinds and drops the Activity and callback, after which worker-thread steps that check
 * for them do nothing visible.
 */
package com.limelight;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.dorvifen.bailong.R;
import com.limelight.computers.ComputerManagerService;
import com.limelight.nvstream.http.ComputerDetails;
import com.limelight.nvstream.http.NvApp;
import com.limelight.nvstream.http.NvHTTP;
import com.limelight.nvstream.http.PairingManager;
import com.limelight.utils.ServerHelper;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 单机模式下的串流管理类
 * 复用现有的ComputerManagerService
 */
public class SingleHostStreamManager {
    private static final String TAG = "SingleHostStreamManager";

    private Activity mActivity;
    private ComputerManagerService.ComputerManagerBinder mManagerBinder;
    private boolean mServiceBound = false;
    /**
     * True when bindService accepted the request; mServiceBound turns true only later, when
     * onServiceConnected runs.
     */
    private boolean mBindRequested = false;
    private StreamCallback mCallback;

    /**
     * 串流流程回调接口
     */
    public interface StreamCallback {
        /** 服务连接成功后调用 */
        void onServiceConnected();
        /** 服务断开连接后调用 */
        void onServiceDisconnected();
        /** 串流准备完成，返回Stream Intent */
        void onStreamReady(Intent streamIntent);
        /** 发生错误时调用 */
        void onError(String errorMessage);
    }

    /**
     * Android delivers both callbacks on the main thread; onServiceDisconnected follows only a
     * lost connection, not unbindService.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.d(TAG, "ComputerManagerService已连接");
            // The cast works only when the service runs in this process, since only then is the
            // service's own Binder object handed over.
            mManagerBinder = (ComputerManagerService.ComputerManagerBinder) service;
            mServiceBound = true;
            
            if (mCallback != null) {
                mCallback.onServiceConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            Log.d(TAG, "ComputerManagerService已断开连接");
            mManagerBinder = null;
            mServiceBound = false;
            
            if (mCallback != null) {
                mCallback.onServiceDisconnected();
            }
        }
    };

    public SingleHostStreamManager(Activity activity, StreamCallback callback) {
        mActivity = activity;
        mCallback = callback;
    }

    /**
     * 初始化串流管理器，连接ComputerManagerService
     */
    public void initialize() {
        Log.d(TAG, "初始化SingleHostStreamManager");
        
        Intent intent = new Intent(mActivity, ComputerManagerService.class);
        // A false result leaves mBindRequested false, so release skips unbinding.
        mBindRequested = mActivity.bindService(intent, mServiceConnection, Service.BIND_AUTO_CREATE);
    }

    /**
     * 释放资源
     */
    public void release() {
        Log.d(TAG, "释放SingleHostStreamManager资源");
        
        // Unbinds only if bindService succeeded, because unbinding a connection
        // that was never bound throws IllegalArgumentException.
        if (mBindRequested) {
            mActivity.unbindService(mServiceConnection);
            mBindRequested = false;
            mServiceBound = false;
        }
        
        // Clearing these makes showToast and the UI-thread posts of a flow still running skip
        // their work.
        mActivity = null;
        mCallback = null;
    }

    /**
     * 开始串流流程
     * @param hostDetails 主机信息
     */
    public void startStreamFlow(ComputerDetails hostDetails) {
        Log.d(TAG, "开始串流流程，主机: " + hostDetails.name);
        
        if (!mServiceBound || mManagerBinder == null) {
            Log.e(TAG, "服务未绑定或管理器为空");
            showToast(mActivity.getString(R.string.error_manager_not_running));
            return;
        }

        // 检查主机状态
        if (hostDetails.state == ComputerDetails.State.OFFLINE) {
            Log.e(TAG, "主机离线");
            showToast(mActivity.getString(R.string.error_pc_offline));
            return;
        }

        // 异步执行配对和串流准备
        new Thread(() -> {
            try {
                // 1. 确保主机已配对
                if (!ensurePaired(hostDetails)) {
                    Log.e(TAG, "主机配对失败");
                    showToast("主机配对失败");
                    return;
                }

                // 2. 准备串流应用（这里使用桌面应用）
                NvApp desktopApp = new NvApp("Desktop", 0, true);
                
                // 3. 启动Stream Activity
                prepareAndStartStream(hostDetails, desktopApp);

            } catch (Exception e) {
                Log.e(TAG, "串流流程异常: " + e.getMessage(), e);
                showToast("串流准备失败: " + e.getMessage());
            }
        }).start();
    }

    /**
     * 确保主机已配对
     */
    private boolean ensurePaired(ComputerDetails hostDetails)
            throws IOException, InterruptedException, XmlPullParserException {
        
        Log.d(TAG, "确保主机已配对: " + hostDetails.name);
        
        // 获取当前状态
        NvHTTP http = new NvHTTP(
                ServerHelper.getCurrentAddressFromComputer(hostDetails),
                hostDetails.httpsPort,
                mManagerBinder.getUniqueId(),
                hostDetails.serverCert,
                null);
        
        String serverInfo = http.getServerInfo(true);
        
        // The same server info response is passed to pair below, so pairing starts from the state
        // just read.
        if (http.getPairState(serverInfo) == PairingManager.PairState.PAIRED) {
            Log.d(TAG, "主机已配对");
            return true;
        }
        
        // 执行配对流程
        Log.d(TAG, "执行主机配对...");
        
        // The PIN is shown in a dialog for the user to enter on the host; the dialog is posted
        // asynchronously, so pair runs on this worker thread without waiting for it.
        String pinStr = PairingManager.generatePinString();
        Log.d(TAG, "生成配对PIN码: " + pinStr);
        final Activity pinActivity = mActivity;
        if (pinActivity != null) {
            pinActivity.runOnUiThread(() -> {
                new AlertDialog.Builder(pinActivity)
                        .setMessage("配对PIN码: " + pinStr)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            });
        }
        
        PairingManager pairingManager = http.getPairingManager();
        PairingManager.PairState pairState = pairingManager.pair(serverInfo, pinStr);
        
        if (pairState == PairingManager.PairState.PAIRED) {
            Log.d(TAG, "配对成功");
            // The certificate obtained by pairing is stored on hostDetails, so later requests
            // built from these details use it.
            hostDetails.serverCert = pairingManager.getPairedCert();
            return true;
        } else {
            Log.e(TAG, "配对失败，状态: " + pairState);
            return false;
        }
    }

    /**
     * 准备并启动串流
     */
    private void prepareAndStartStream(ComputerDetails hostDetails, NvApp app) {
        Log.d(TAG, "准备串流应用: " + app.getAppName() + " (ID: " + app.getAppId() + ")");
        
        // 创建Stream Intent
        Intent streamIntent = ServerHelper.createStartIntent(mActivity, app, hostDetails, mManagerBinder);
        
        // 通知回调
        if (mCallback != null) {
            // Called on the worker thread, before the Activity is started, so callback code must
            // not touch views directly.
            mCallback.onStreamReady(streamIntent);
        }
        
        // 在UI线程中启动Activity
        final Activity activity = mActivity;
        if (activity != null) {
            activity.runOnUiThread(() -> {
                activity.startActivity(streamIntent);
            });
        }
    }

    /**
     * 显示Toast消息
     */
    private void showToast(String message) {
        final Activity activity = mActivity;
        if (activity != null) {
            activity.runOnUiThread(() -> {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            });
        }
    }

    /**
     * 设置回调接口
     */
    public void setCallback(StreamCallback callback) {
        // Replaces the callback; null silences all notifications because every call site checks
        // for it.
        mCallback = callback;
    }

    /**
     * 获取服务绑定状态
     */
    public boolean isServiceBound() {
        // Reflects the live connection, not the bind request: false between initialize and
        // onServiceConnected.
        return mServiceBound;
    }

    /**
     * 获取ComputerManagerBinder
     */
    public ComputerManagerService.ComputerManagerBinder getManagerBinder() {
        // Null until connected and again after a lost connection.
        return mManagerBinder;
    }
}
