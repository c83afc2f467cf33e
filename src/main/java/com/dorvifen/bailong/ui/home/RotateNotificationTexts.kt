/*
 * Cycles a shared index through the notification texts forever, advancing it once per interval
 * until the calling coroutine is cancelled.
 */
package com.dorvifen.bailong.ui.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun rotateNotificationTexts(
    intervalMillis: Long,
    notificationTexts: List<String>,
    notificationIndex: MutableState<Int>
) {
    while (true) {
        delay(intervalMillis)
        // Wraps after the last text, so index 2 of three texts becomes 0.
        notificationIndex.value =
            (notificationIndex.value + 1) % notificationTexts.size
    }
}
