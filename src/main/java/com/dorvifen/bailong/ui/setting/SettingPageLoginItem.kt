/*
 * Renders the login bar as a lazy-list item and passes the current login state through to it.
 */
package com.dorvifen.bailong.ui.setting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun SettingFragment.SettingPageLoginItem(scope: LazyItemScope, isLoggedIn: Boolean) {
    LoginBar(isLoggedIn = isLoggedIn)
}
