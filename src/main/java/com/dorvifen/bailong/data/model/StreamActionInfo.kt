package com.dorvifen.bailong.data.model

/**
 * serialNumber and machineIp are plain strings with no format enforced.
 */
data class StreamActionInfo(
    val memberId: Int,
    val fromFd: Int,
    val actionId: Int,
    val serialNumber: String,
    val machineId: Int,
    val machineIp: String,
    val purchaseId: Int
)
