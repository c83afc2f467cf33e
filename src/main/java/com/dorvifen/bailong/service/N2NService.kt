/*
 * Runs an Android VPN that builds a tun interface from the N2NSettingInfo in the start intent,
 * then hands its raw descriptor and a log path to native edge code through EdgeCmd. onStartCommand
 * does this work on an IO coroutine in a fixed order: establish the interface, reset the log file
 * and its watcher, call startEdge, then go to the foreground. Every state change is sent to one
 * shared flow that replays the latest value. stopVpn undoes the setup, and onRevoke and onDestroy
 * both call it. startEdge and stopEdge are JNI methods, so they need the libraries that
 * ensureNativeLibsLoaded loads.
 */
package com.dorvifen.bailong.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.net.VpnService
import android.os.Binder
import android.os.IBinder
import android.os.ParcelFileDescriptor

import androidx.core.app.NotificationCompat

import com.dorvifen.bailong.R

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

import timber.log.Timber

import wang.switchy.hin2n.model.EdgeCmd
import wang.switchy.hin2n.model.N2NSettingInfo
import wang.switchy.hin2n.tool.IOUtils
import wang.switchy.hin2n.tool.LogFileObserver
import wang.switchy.hin2n.tool.N2nTools

class N2NService : VpnService() {
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope, so later stop coroutines
     * can still launch.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var vpnFd: ParcelFileDescriptor? = null
    private var cmd: EdgeCmd? = null
    private var settingInfo: N2NSettingInfo? = null
    private var mFileObserver: LogFileObserver? = null
    /**
     * Blocks a second teardown when onRevoke and onDestroy both call stopVpn; it is cleared again
     * in stopVpn's finally block.
     */
    private var stopInProgress = false
    private val binder = LocalBinder()

    companion object {
        var instance: N2NService? = null
        // replay = 1 gives each new collector the latest status at once, and getCurrentStatus
        // depends on this.
        private val _vpnStatusFlow = MutableSharedFlow<VpnStatus>(replay = 1)
        val vpnStatusFlow: SharedFlow<VpnStatus> = _vpnStatusFlow.asSharedFlow()

        suspend fun emitStatus(status: VpnStatus) {
            _vpnStatusFlow.emit(status)
        }

        private val libsLoaded = AtomicBoolean(false)

        fun ensureNativeLibsLoaded() {
            // compareAndSet lets only the first caller load the libraries; every later call
            // returns here.
            if (!libsLoaded.compareAndSet(false, true)) {
                Timber.tag("N2NService").d("Native libraries already loaded, skip reloading.")
                return
            }
            // The order follows the existing comments: base libraries, then the protocol layers,
            // then the JNI layer last.
            try {
                // 基础库
                System.loadLibrary("slog")
                System.loadLibrary("uip")
                // 协议层（v2s / v1 / etc）
                System.loadLibrary("n2n_v2s")
                System.loadLibrary("n2n_v1")
                System.loadLibrary("edge_v2s")
                System.loadLibrary("edge_v2")
                System.loadLibrary("edge_v1")
                // JNI 接口层
                System.loadLibrary("edge_jni")
                Timber.tag("N2NService").i("Native libraries loaded successfully.")
            } catch (e: UnsatisfiedLinkError) {
                Timber.tag("N2NService").e("Failed to load native libs: ${e.message}")
            }
        }
    }

    override fun onBind(intent: android.content.Intent?): IBinder = binder

    inner class LocalBinder : Binder() {
        fun getService(): N2NService = this@N2NService
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent means the system restarted the sticky service with no config, so the
        // service is not restarted again.
        intent ?: return START_NOT_STICKY
        settingInfo = intent.getParcelableExtra("n2nSettingInfo")
        if (settingInfo == null) {
            Timber.tag("N2NService").e("Missing VPN config")
            stopSelf()
            return START_NOT_STICKY
        }

        serviceScope.launch {
            emitStatus(VpnStatus.Starting)

            // establishVpnService returns -1 on any failure.
            val fd = establishVpnService(settingInfo!!)
            if (fd < 0) {
                emitStatus(VpnStatus.Error("Failed to establish VPN"))
                stopSelf()
                return@launch
            }

            // version is used as an index into the string array, so version 1 picks the second
            // name; an index out of range falls back to "hin2n".
            val title = try {
                resources.getStringArray(R.array.vpn_session_name)[settingInfo!!.version]
            } catch (e: Exception) {
                "hin2n"
            }

            // If external storage is not available, getExternalFilesDir returns null and the log
            // goes to internal storage.
            val outputFolder = getExternalFilesDir("log")?.absolutePath ?: filesDir.absolutePath
            val logPath = "$outputFolder/$title.log"

            cmd = EdgeCmd(settingInfo!!, fd, logPath)
            // The old observer is stopped before it is replaced. The new log is cleared before
            // watching starts, so the clear is not seen as log output.
            mFileObserver?.stopWatching()
            mFileObserver = LogFileObserver(cmd!!.logPath)
            mFileObserver?.stopWatching()
            IOUtils.clearLogTxt(cmd!!.logPath)
            mFileObserver?.startWatching()

            try {
                if (startEdge(cmd!!)) {
                    emitStatus(VpnStatus.Connected)
                } else {
                    emitStatus(VpnStatus.Error("startEdge failed"))
                }
            } catch (e: Exception) {
                emitStatus(VpnStatus.Error(e.message ?: "Unknown error"))
            }

            // The notification is posted whether or not startEdge succeeded.
            startForegroundServiceNotification()
        }

        return START_STICKY
    }

    private fun establishVpnService(settingInfo: N2NSettingInfo): Int {
        val prefixLength = N2nTools.getIpAddrPrefixLength(settingInfo.netmask)
        val builder = Builder().apply {
            setMtu(settingInfo.mtu)
            addAddress(settingInfo.ip, prefixLength)
            // Routes the local subnet of ip, using the same prefix length as the address.
            addRoute(N2nTools.getRoute(settingInfo.ip, prefixLength), prefixLength)
            if (!settingInfo.gatewayIp.isNullOrEmpty()) {
                addRoute("0.0.0.0", 1)
                addRoute("128.0.0.0", 1)
            }
            if (!settingInfo.dnsServer.isNullOrEmpty()) {
                addDnsServer(settingInfo.dnsServer!!)
            }
        }

        return try {
            vpnFd = builder.setSession("hi2n").establish()
            // establish() returns null if the app is not prepared as a VPN. detachFd passes the
            // raw descriptor to the caller and out of the wrapper.
            vpnFd?.detachFd() ?: -1
        } catch (e: Exception) {
            Timber.tag("N2NService").e("establishVpnService failed: ${e.message}")
            -1
        }
    }

    private fun startForegroundServiceNotification() {
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel("hin2n_vpn", "Hin2n VPN Service", NotificationManager.IMPORTANCE_LOW).apply {
            enableLights(false)
            lightColor = Color.BLUE
            setShowBadge(false)
            lockscreenVisibility = Notification.VISIBILITY_SECRET
        }
        nm.createNotificationChannel(channel)

        val notification: Notification = NotificationCompat.Builder(this, channel.id)
            .setTicker("Nature")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("Hin2n VPN")
            .setContentText("VPN 服务正在运行中")
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()

        startForeground(1, notification)
    }

    fun stopVpn() {
        if (stopInProgress) return
        stopInProgress = true
        // NonCancellable replaces the scope's job, so teardown runs to the end even after
        // serviceScope is cancelled.
        serviceScope.launch(NonCancellable) {
            emitStatus(VpnStatus.Disconnecting)
            try {
                try {
                    stopEdge()
                    vpnFd?.close()
                    vpnFd = null
                    emitStatus(VpnStatus.Disconnected)
                } catch (e: Exception) {
                    emitStatus(VpnStatus.Error("Stop failed: ${e.message}"))
                }
            } finally {
                stopInProgress = false
                // Runs on both success and error, so the service always stops itself after a stop
                // attempt.
                stopSelf()
            }
        }
    }

    /**
     * Returns the replayed status, and suspends until the first one is sent if none has been sent
     * yet.
     */
    suspend fun getCurrentStatus(): VpnStatus? = vpnStatusFlow.firstOrNull()

    external fun startEdge(cmd: EdgeCmd): Boolean
    external fun stopEdge()

    override fun onRevoke() {
        super.onRevoke()
        // Called when the system takes the VPN away, for example when another VPN starts.
        stopVpn()
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceScope.cancel()
        // Even though the scope was just cancelled, stopVpn's NonCancellable launch still runs the
        // teardown.
        stopVpn()
        mFileObserver?.stopWatching()
        instance = null
    }
}
