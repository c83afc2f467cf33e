/*
 * Carries the account's websocket host from the server; host may be null.
 */
package com.dorvifen.bailong.data.remote

data class AccountWebsocketResponse(
    val host : String?
)
