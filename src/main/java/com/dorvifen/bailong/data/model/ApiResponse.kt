package com.dorvifen.bailong.data.model

/** ----------------以下是通用返回----------------- */
data class ApiResponse(
    val status: String,
    val code: Int,
    val message: String
)
