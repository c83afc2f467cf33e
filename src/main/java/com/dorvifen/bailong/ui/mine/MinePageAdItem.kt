/*
 * Adapts the fragment's AdSwiper into a composable lazy-list item lambda; the item scope goes
 * unused.
 */
package com.dorvifen.bailong.ui.mine

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class MinePageAdItem(
    private val fragment: MineFragment
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        fragment.AdSwiper()
    }
}
