package com.dorvifen.bailong.data.model

/**
 * 通用使用统计（day/month/year/all）
 */
data class UsageStats(
    val count: Int,
    val usaged: Int,
    val max: Int,
    val min: Int,
    val avg: Int
)
