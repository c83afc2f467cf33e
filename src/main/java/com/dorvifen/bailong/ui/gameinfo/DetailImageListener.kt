/*
 * Coil request listener that sets one of two caller-supplied flags to false: loadingOnError when a
 * load fails, and loadingOnSuccess when it succeeds.
 */
package com.dorvifen.bailong.ui.gameinfo

import androidx.compose.runtime.MutableState
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class DetailImageListener(
    private val loadingOnError: MutableState<Boolean>,
    private val loadingOnSuccess: MutableState<Boolean>,
) : ImageRequest.Listener {
    /**
     * A cancelled request leaves both flags unchanged, as does onStart.
     */
    override fun onCancel(request: ImageRequest) {}
    override fun onError(request: ImageRequest, result: ErrorResult) {
        loadingOnError.value = false
    }

    override fun onStart(request: ImageRequest) {}
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        loadingOnSuccess.value = false
    }
}
