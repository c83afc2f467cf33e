/*
 * Parses a stream-config acknowledgement from JSON with Gson.
 */
package com.dorvifen.bailong.data.remote.websocket.message

import com.google.gson.Gson

data class StreamCfgAck(
    val evt: String,
    val result: String,
    val type: String,
    val from: From,
    val to: To,
    val data: MessageData?
)

/**
 * Gson fills the fields by reflection, matching JSON keys to property names.
 */
fun convertJsonToStreamCfgAck(jsonString: String): StreamCfgAck {
    return Gson().fromJson(jsonString, StreamCfgAck::class.java)
}
