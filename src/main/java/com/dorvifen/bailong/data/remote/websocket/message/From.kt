/*
 * Kotlinx-serializable sender record: a type string and a Long user id.
 */
package com.dorvifen.bailong.data.remote.websocket.message

import kotlinx.serialization.Serializable

@Serializable
data class From(
    val type: String,
    val user: Long
)
