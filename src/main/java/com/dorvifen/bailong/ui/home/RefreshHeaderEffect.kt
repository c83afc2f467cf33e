/*
 * Runs one refresh cycle: marks refreshing, expands the header, waits two seconds, then clears
 * both refresh flags and collapses the header.
 */
package com.dorvifen.bailong.ui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.google.accompanist.swiperefresh.SwipeRefreshState
import kotlinx.coroutines.delay

/**
 * 处理刷新时头部的展开和收起
 */
suspend fun refreshHeader(
    headerHeight: Animatable<Float, AnimationVector1D>,
    maxHeaderHeightPx: Float,
    swipeState: SwipeRefreshState,
    isRefreshing: MutableState<Boolean>,
    lastUpdateTime: MutableLongState
) {
    // The finally block stamps lastUpdateTime even if the coroutine is cancelled or an animation
    // throws.
    try {
        isRefreshing.value = true
        // 展开动画
        headerHeight.animateTo(maxHeaderHeightPx)
        
        // 等待后结束刷新
        delay(2000)
        
        // 收起动画
        isRefreshing.value = false
        // Also resets the swipe indicator's own refresh state.
        swipeState.isRefreshing = false
        headerHeight.animateTo(0f)
    } finally {
        // 更新时间戳
        lastUpdateTime.longValue = System.currentTimeMillis()
    }
}
