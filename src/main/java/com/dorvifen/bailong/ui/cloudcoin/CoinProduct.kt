package com.dorvifen.bailong.ui.cloudcoin

/**
 * One coin offer; play time is in hours and may be fractional.
 */
data class CoinProduct(
    val amount: Int,          // 数量
    val playHours: Double,     // 游戏时长（小时）
    val oldPrice: Double,   // 原价
    val newPrice: Double    // 新价
)
