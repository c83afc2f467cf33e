/*
 * Immutable value holding one machine's id, IP and startup card details.
 */
package com.dorvifen.bailong.data.remote.websocket.message

data class ComputingMachine(
    val id: Int,
    val ip: String,
    val startup_card_gateway_id: Int,
    val startup_card_id: Int,
    val startup_card_pin: Int
)
