/*
 * Stream configuration values carried in the data field of StreamCfgMsg.
 */
package com.dorvifen.bailong.data.remote.websocket.message

/**
 * All thirteen properties are required and non-null; none has a default.
 */
data class StreamCfgData (
    val resolution: String,
    val fps: Int,
    val computer_name: String,
    val id: String,
    val fee_para: String,
    val nserver: String,
    val ncmt: String,
    val npwd: String,
    val nlocalip: String,
    val cloudbox_id: Int,
    val cloudbox_runmode: Int,
    val cloudbox_ip: String,
    val member_id: Int,
)
