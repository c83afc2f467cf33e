/*
 * Renders the fragment's settings list as a single lazy-list item.
 */
package com.dorvifen.bailong.ui.setting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun SettingFragment.SettingItemListItem(scope: LazyItemScope) {
    SettingItemList()
}
