package com.dorvifen.bailong.data.model

/**
 * machineSerialNumber and machineIp are plain strings with no format enforced.
 */
data class StreamActionInfo(
    val memberId: Int,
    val portBase: Int,
    val actionId: Int,
    val machineSerialNumber: String,
    val machineId: Int,
    val machineIp: String,
    val memberPackageId: Int
)
