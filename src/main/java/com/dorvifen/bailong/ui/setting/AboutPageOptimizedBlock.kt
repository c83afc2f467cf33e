package com.dorvifen.bailong.ui.setting

import kotlinx.coroutines.CoroutineScope

// Effect block of the about page; it does no work.
internal suspend fun CoroutineScope.aboutPageOptimizedBlock() {

}
