/*
 * Holds one hangup record as an immutable value; every field is required and non-null except
 * moreInfo, which is untyped and nullable.
 */
package com.dorvifen.bailong.data.model

/**
 * As a data class, equals and hashCode compare every field, so two actions with the same id but
 * different updatedAt are unequal.
 */
data class HangupAction(
    val id: Int,
    val status: String,
    val memberId: Int,
    val cloudboxDeviceId: String,
    val cloudboxDeviceIp: String,
    val computingMachineId: Int,
    val computingPoolId: Int,
    val client: String,
    val memberPackageId: Int,
    val startTime: Long,
    val endTime: Long,
    val providerId: Int,
    val cloudboxType: Int,
    val n2nServerId: Int,
    val n2nUsername: String,
    val n2nPassword: String,
    val messageServerId: Int,
    val moreInfo: Any?,
    val createdAt: String,
    val updatedAt: String,
    val n2nServer: N2nServer,
)
