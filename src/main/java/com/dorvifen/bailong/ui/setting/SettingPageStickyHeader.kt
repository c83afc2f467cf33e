/*
 * Draws the fragment's header view as an item inside the lazy list.
 */
package com.dorvifen.bailong.ui.setting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun SettingFragment.SettingPageStickyHeader(scope: LazyItemScope, index: Int) {
    HeaderView()
}
