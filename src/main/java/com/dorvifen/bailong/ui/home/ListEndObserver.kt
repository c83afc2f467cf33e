/*
 * Watches the index of the last visible list item and hands each change to a LoadMoreCollector,
 * which decides whether to fetch the next page. The collector shares the timestamp, loading flag,
 * more-pages flag and page counter with this caller, so both sides see the same paging state.
 */
package com.dorvifen.bailong.ui.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * 观察列表滚动位置，当滚动到接近底部时触发加载更多内容
 * 当用户滚动到离底部有一定距离的位置时预先加载内容
 */
suspend fun observeListEnd(
    listState: LazyListState,
    coroutineScope: kotlinx.coroutines.CoroutineScope,
    isLoadingMore: androidx.compose.runtime.MutableState<Boolean>,
    hasMore: androidx.compose.runtime.MutableState<Boolean>,
    fragment: HomeFragment,
    currentPage: androidx.compose.runtime.MutableState<Int>
) {
    // Starts at 0, so the first trigger always passes the interval check.
    val lastLoadTime = Ref.LongRef()
    val loadInterval = 1000L // 防止过于频繁触发
    
    snapshotFlow {
        listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
    }
    .distinctUntilChanged()
    .collect(
        LoadMoreCollector(
            listState,
            lastLoadTime,
            loadInterval,
            coroutineScope,
            isLoadingMore,
            hasMore,
            fragment,
            currentPage
        )
    )
}
