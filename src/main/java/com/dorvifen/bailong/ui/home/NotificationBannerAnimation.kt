/*
 * Slides a banner up into place: the offset jumps to the banner height, then decelerates to zero
 * over the given number of milliseconds.
 */
package com.dorvifen.bailong.ui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween

import kotlinx.coroutines.CoroutineScope

/**
 * 通知提示条动画委托
 * 从下往上滑入
 * @param offsetY 动画偏移量（[Animatable]类型）
 * @param height 提示条高度
 * @param animationDuration 动画持续时间（毫秒）
 */
class NotificationBannerAnimation(
    private val offsetY: Animatable<Float, AnimationVector1D>,
    private val height: Float,
    private val animationDuration: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapTo has no animation, so each run restarts from the lowered position, for example
        // 120f for a 120-high banner, wherever a previous run stopped.
        offsetY.snapTo(height) // 从底部开始
        offsetY.animateTo(
            targetValue = 0f, // 滑入到原位置
            animationSpec = tween(
                durationMillis = animationDuration,
                delayMillis = 0,
                easing = LinearOutSlowInEasing // 使用减速插值器
            )
        )
    }
}
