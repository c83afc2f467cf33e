/*
 * Draws the rounded header above the cloud coin pager and wires its tab row to that pager. The
 * background gradient follows selectedIndex, while the highlighted tab follows currentPage.
 * Tapping a tab goes through onTabSelected. It launches an animated scroll in the given scope,
 * then records the index in the fragment's view model. Because the scroll is launched rather than
 * awaited, the view model is updated without waiting for the animation.
 */
package com.dorvifen.bailong.ui.cloudcoin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun CustomTabStickyHeader(
    selectedIndex: State<Int?>,
    fragment: CloudCoinFragment,
    tabs: List<String>,
    scope: CoroutineScope,
    pagerState: PagerState,
    currentPage: State<Int>
) {
    // 第一个标签页与其他标签页使用不同的背景渐变
    val backgroundBrush = if (selectedIndex.value == 0) {
        Brush.verticalGradient(
            listOf(
                Color(0xFFF8F1C9),
                Color(0xFFF6F2E0),
                Color(0xFFF6F2E0),
                Color(0xFFFFFFFF)
            )
        )
    } else {
        // Used for every index other than 0, including a null value.
        Brush.verticalGradient(
            listOf(
                Color(0xFFE1D2FB),
                Color(0xFFE5D9FB),
                Color(0xFFE5D9FB),
                Color(0xFFFFFFFF)
            )
        )
    }
    // Clipping comes before the background, so the gradient keeps only its bottom corners rounded.
    // Status bar and top padding follow the 120dp height, so they inset the content within that
    // height.
    val modifier: Modifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(0.dp, 0.dp, 20.dp, 20.dp))
        .height(120.dp)
        .background(backgroundBrush)
        .statusBarsPadding()
        .padding(top = 10.dp)
    Box(modifier = modifier) {
        val tabRowModifier: Modifier = Modifier.padding(start = 0.dp)
            .fillMaxWidth()
            .statusBarsPadding()
            .background(Color.Transparent)
        // Remembered against scope, pager state and fragment, so the tab row gets the same
        // callback instance across recompositions until one of these changes.
        val tabSelectedCallback = remember(scope, pagerState, fragment) {
            { index: Int ->
                onTabSelected(
                    scope,
                    fragment,
                    pagerState,
                    index
                )
            }
        }
        // The row highlights currentPage rather than selectedIndex, so the highlight tracks the
        // pager's own page state.
        fragment.CustomTabRow(
            tabs,
            currentPage.value,
            tabSelectedCallback,
            tabRowModifier,
            30.dp
        )
    }
}

@OptIn(ExperimentalPagerApi::class)
private fun onTabSelected(scope: CoroutineScope, fragment: CloudCoinFragment, state: PagerState, index: Int) {
    scope.launch {
        // Runs in the caller's scope, so cancelling that scope also cancels a scroll in progress.
        state.animateScrollToPage(index)
    }
    // 更新当前标签页索引
    fragment.viewModel.setSelectedTabIndex(index)
}
