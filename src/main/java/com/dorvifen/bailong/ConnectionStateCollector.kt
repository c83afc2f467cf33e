/*
 * Reacts to N2N connection states emitted by N2NServiceManager: Connected opens SinglePcView only
 * when MainActivity has flagged a reconnect, Error shows a centered toast, and Connecting and
 * Disconnected do nothing.
 */
package com.dorvifen.bailong

import android.content.Intent
import com.dorvifen.bailong.service.N2NServiceManager
import com.dorvifen.bailong.utils.ToastUtils
import com.limelight.SinglePcView
import kotlinx.coroutines.flow.FlowCollector

/**
 * N2N 连接状态收集器
 */
class ConnectionStateCollector(private val activity: MainActivity) : FlowCollector<N2NServiceManager.N2NConnectionState> {
    override suspend fun emit(value: N2NServiceManager.N2NConnectionState) {
        when (value) {
            is N2NServiceManager.N2NConnectionState.Connected -> {
                if (activity.isReConnect) {
                    // Cleared before the screen starts, so a later Connected state without a new
                    // reconnect request opens nothing.
                    activity.isReConnect = false
                    val intent = Intent(activity, SinglePcView::class.java)
                    // No computingVIp extra: SinglePcView takes the cloud PC's address from its setting.
                    activity.startActivity(intent)
                }
            }

            is N2NServiceManager.N2NConnectionState.Error -> {
                ToastUtils.showCenterToast(activity, "连接错误: ${value.message}")
            }

            // Both states are ignored, so nothing on screen changes while connecting or after
            // disconnecting.
            N2NServiceManager.N2NConnectionState.Connecting,
            N2NServiceManager.N2NConnectionState.Disconnected -> { /* no-op */ }
        }
    }
}
