/*
 * Shows the fragment's TabsScreenOne composable as a lazy-list item and adds nothing of its own.
 */
package com.dorvifen.bailong.ui.home

import androidx.compose.runtime.Composable

/**
 * TabsScreenOne 内容项。
 */
class TabsScreenOneSection(private val fragment: HomeFragment) {

    @Composable
    fun androidx.compose.foundation.lazy.LazyItemScope.Content() {
        fragment.TabsScreenOne()
    }
}
