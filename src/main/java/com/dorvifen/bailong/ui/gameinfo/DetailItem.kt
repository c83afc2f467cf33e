/*
 * Lazy-list item that renders the given fragment's DetailView.
 */
package com.dorvifen.bailong.ui.gameinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.DetailItem(instance: GameInfoFragment) {
    instance.DetailView()
}
