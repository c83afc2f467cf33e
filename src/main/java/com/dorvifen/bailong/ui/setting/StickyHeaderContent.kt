package com.dorvifen.bailong.ui.setting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Sticky header of the about page list.
class StickyHeaderContent(private val fragment: AboutFragment) {

    /**
     * index is never read, so every position draws the same HeaderView.
     */
    @Composable
    fun LazyItemScope.Content(index: Int) {
        with(fragment) { HeaderView() }

    }
}
