/*
 * Keeps one OkHttp WebSocket to a server url, publishing received text on messageFlow and the
 * connection phase on stateFlow. connect opens the socket with the shared listener, whose
 * callbacks drive the rest: onOpen marks the link connected, resets the retry count and starts the
 * heartbeat loop, while onFailure and onClosed schedule a delayed reconnect to the last url.
 * Reconnect waits and heartbeats run as coroutines in one IO scope, so close can cancel both at
 * once, and it clears the url so no further retry is scheduled. sendMessage and the heartbeat only
 * write while stateFlow reads CONNECTED.
 */
package com.dorvifen.bailong.data.remote.websocket

import android.util.Log

import com.dorvifen.bailong.data.remote.websocket.message.HeartbeatMsg
import com.dorvifen.bailong.data.remote.websocket.message.MsgTypeEnum
import com.google.gson.Gson

import kotlin.math.pow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class WebSocketManager(
    private val client: OkHttpClient
) {
    /**
     * Socket from the latest connect; each new connect replaces it and close sets it to null.
     */
    private var webSocket: WebSocket? = null
    /**
     * Last url given to connect; reconnect reads it and does nothing while it is null.
     */
    private var connectUrl: String? = null
    /**
     * Retries since the last successful open; only onOpen resets it, and reconnect stops at 5.
     */
    private var reconnectAttempts = 0
    private var heartbeatJob: Job? = null
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later reconnect and
     * heartbeat coroutines can still launch here.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var isConnected = false

    /**
     * No replay and an unbounded buffer, so tryEmit never suspends or drops, a slow
     * collector sees every text in order, and text arriving with no collector is lost.
     */
    private val _messageFlow = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = Channel.UNLIMITED,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val messageFlow: SharedFlow<String> = _messageFlow

    private val _stateFlow = MutableStateFlow(WebSocketState.CLOSED)
    val stateFlow: StateFlow<WebSocketState> = _stateFlow.asStateFlow()

    private val maxReconnectDelay = 60_000L  // ⏳ 最大重连间隔：60 秒
    /**
     * Pause before each ping, so the first heartbeat goes out 15 s after the socket opens.
     */
    private val heartbeatInterval = 15_000L

    /**
     * OkHttp calls these on its own threads, so each callback only updates fields and flows or
     * launches into scope.
     */
    private val listener = object : WebSocketListener() {
        override fun onOpen(ws: WebSocket, response: Response) {
            isConnected = true
            _stateFlow.value = WebSocketState.CONNECTED
            reconnectAttempts = 0
            Log.i("WebSocket", "✅ 连接成功")
            // startHeartbeat cancels any earlier loop first, so a reopen after a reconnect still
            // runs one heartbeat.
            startHeartbeat()
        }

        override fun onMessage(ws: WebSocket, text: String) {
            Log.i("WebSocket", "✅ 收到信息: $text")
            // With the unlimited buffer tryEmit does not fail, so OkHttp's reader thread never
            // waits on collectors.
            _messageFlow.tryEmit(text)
        }

        override fun onFailure(ws: WebSocket, t: Throwable, response: Response?) {
            _stateFlow.value = WebSocketState.FAILED
            Log.e("WebSocket", "❌ 连接失败: ${t.message}")
            isConnected = false
            // After close, connectUrl is null, so this returns without scheduling a retry.
            reconnect()
        }

        override fun onClosed(ws: WebSocket, code: Int, reason: String) {
            _stateFlow.value = WebSocketState.CLOSED
            isConnected = false
            Log.w("WebSocket", "🔌 已关闭: $reason")
            reconnect()
        }
    }

    fun connect(url: String) {
        // The url is stored even when the guard below refuses, so a pending retry uses the newest
        // url.
        connectUrl = url
        // RECONNECTING, FAILED, CLOSED and CLOSING all let a new socket be built; only an open or
        // opening link is left alone.
        if (_stateFlow.value != WebSocketState.CONNECTED && _stateFlow.value != WebSocketState.CONNECTING) {
            _stateFlow.value = WebSocketState.CONNECTING
            val request = Request.Builder().url(url).build()
            webSocket = client.newWebSocket(request, listener)
        } else {
            Log.w("WebSocket", "⚠️ Already connecting or connected")
        }
    }

    fun sendMessage(message: String) {
        // Text is sent only while CONNECTED; otherwise it is dropped, not queued.
        if (_stateFlow.value == WebSocketState.CONNECTED) {
            webSocket?.send(message)
            Log.d("WebSocket", "🚫 Success send message: $message")
        } else {
            Log.w("WebSocket", "🚫 Cannot send message: not connected")
        }
    }

    fun close() {
        // Forget the url first, so the onClosed of a deliberate close does not reconnect, and drop a
        // reconnect that is already waiting.
        connectUrl = null
        // Cancels a waiting reconnect and the heartbeat while leaving the scope usable for a later
        // connect.
        scope.coroutineContext.cancelChildren()
        stopHeartbeat()
        webSocket?.close(1000, "Client closed connection")
        webSocket = null
        _stateFlow.value = WebSocketState.CLOSED
        isConnected = false
    }

    private fun reconnect() {
        val url = connectUrl ?: return
        // After five retries without an open, none are scheduled until onOpen resets the count.
        if (reconnectAttempts >= 5) {
            Log.e("WebSocket", "🚫 达到最大重连次数")
            return
        }

        reconnectAttempts++
        // 指数退避，上限为 maxReconnectDelay
        val delayTime = (2.0.pow(reconnectAttempts) * 1000).toLong().coerceAtMost(maxReconnectDelay)
        _stateFlow.value = WebSocketState.RECONNECTING

        Log.w("WebSocket", "🔄 Reconnecting in ${delayTime / 1000}s ...")
        scope.launch {
            delay(delayTime)
            // State is RECONNECTING here, so the guard in connect lets it build a new socket.
            connect(url)
        }
    }

    private fun startHeartbeat() {
        stopHeartbeat()
        heartbeatJob = scope.launch {
            while (isActive) {
                delay(heartbeatInterval)
                // While the link is down the loop keeps ticking but sends nothing until CONNECTED
                // returns.
                if (_stateFlow.value == WebSocketState.CONNECTED) {
                    val msg = HeartbeatMsg(MsgTypeEnum.HEARTBEAT.msgType)
                    webSocket?.send(Gson().toJson(msg))
                    Log.d("WebSocket", "💓 Heartbeat ping sent")
                }
            }
        }
    }

    private fun stopHeartbeat() {
        heartbeatJob?.cancel()
        heartbeatJob = null
    }
}
