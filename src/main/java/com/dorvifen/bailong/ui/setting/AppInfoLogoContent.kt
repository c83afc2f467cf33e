/*
 * Wraps AboutFragment's AppInfoLogo composable as a lazy-list item, calling it with the fragment
 * as receiver.
 */
package com.dorvifen.bailong.ui.setting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// List item showing the app logo.
class AppInfoLogoContent(private val fragment: AboutFragment) {

    @Composable
    fun LazyItemScope.Content() {
        with(fragment) { AppInfoLogo() }
    }
}
