/*
 * Holds a hangup response as an immutable data class, lacking HangupActionInfo's endTime, duration
 * and nested action.
 */
package com.dorvifen.bailong.data.model

/**
 * extra is a List of Any here, so its elements need type checks before use.
 */
data class HangupResp(
    val memberId: Int,
    val cloudboxDeviceActionId: Int,
    val cloudboxDeviceId: String,
    val computingMachineId: Int,
    val computingPoolId: Int,
    val status: String,
    val startTime: Long,
    val reason: String,
    val client: String,
    val mode: Int,
    val extra: List<Any>,
    val updatedAt: String,
    val createdAt: String,
    val id: Int
)
