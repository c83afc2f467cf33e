/*
 * Reserves empty space in a lazy-list item as tall as the refresh indicator's current offset,
 * which pushes later items down by that amount.
 */
package com.dorvifen.bailong.ui.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.swiperefresh.SwipeRefreshState

/**
 * 下拉刷新时的指示器占位 Spacer。
 */
class SwipeIndicatorSpacer(private val swipeState: SwipeRefreshState) {

    @Composable
    fun androidx.compose.foundation.lazy.LazyItemScope.Content() {
        // Spacer 高度为 indicatorOffset 换算成的 dp
        val density = androidx.compose.ui.platform.LocalDensity.current
        // indicatorOffset is in pixels and toDp divides by the screen density; for example, 30px
        // at density 3.0 gives 10dp.
        Spacer(
            Modifier.height(with(density) { swipeState.indicatorOffset.toDp() })
        )
    }
}
