package com.dorvifen.bailong.ui.setting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// List item showing the app info entries.
class AppInfoItemListContent(private val fragment: AboutFragment) {

    @Composable
    fun LazyItemScope.Content() {
        // AppInfoItemList is resolved on fragment, so AboutFragment owns the entries.
        with(fragment) { AppInfoItemList() }
    }

}
