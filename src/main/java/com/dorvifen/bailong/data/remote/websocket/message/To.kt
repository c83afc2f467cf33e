/*
 * Serializable addressee made of a type string and a numeric user id.
 */
package com.dorvifen.bailong.data.remote.websocket.message

import kotlinx.serialization.Serializable

@Serializable
data class To(
    val type: String,
    val user: Long,
)
