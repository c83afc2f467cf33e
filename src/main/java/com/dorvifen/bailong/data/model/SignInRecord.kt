/*
 * Holds one sign-in entry: member, date, points awarded and cycle position.
 */
package com.dorvifen.bailong.data.model

data class SignInRecord(
    val memberId: Int,
    val signInDate: String,
    val pointsAwarded: Int,
    val cycleDay: Int,
    val updatedAt: String,
    val createdAt: String,
    val id: Int
)
