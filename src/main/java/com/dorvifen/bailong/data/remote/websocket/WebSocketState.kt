/*
 * Connection phases WebSocketManager reports through stateFlow and checks before connecting or
 * sending.
 */
package com.dorvifen.bailong.data.remote.websocket

enum class WebSocketState {
    CONNECTING,
    CONNECTED,
    RECONNECTING,
    CLOSING,
    CLOSED,
    FAILED
}
