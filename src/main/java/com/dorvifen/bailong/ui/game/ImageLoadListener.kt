/*
 * Reports the outcome of a Coil image request through two Compose states shared with the caller.
 */
package com.dorvifen.bailong.ui.game

import androidx.compose.runtime.MutableState
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class ImageLoadListener(
    private val errorLoading: MutableState<Boolean>,
    private val successLoading: MutableState<Boolean>
) : ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) {}
    /**
     * Only the error and success callbacks write state, and each sets its own flag to false.
     * onStart and onCancel do nothing.
     */
    override fun onError(request: ImageRequest, result: ErrorResult) {
        errorLoading.value = false
    }

    override fun onStart(request: ImageRequest) {}
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        successLoading.value = false
    }
}
