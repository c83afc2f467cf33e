/*
 * Records one purchase, carrying both the plan and pool ids and the full nested PackagePlan and
 * ComputingPool objects.
 */
package com.dorvifen.bailong.data.model

/**
 * Minutes are integers here, but pricePaid and the timestamps remain strings.
 */
data class Purchase(
    val id: Int,
    val memberId: Int,
    val packagePlanId: Int,
    val computingPoolId: Int,
    val orderId: Int,
    val type: String,
    val purchasedMinutes: Int,
    val usedMinutes: Int,
    val startedAt: String,
    val expiresAt: String,
    val pricePaid: String,
    val currency: String,
    val status: String,
    val createdAt: String,
    val updatedAt: String,
    val packagePlan: PackagePlan,
    val computingPool: ComputingPool
)
