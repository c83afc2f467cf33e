/*
 * One cycle day: its date, sign-in and today flags, and points.
 */
package com.dorvifen.bailong.data.model

data class SignedItem(
    val date: String,
    val isSignedIn: Boolean,
    val isToday: Boolean,
    val pointsForDay: Int
)
