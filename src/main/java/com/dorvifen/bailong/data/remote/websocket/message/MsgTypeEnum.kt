/*
 * Maps each message type constant to the string in its msgType property; the strings need not
 * match the constant names, as HEARTBEAT carries "ping".
 */
package com.dorvifen.bailong.data.remote.websocket.message

enum class MsgTypeEnum (val msgType: String) {
    /**
     * 连接
     */
    CONNECT("connect"),

    /**
     * 断开连接
     */
    DISCONNECT("disconnect"),

    /**
     * 系统消息
     */
    SYSTEM("system"),

    CROSS("cross"),

    /**
     * 关机
     */
    POWEROFF("poweroff"),

    /**
     * 休眠
     */
    SUSPEND("suspend"),

    /**
     * 心跳
     */
    HEARTBEAT("ping")

}
