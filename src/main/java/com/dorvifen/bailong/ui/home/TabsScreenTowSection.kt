/*
 * Shows the fragment's TabsScreenTow as a lazy-list item. The class keeps only the fragment
 * reference and has no state of its own.
 */
package com.dorvifen.bailong.ui.home

import androidx.compose.runtime.Composable

/**
 * TabsScreenTow 内容项。
 */
class TabsScreenTowSection(private val fragment: HomeFragment) {

    @Composable
    fun androidx.compose.foundation.lazy.LazyItemScope.Content() {
        // 传入 fragment 的 apiService
        fragment.TabsScreenTow(fragment.apiService)
    }
}
