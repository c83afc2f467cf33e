package com.dorvifen.bailong.data.remote

// 请求数据类
data class LoginRequest(
    val method: String = "PHONE",
    val username: String = "",
    val password: String = "",
    val sms: String = "",
    val client: String = "",
    var device: String = ""
)
