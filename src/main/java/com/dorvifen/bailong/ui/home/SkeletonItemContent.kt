package com.dorvifen.bailong.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** Placeholder item shown in the become-game row while its games are not there yet. */
fun SkeletonItemContent(
    fragment: HomeFragment,
    itemWidth: Dp,
    itemHeight: Int
): @Composable LazyItemScope.(Int) -> Unit = {
    fragment.HorizontalListLazyRowBecomeGameSkeletonItem(itemWidth, itemHeight)
}
