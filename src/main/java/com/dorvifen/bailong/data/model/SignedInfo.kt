/*
 * Groups a cycle's daily items with its total and earned point counts.
 */
package com.dorvifen.bailong.data.model

data class SignedInfo(
    val cycle: List<SignedItem>,
    val totalPoints: Int,
    val earnedPoints: Int
)
