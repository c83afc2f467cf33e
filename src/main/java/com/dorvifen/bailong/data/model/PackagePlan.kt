/*
 * Holds one plan's fields as an immutable value with equality, copy and toString generated over
 * every field.
 */
package com.dorvifen.bailong.data.model

/**
 * Price, duration and minutes are strings and several are nullable, so callers must parse and
 * null-check them.
 */
data class PackagePlan(
    val id: Int,
    val name: String,
    val type: String,
    val periodUnit: String?,
    val duration: String?,
    val includedMinutes: String?,
    val computingPoolId: Int,
    val providerId: Int,
    val scenes: List<String>?,
    val price: String?,
    val discountPrice: String?,
    val currency: String,
    val isActive: Boolean,
    val allowStack: Boolean,
    val supportAutoRenew: Boolean,
    val createdAt: String,
    val updatedAt: String
)
