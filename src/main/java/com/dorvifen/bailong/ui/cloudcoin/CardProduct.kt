package com.dorvifen.bailong.ui.cloudcoin

/**
 * One card offer: an amount and the play days it grants, with old and new price.
 */
data class CardProduct(
    val title: String,      // 标题
    val amount: Int,          // 数量
    val playDays: Int,     // 游戏天数
    val oldPrice: Double,   // 原价
    val newPrice: Double    // 新价
)
