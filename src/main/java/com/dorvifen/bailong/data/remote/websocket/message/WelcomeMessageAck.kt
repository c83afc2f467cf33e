/*
 * Flat event record whose data field is untyped and defaults to null when omitted.
 */
package com.dorvifen.bailong.data.remote.websocket.message

data class WelcomeMessageAck(
    val evt: String,
    val type: String,
    val message: String,
    val userId: Int,
    val group: String,
    val fd :Int,
    val data: Any? = null
)
