/*
 * Maps each event constant to the string in its msgEvt property.
 */
package com.dorvifen.bailong.data.remote.websocket.message

enum class MsgEventEnum (val msgEvt: String) {
    /**
     * 推流设置
     */
    STREAM_CFG("streamcfg"),

    /**
     * 推流设置回复
     */
    STREAM_CFG_ACK("stream_cfg_ack")
}
