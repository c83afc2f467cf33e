/*
 * Keeps a single dialog lambda in Compose state so any caller can show or dismiss it, and show
 * replaces any current dialog.
 */
package com.dorvifen.bailong.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

object DialogManager {
    private var currentDialog by mutableStateOf<(@Composable () -> Unit)?>(null)

    fun show(dialogContent: @Composable () -> Unit) {
        currentDialog = dialogContent
    }

    fun dismiss() {
        currentDialog = null
    }

    @Composable
    fun Host() {
        // Draws nothing while no dialog is set.
        currentDialog?.invoke()
    }
}
