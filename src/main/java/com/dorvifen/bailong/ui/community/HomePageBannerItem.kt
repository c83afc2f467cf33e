/*
 * Renders the owning fragment's banner carousel when invoked from a LazyColumn item block,
 * delegating all drawing to BannerCarousel.
 */
package com.dorvifen.bailong.ui.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class HomePageBannerItem(
    private val fragment: BlankFragment,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        fragment.BannerCarousel()
    }
}
