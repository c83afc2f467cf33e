/*
 * Listens for "chat" and "system" messages through MessageDispatcher and only logs their content.
 * It sends chat text over the WebSocketManager as a JSON object whose type is "chat". The
 * listeners are registered once in init. The dispatcher's clearAll runs when the ViewModel is
 * cleared.
 */
package com.dorvifen.bailong.di

import android.util.Log
import androidx.lifecycle.ViewModel
import com.dorvifen.bailong.data.remote.websocket.MessageDispatcher
import com.dorvifen.bailong.data.remote.websocket.WebSocketManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.json.JSONObject

@HiltViewModel
class ChatViewModel @Inject constructor(
    private val webSocketManager: WebSocketManager,
    private val messageDispatcher: MessageDispatcher
) : ViewModel() {

    init {
        // 注册消息监听器
        messageDispatcher.registerListener("chat", "chat") { json ->
            // 处理聊天消息
            Log.d("ChatViewModel", "💬 收到聊天消息: ${json.optString("content")}")
        }

        messageDispatcher.registerListener("system", "system") { json ->
            Log.d("ChatViewModel", "⚙️ 系统消息: ${json.optString("message")}")
        }
    }

    fun sendChat(content: String) {
        // JSONObject escapes the content, so quotes or newlines in the text still give valid JSON,
        // for example {"type":"chat","content":"hi"}.
        val message = JSONObject()
            .put("type", "chat")
            .put("content", content)
            .toString()
        webSocketManager.sendMessage(message)
    }

    override fun onCleared() {
        super.onCleared()
        // This is clearAll, not a removal of just the two listeners registered above.
        messageDispatcher.clearAll()
    }
}
