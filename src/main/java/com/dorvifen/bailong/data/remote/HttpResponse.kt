package com.dorvifen.bailong.data.remote

/**
 * Generic envelope for endpoints that wrap their payload. data is declared non-null, but a
 * reflective JSON parser can still leave it null when the field is missing.
 */
data class HttpResponse<T>(
    val status: String,
    val code: Int,
    val data: T
)
