/*
 * Starts and stops an N2N edge service from a host, port, username, password and IP, and mirrors
 * its lifecycle in an observable connection state. Starting builds a settings intent and launches
 * the service, setting the state to Connecting. EventBus start, stop and error events from the
 * service then move the state to Connected, Disconnected or Error. Stopping calls the running
 * service directly and sets Disconnected at once.
 */
package com.dorvifen.bailong.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import wang.switchy.hin2n.event.ErrorEvent
import wang.switchy.hin2n.event.StartEvent
import wang.switchy.hin2n.event.StopEvent
import wang.switchy.hin2n.model.EdgeCmd
import wang.switchy.hin2n.model.N2NSettingInfo
import wang.switchy.hin2n.service.N2NService
import wang.switchy.hin2n.storage.db.base.model.N2NSettingModel

/**
 * N2N 服务管理器
 * 封装原有的 N2N 核心服务连接逻辑
 */
@Singleton
class N2NServiceManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Written by the start and stop calls and by the EventBus handlers; observers read only the
     * read-only view below.
     */
    private val _connectionState = MutableStateFlow<N2NConnectionState>(N2NConnectionState.Disconnected)
    val connectionState: StateFlow<N2NConnectionState> = _connectionState.asStateFlow()

    /**
     * Set by startN2NService and not reset anywhere here, so StartEvents only count as Connected
     * once a start has been requested.
     */
    private var _isReConnect = false

    sealed class N2NConnectionState {
        object Disconnected : N2NConnectionState()
        object Connecting : N2NConnectionState()
        object Connected : N2NConnectionState()
        data class Error(val message: String) : N2NConnectionState()
    }

    /**
     * Registration is guarded so that building the singleton twice cannot subscribe the same
     * instance twice.
     */
    init {
        // 注册 EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 创建 N2N 设置 Intent
     */
    fun createN2NServiceIntent(
        n2nHost: String,
        n2nPort: Int,
        n2nUsername: String,
        n2nPassword: String,
        ip: String
    ): Intent {
        val intent = Intent(context, N2NService::class.java)
        val n2nSettingModel = N2NSettingModel().apply {
            superNode = "$n2nHost:$n2nPort"
            this.ip = ip
            community = n2nUsername
            password = n2nPassword
            netmask = "255.255.255.0"
            version = 3
            mtu = 1328
            gatewayIp = ""
            dnsServer = ""
            // A fresh random MAC is generated on every call, so each intent carries a different
            // one.
            macAddr = EdgeCmd.getRandomMac()
            allowRouting = false
            dropMuticast = true
            encryptionMode = "AES-CBC"
            headerEnc = false
            holePunchInterval = 20
            id = 1L
            ipMode = 0
            localIP = ""
            localPort = 0
            moreSettings = false
            name = "N2N"
            superNodeBackup = ""
            traceLevel = 2
            useHttpTunnel = false
            devDesc = ""
        }
        val n2nSettingInfo = N2NSettingInfo(n2nSettingModel)
        // The settings parcelable is nested in a Bundle under "n2nSettingInfo", and that Bundle is
        // attached under "Setting".
        val bundle = Bundle().apply {
            putParcelable("n2nSettingInfo", n2nSettingInfo)
        }
        intent.putExtra("Setting", bundle)
        return intent
    }

    /**
     * 启动 N2N 服务
     */
    fun startN2NService(
        n2nHost: String,
        n2nPort: Int,
        n2nUsername: String,
        n2nPassword: String,
        ip: String
    ) {
        _isReConnect = true
        _connectionState.value = N2NConnectionState.Connecting
        val intent = createN2NServiceIntent(n2nHost, n2nPort, n2nUsername, n2nPassword, ip)
        // The state is already Connecting here, before the service reports back through
        // onStartEvent or onErrorEvent.
        context.startService(intent)
    }

    /**
     * 停止 N2N 服务
     */
    fun stopN2NService() {
        N2NService.INSTANCE.stop(null)
        // The state becomes Disconnected without waiting for a StopEvent; a later StopEvent sets
        // the same value again.
        _connectionState.value = N2NConnectionState.Disconnected
    }

    /**
     * 监听 N2N 开始事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartEvent(event: StartEvent) {
        if (_isReConnect) {
            _connectionState.value = N2NConnectionState.Connected
        }
    }

    /**
     * 监听 N2N 停止事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStopEvent(event: StopEvent) {
        _connectionState.value = N2NConnectionState.Disconnected
    }

    /**
     * 监听 N2N 错误事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onErrorEvent(event: ErrorEvent) {
        // The event's contents are not read, so every error becomes the same fixed message.
        _connectionState.value = N2NConnectionState.Error("N2NConnect Error")
    }

}
