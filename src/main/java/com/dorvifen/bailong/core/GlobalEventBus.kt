/*
 * Process-wide channel for logout and network-error signals: any code calls a send method, and
 * collectors of the matching SharedFlow receive the signal.
 */
package com.dorvifen.bailong.core

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 全局事件总线
 * 用于跨模块通信（如登出事件、网络错误事件等）
 */
object GlobalEventBus {

    // 登出事件
    private val _logoutEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val logoutEvents: SharedFlow<Unit> = _logoutEvents.asSharedFlow()

    /**
     * 发送登出事件
     */
    fun sendLogoutEvent() {
        // Does not suspend; because there is no replay, a signal sent while nobody collects is
        // lost.
        _logoutEvents.tryEmit(Unit)
    }

    // 网络错误事件
    private val _networkErrorEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val networkErrorEvents: SharedFlow<String> = _networkErrorEvents.asSharedFlow()

    /**
     * 发送网络错误事件
     */
    fun sendNetworkErrorEvent(errorMessage: String) {
        // Follows the same delivery rules as the logout event: one buffered slot and no replay.
        _networkErrorEvents.tryEmit(errorMessage)
    }
}
