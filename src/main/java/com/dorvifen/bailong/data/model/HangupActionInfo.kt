/*
 * Holds one hangup record as an immutable data class, tying member, device, machine and pool ids
 * to a nested HangupAction.
 */
package com.dorvifen.bailong.data.model

/**
 * endTime and duration are nullable, unlike startTime, so callers must handle their absence.
 */
data class HangupActionInfo(
    val id: Int,
    val memberId: Int,
    val cloudboxDeviceActionId: Int,
    val cloudboxDeviceId: String,
    val computingMachineId: Int,
    val computingPoolId: Int,
    val status: String,
    val startTime: Long,
    val endTime: Long?,
    val duration: Long?,
    val reason: String,
    val client: String,
    val mode: Int,
    val extra: String,
    val createdAt: String,
    val updatedAt: String,
    val action: HangupAction
)
