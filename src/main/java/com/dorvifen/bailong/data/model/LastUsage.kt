/*
 * Immutable record of one usage session: non-null ids, start and end times as strings, and a
 * duration in minutes.
 */
package com.dorvifen.bailong.data.model

data class LastUsage(
    val id: Int,
    val memberId: Int,
    val memberPackageId: Int,
    val providerId: Int,
    val cloudboxId: String,
    val computingMachineId: Int,
    val computingPoolId: Int,
    val startedAt: String,
    val endedAt: String,
    val durationMinutes: Int,
    val createdAt: String,
    val updatedAt: String
)
