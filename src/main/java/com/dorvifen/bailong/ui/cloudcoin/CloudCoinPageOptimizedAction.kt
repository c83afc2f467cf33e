/*
 * Declares an internal suspending CoroutineScope extension whose body is empty.
 */
package com.dorvifen.bailong.ui.cloudcoin

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.cloudCoinPageOptimizedAction() {
}
