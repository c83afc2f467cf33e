/*
 * Sticky header content that renders the given fragment's HeaderView.
 */
package com.dorvifen.bailong.ui.gameinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.StickyHeaderContent(instance: GameInfoFragment) {
    instance.HeaderView()
}
