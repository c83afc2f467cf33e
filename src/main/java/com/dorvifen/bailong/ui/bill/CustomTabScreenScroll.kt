/*
 * Suspends while the pager animates to the given page, so it must be called from a coroutine.
 */
package com.dorvifen.bailong.ui.bill

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
suspend fun customTabScreenScroll(pagerState: PagerState, page: Int) {
    pagerState.animateScrollToPage(page)
}
