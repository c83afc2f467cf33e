/*
 * Animates the header height to its full pixel size while refreshing and back to zero otherwise,
 * and suspends until that animation ends.
 */
package com.dorvifen.bailong.ui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

/**
 * 设置刷新时header的展开和收起动画
 */
suspend fun animateHeaderForRefresh(
    headerHeight: Animatable<Float, AnimationVector1D>,
    maxHeaderHeightPx: Float,
    isRefreshing: MutableState<Boolean>
) {
    // The flag is read once per call, so a later change only takes effect through another call.
    if (isRefreshing.value) {
        // 刷新时展开header
        headerHeight.animateTo(
            targetValue = maxHeaderHeightPx
        )
    } else {
        // 非刷新时收起header
        headerHeight.animateTo(
            targetValue = 0f
        )
    }
}
