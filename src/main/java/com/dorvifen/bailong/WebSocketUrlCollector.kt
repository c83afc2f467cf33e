/*
 * Connects the WebSocket service to each emitted URL and registers a StreamCfgAck listener whose
 * replies are handled on the main thread.
 */
package com.dorvifen.bailong

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 极简适配器：连接后注册 StreamCfgAck 回调；
 * 仅当 isReConnect == true 时，隐藏浮层并处理服务器回复的配置。
 */

class WebSocketUrlCollector(
    private val activity: MainActivity
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        activity.webSocketService.connect(value)

        activity.registerStreamCfgAckMsgListener { jsonObject ->
            activity.lifecycleScope.launch(Dispatchers.Main) {
                if (activity.isReConnect) {
                    activity.floatComponent.visibility = View.GONE
                    activity.handleStreamCfgAckMsg(jsonObject)
                }
            }
        }
    }
}
