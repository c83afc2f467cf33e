package com.dorvifen.bailong.data.remote.websocket.message

/**
 * 心跳消息：{"type":"ping"}
 */
data class HeartbeatMsg(
    val type: String
)
