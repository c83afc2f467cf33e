/*
 * Renders the header view inside a lazy list item, with the item scope as receiver.
 */
package com.dorvifen.bailong.ui.mine

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * 吸顶头内容
 */
@Composable
fun ProfileFragment.StickyHeaderContent(scope: LazyItemScope) = with(scope) {
    HeaderView()
}
