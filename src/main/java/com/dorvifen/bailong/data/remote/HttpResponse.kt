package com.dorvifen.bailong.data.remote

/**
 * Generic envelope for endpoints that wrap their payload. data is nullable: a reflective JSON
 * parser leaves it null when the field is missing, and error results carry none.
 */
data class HttpResponse<T>(
    val status: String,
    val code: Int,
    val data: T?
)
