package com.dorvifen.bailong.data.model

/**
 * 使用量统计
 */
data class Usaged(
    val last: LastUsage,
    val all: UsageStats,
    val day: UsageStats,
    val month: UsageStats,
    val year: UsageStats
)
