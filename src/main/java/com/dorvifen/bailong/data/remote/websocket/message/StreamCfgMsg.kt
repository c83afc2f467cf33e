/*
 * Pairs an event name with exactly one StreamCfgData payload.
 */
package com.dorvifen.bailong.data.remote.websocket.message

data class StreamCfgMsg(
    val evt: String,
    val data: StreamCfgData,
)
