/*
 * Offers one app-wide entry point over WebSocketManager: connect, send and close pass straight to
 * the manager, and connectionState is the manager's stateFlow. Listener registration, clearing and
 * the per type and event state flows all go to a single MessageDispatcher built from that same
 * manager and the TokenManager.
 */
package com.dorvifen.bailong.data.remote.websocket

import androidx.lifecycle.ViewModel

import com.dorvifen.bailong.data.local.TokenManager

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.StateFlow

import org.json.JSONObject

@Singleton
class WebSocketService @Inject constructor(
    private val webSocketManager: WebSocketManager,
    tokenManager: TokenManager
) : ViewModel() {

    // 维护一个MessageDispatcher实例
    private val dispatcher: MessageDispatcher = MessageDispatcher(webSocketManager, tokenManager)

    /**
     * Callers get this same instance, so listeners added directly on it and through the methods
     * below reach one object.
     */
    fun getMessageDispatcher(): MessageDispatcher = dispatcher

    fun connect(url: String) {
        webSocketManager.connect(url)
    }

    fun sendMessage(message: String) {
        webSocketManager.sendMessage(message)
    }

    fun close() {
        webSocketManager.close()
    }

    fun clearAllListeners() {
        dispatcher.clearAll()
    }

    /**
     * Read-only; a new collector sees the manager's current phase at once.
     */
    val connectionState: StateFlow<WebSocketState> = webSocketManager.stateFlow

    fun getTypeStateFlow(type: String, evt: String): StateFlow<JSONObject?> {
        return dispatcher.getTypeStateFlow(type, evt)
    }

    fun registerListener(msgType: String, msgEvent: String, callback: (JSONObject) -> Unit) {
        dispatcher.registerListener(msgType, msgEvent, callback)
    }

    fun registerGlobalListener(callback: (JSONObject) -> Unit) {
        dispatcher.registerGlobalListener(callback)
    }

    fun unregisterListener(type: String, evt: String, callback: (JSONObject) -> Unit) {
        dispatcher.unregisterListener(type, evt, callback)
    }

    fun unregisterGlobalListener(callback: (JSONObject) -> Unit) {
        dispatcher.unregisterGlobalListener(callback)
    }
}
