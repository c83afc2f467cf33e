/*
 * Decides, for each new last-visible index, whether to load another page, and runs the load on the
 * given scope. A load starts only when the index is within three of the end, no load is running,
 * more pages remain and more than loadInterval ms have passed since the last start. The launched
 * job compares the next page with the view model's total page count before loading, and clears the
 * loading flag 500 ms after finishing.
 */
package com.dorvifen.bailong.ui.home

import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 加载更多数据的收集器
 * 用于监听列表滚动到底部时的加载更多请求
 */
class LoadMoreCollector(
    private val listState: LazyListState,
    private val lastLoadTime: Ref.LongRef,
    private val loadInterval: Long,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val isLoadingMore: androidx.compose.runtime.MutableState<Boolean>,
    private val hasMore: androidx.compose.runtime.MutableState<Boolean>,
    private val fragment: HomeFragment,
    private val currentPage: androidx.compose.runtime.MutableState<Int>
) : FlowCollector<Int?> {
    
    override suspend fun emit(value: Int?) {
        if (value == null) return
        
        val total = listState.layoutInfo.totalItemsCount
        val currentTime = System.currentTimeMillis()
        
        // Example: with 20 items, an index of 17 or higher qualifies (17 >= 20 - 3).
        if (value >= total - 3 && 
            !isLoadingMore.value && 
            hasMore.value &&
            (currentTime - lastLoadTime.element) > loadInterval) {
            
            // Both are set before launching, so further emissions are rejected while this load
            // runs.
            lastLoadTime.element = currentTime
            isLoadingMore.value = true
            
            coroutineScope.launch {
                try {
                    // 先检查下一页是否超出总页数
                    val next = currentPage.value + 1
                    // A null total counts as one page, so with currentPage at 1 the next page 2
                    // ends paging.
                    val totalPages = fragment.viewModel.totalPager.value ?: 1
                    Timber.tag("HomePage").d("分页加载检测: current=${currentPage.value} next=$next totalPages=$totalPages")
                    if (next > totalPages) {
                        hasMore.value = false
                        Timber.tag("HomePage").d("已到最后一页: totalPages=$totalPages")
                    } else {
                        fragment.viewModel.loadGameAppList(next)
                        currentPage.value = next
                    }
                } catch (e: Exception) {
                    Timber.tag("HomePage").e(e, "加载更多失败")
                } finally {
                    // 延迟重置加载状态
                    delay(500)
                    isLoadingMore.value = false
                }
            }
        }
    }
}
