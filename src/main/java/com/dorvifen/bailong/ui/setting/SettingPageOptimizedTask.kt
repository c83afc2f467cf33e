package com.dorvifen.bailong.ui.setting

import kotlinx.coroutines.CoroutineScope

// Launched with the settings page; currently does nothing.
suspend fun CoroutineScope.settingPageOptimizedTask() {
}
