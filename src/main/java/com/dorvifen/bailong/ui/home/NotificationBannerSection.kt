/*
 * Adds a 15dp gap and then the fragment's NotificationBanner as one lazy-list item, passing it a
 * fixed list of four messages. Content needs a LazyItemScope receiver, so it can only be called
 * inside a lazy list item block.
 */
package com.dorvifen.bailong.ui.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 通知轮播。
 */
class NotificationBannerSection(private val fragment: HomeFragment) {

    @Composable
    fun androidx.compose.foundation.lazy.LazyItemScope.Content() {
        // Spacer(height=15.dp) 之后是 NotificationBanner
        Spacer(Modifier.height(15.dp))

        // The messages are hard-coded, so changing the banner text means editing this list.
        val notifications = listOf(
            "欢迎使用星途游戏平台！",
            "最新游戏已经上线，快来体验吧！",
            "活动期间充值享双倍积分！",
            "邀请好友一起游戏，赢取丰厚奖励！"
        )
        fragment.NotificationBanner(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            notifications = notifications
        )
    }
}
