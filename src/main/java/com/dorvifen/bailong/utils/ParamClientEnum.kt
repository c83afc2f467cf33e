package com.dorvifen.bailong.utils

/**
 * 接口参数 client 的取值。
 */
enum class ParamClientEnum(val type: String) {
    ANDROID("android"),
    STREAMCFG("streamcfg")
}
