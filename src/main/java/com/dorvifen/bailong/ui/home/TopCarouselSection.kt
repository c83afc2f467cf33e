/*
 * Places the fragment's TopCarouselView in a lazy-list item at full width, with a 10dp inset on
 * each side that matches the notification banner's horizontal inset.
 */
package com.dorvifen.bailong.ui.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 顶部轮播图。
 */
class TopCarouselSection(private val fragment: HomeFragment) {

    @Composable
    fun androidx.compose.foundation.lazy.LazyItemScope.Content() {
        fragment.TopCarouselView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
        )
    }
}
