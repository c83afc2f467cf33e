/*
 * Turns raw WebSocket text into JSON and routes it by its "type" and "evt" fields. A coroutine
 * started at construction collects the manager's message flow and hands each string to
 * handleMessage. handleMessage drops messages lacking either field. It then publishes the JSON to
 * the latest-message StateFlow, the per-key StateFlow, the listeners registered for that key and
 * the global listeners, in that order. Listener lists and per-key flows live in concurrent maps
 * and copy-on-write lists, shared between the collecting coroutine and callers that register or
 * observe. Welcome messages also pass their fd to TokenManager.
 */
package com.dorvifen.bailong.data.remote.websocket

import android.util.Log
import com.dorvifen.bailong.data.local.TokenManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

/**
 * 消息分发器：WebSocket 收到消息 → 通知对应 Feature
 *
 * 使用示例:
 * ```
 * messageDispatcher.registerListener("smpp", "evt") { json ->
 *     val type = json.getString("type")
 *     // 处理消息
 * }
 * ```
 */
@Singleton
class MessageDispatcher @Inject constructor(
    private val webSocketManager: WebSocketManager,
    private val tokenManager: TokenManager,
) {
    /**
     * Runs the single collector launched in init, so every listener callback and StateFlow update
     * happens on an IO thread, not the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    // 消息类型 → 监听器列表
    // 使用 "type&evt" 作为唯一键
    private val listeners = ConcurrentHashMap<String, MutableList<(JSONObject) -> Unit>>()

    // 全局监听器（接收所有消息）
    private val globalListeners = CopyOnWriteArrayList<(JSONObject) -> Unit>()

    // 最新消息的 StateFlow（供 ViewModel 观察）
    private val _latestMessageFlow = MutableStateFlow<JSONObject?>(null)
    /**
     * StateFlow keeps only the newest value, so a slow observer can skip intermediate messages;
     * each parse makes a new JSONObject, which compares by reference, so repeated identical text
     * still emits.
     */
    val latestMessageFlow: StateFlow<JSONObject?> = _latestMessageFlow.asStateFlow()

    // 按消息类型缓存的 StateFlow，供 Screen 直接观察
    private val _typeStateFlows = ConcurrentHashMap<String, MutableStateFlow<JSONObject?>>()
    /**
     * Exposes the live map read-only; a key appears only after a matching message arrives or
     * getTypeStateFlow is called.
     */
    val typeStateFlows: Map<String, StateFlow<JSONObject?>>
        get() = _typeStateFlows

    init {
        // 监听 WebSocketManager 的消息，并按 type 分发
        scope.launch {
            webSocketManager.messageFlow.collectLatest { message ->
                handleMessage(message)
            }
        }
    }

    private fun handleMessage(raw: String) {
        try {
            // Malformed text throws here and falls to the outer catch, so the message is logged
            // and dropped.
            val json = JSONObject(raw)
            
            // 提取消息类型
            val type = json.optString("type", "")
            val evt = json.optString("evt","")
            // The key joins both fields, e.g. type "smpp" and evt "evt" give "smpp&evt";
            // registerListener and getTypeStateFlow build the same format.
            val typeEvt = "$type&$evt"
            if (type.isEmpty()) {
                Log.w("Dispatcher", "消息缺少 type 字段: $raw")
                return
            }
            if(evt.isEmpty()) {
                Log.w("Dispatcher", "消息缺少 evt 字段: $raw")
                return
            }
            // 更新最新消息 StateFlow
            _latestMessageFlow.value = json

            // 通知该类型的专属 StateFlow
            _typeStateFlows.getOrPut(typeEvt) { MutableStateFlow(null) }.value = json

            // 通知该类型的监听器
            listeners[typeEvt]?.forEach { listener ->
                try {
                    // Each callback has its own try, so one throwing listener neither stops the
                    // remaining listeners nor the global ones.
                    listener(json)
                } catch (e: Exception) {
                    Log.e("Dispatcher", "回调执行异常", e)
                }
            }

            // 通知全局监听器
            globalListeners.forEach { listener ->
                try {
                    listener(json)
                } catch (e: Exception) {
                    Log.e("Dispatcher", "全局回调异常", e)
                }
            }

            // 欢迎消息时保存 fd
            saveFd(json);
        } catch (e: Exception) {
            Log.e("Dispatcher", "解析错误: ${e.message}\n原始数据: $raw", e)
        }
    }

    fun saveFd(message : JSONObject){

        try {
            // 1）只有欢迎消息才保存
            val evt = message.optString("evt")
            if (evt != "welcome") return

            // 2）优先尝试直接从顶层缓存
            var fd = message.optInt("fd", 0).takeIf { it > 0 }

            // 3）顶层没有，再尝试从 data 里拿
            if (fd == null) {
                // A missing "data" object or missing fd yields 0, which the check below rejects.
                fd = message.optJSONObject("data")?.optInt("fd", 0) ?: 0
            }
            if (fd == null || fd <= 0) {
                Timber.tag("ws_welcome").w("welcome 消息未取到 fd: $message")
                return
            }

            tokenManager.saveFd(fd)
            Timber.tag("ws_welcome").d("welcome fd=$fd, raw=$message")
            
        } catch (e: Exception) {
            Timber.tag("ws_welcome").e(e, "Failed to parse welcome message: $message")
        }
    }

    /**
     * 注册特定类型消息的监听器
     */
    fun registerListener(
        type: String,evt: String, callback: (JSONObject) -> Unit
    ) {
        val typeKey = "$type&$evt"
        val list = listeners.getOrPut(typeKey) { CopyOnWriteArrayList() }
        // contains compares lambda references, so only the same function instance is deduplicated;
        // a fresh lambda literal on each call is added again.
        if (!list.contains(callback)) list.add(callback)
        Log.d("Dispatcher", "注册监听器: $type (${list.size})")
    }

    /**
     * 取消注册特定类型消息的监听器
     */
    fun unregisterListener(
        type: String,
        evt: String,
        callback: (JSONObject) -> Unit
    ) {
        // Removal only works with the same lambda instance that was registered; an emptied list
        // stays in the map.
        listeners["$type&$evt"]?.remove(callback)
        Log.d("Dispatcher", "取消监听器: $type")
    }

    /**
     * 注册全局监听器（接收所有消息）
     */
    fun registerGlobalListener(callback: (JSONObject) -> Unit) {
        if (!globalListeners.contains(callback)) {
            globalListeners.add(callback)
        }
        Log.d("Dispatcher", "注册全局监听器 (${globalListeners.size})")
    }

    /**
     * 取消注册全局监听器
     */
    fun unregisterGlobalListener(callback: (JSONObject) -> Unit) {
        globalListeners.remove(callback)
        Log.d("Dispatcher", "取消全局监听器")
    }

    /**
     * 清空所有监听器
     */
    fun clearAll() {
        // Clearing _typeStateFlows detaches flows already handed out, because later messages
        // create new flows under the same keys.
        listeners.clear()
        globalListeners.clear()
        _typeStateFlows.clear()
        Log.d("Dispatcher", "清空所有监听器和类型 StateFlow")
    }

    /**
     * 获取某类型消息对应的 StateFlow，供 Screen 直接观察
     */
    fun getTypeStateFlow(type: String, evt:String): StateFlow<JSONObject?> {
        val typeEvt = "$type&$evt"

        // Creating the flow on demand lets a screen subscribe before the first matching message;
        // it starts at null.
        return _typeStateFlows.getOrPut(typeEvt) { MutableStateFlow(null) }
    }
}
