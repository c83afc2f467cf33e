package com.dorvifen.bailong.ui.gameinfo

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.delay

// Moves to the next page every autoScrollTime ms, wrapping back to the first page.
suspend fun autoScrollCarousel(
    autoScrollTime: Long,
    pagerState: PagerState,
    imageUrls: List<String>,
) {
    delay(autoScrollTime)
    // This loop ends only when the calling coroutine is cancelled.
    while (true) {
        val currentPage = pagerState.currentPage
        val pageCount = imageUrls.size
        // With three images, page 2 wraps to 0; an empty list divides by zero.
        val nextPage = (currentPage + 1) % pageCount
        pagerState.animateScrollToPage(nextPage)
        delay(autoScrollTime)
    }
}
