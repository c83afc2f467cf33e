/*
 * Carries a sign-in result plus the resulting cycle day and point totals.
 */
package com.dorvifen.bailong.data.model

data class SignInResp(
    val status: Boolean,
    val signInRecord: SignInRecord,
    val currentCycleDay: Int,
    val pointsAwarded: Int,
    val totalPoints: Int
)
