package com.dorvifen.bailong.constant

/**
 * 应用常量
 */
object AppConstant {
    // 普通会员（vipType）
    const val PUTONG = 0
}
