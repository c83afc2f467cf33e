/*
 * Function object that, when invoked, launches a coroutine in scope that animates pagerState to
 * index. It does nothing when pagerState is null.
 */
package com.dorvifen.bailong.ui.gameinfo

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerScrollAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState?,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            pagerState?.animateScrollToPage(index)
        }
    }
}
