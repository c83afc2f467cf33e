/*
 * Moves a pager forward one page every three seconds in an endless loop that ends only when the
 * calling coroutine is cancelled.
 */
package com.dorvifen.bailong.ui.community

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun autoScroll(pagerState: PagerState,scope: CoroutineScope) {
    delay(3000)
    while (true) {
        // With four pages, page 3 wraps to (3 + 1) % 4 = 0, back to the first banner.
        val targetPage = (pagerState.currentPage + 1) % pagerState.pageCount
        scope.launch {
            pagerState.animateScrollToPage(targetPage)
        }
        delay(3000)
    }
}
