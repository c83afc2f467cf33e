/*
 * Mirrors a Boolean loading flow onto the fragment's overlay: true shows it and false hides it. If
 * loadingOverlay has not been assigned yet, the access throws, the catch turns it into null, and
 * that emission is dropped rather than replayed later.
 */
package com.dorvifen.bailong.ui.register

import com.dorvifen.bailong.ui.widget.LoadingOverlayView
import kotlinx.coroutines.flow.FlowCollector

class LoadingCollector(private val fragment: RegisterFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The overlay is only touched once it has been initialized
        val overlay: LoadingOverlayView? = try {
            fragment.loadingOverlay
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        if (value) {
            overlay?.show()
        } else {
            overlay?.hide()
        }
    }
}
