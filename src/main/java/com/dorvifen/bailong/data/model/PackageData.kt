/*
 * Describes a purchasable package with pricing, currency, stacking and auto-renew flags, and its
 * nested ComputingPool record.
 */
package com.dorvifen.bailong.data.model

/**
 * duration and included_minutes are typed Any?, so callers must check their runtime type; price
 * and discount_price are nullable strings.
 */
data class PackageData(
    val id: Int,
    val name: String,
    val type: String,
    val period_unit: String?,
    val duration: Any?,
    val included_minutes: Any?,
    val computing_pool_id: Int,
    val provider_id: Int,
    val scenes: List<String?>?,
    val price: String?,
    val discount_price: String?,
    val currency: String,
    val is_active: Boolean,
    val allow_stack: Boolean,
    val support_auto_renew: Boolean,
    val created_at: String,
    val updated_at: String,
    val computing_pool: ComputingPool
)
