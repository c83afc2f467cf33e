/*
 * Renders the settings list inside a lazy list item, with the item scope as receiver.
 */
package com.dorvifen.bailong.ui.mine

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * 设置项内容
 */
@Composable
fun ProfileFragment.SettingItemContent(scope: LazyItemScope) = with(scope) {
    SettingItemList()
}
