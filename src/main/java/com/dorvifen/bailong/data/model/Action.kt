/*
 * Immutable record linking a device's serial number and IP to a computing machine, pool, member
 * package and n2n server login.
 */
package com.dorvifen.bailong.data.model

/**
 * Only moreInfo may be null; startTime and endTime are Ints, while createdAt and updatedAt are
 * Strings.
 */
data class Action(
    val status: String,
    val deviceSn: String,
    val deviceIp: String,
    val computingMachineId: Int,
    val computingPoolId: Int,
    val memberPackageId: Int,
    val startTime: Int,
    val endTime: Int,
    val n2nServerId: Int,
    val n2nUsername: String,
    val n2nPassword: String,
    val messageServerId: Int,
    val moreInfo: String?,
    val memberId: Int,
    val updatedAt: String,
    val createdAt: String,
    val id: Int
)
