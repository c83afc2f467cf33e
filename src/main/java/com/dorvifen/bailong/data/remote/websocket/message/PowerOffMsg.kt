/*
 * Models a power-off message as a kotlinx.serialization class.
 */
package com.dorvifen.bailong.data.remote.websocket.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys match property names, except to_type, which maps to toType.
 */
@Serializable
data class PowerOffMsg(
    val data: Data,
    val evt: String,
    val from: From,
    val to: To,
    @SerialName("to_type")
    val toType: String,
    val type: String
)
