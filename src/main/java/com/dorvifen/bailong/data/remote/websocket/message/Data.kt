/*
 * Kotlinx-serializable payload whose SerialName annotations map the JSON keys cloudbox_id and
 * member_id onto camelCase properties.
 */
package com.dorvifen.bailong.data.remote.websocket.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Data(
    @SerialName("cloudbox_id")
    val cloudboxID: Long,
    @SerialName("member_id")
    val memberID: Double,
    val mode: String
)
