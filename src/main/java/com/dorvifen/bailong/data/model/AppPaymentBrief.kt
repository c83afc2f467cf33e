/*
 * Brief payment view whose id, scene and status are all nullable.
 */
package com.dorvifen.bailong.data.model

data class AppPaymentBrief(
    val id: Long? = null,
    val scene: String? = null,
    val status: String? = null
)
