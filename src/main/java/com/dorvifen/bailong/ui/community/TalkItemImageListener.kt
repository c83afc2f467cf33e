/*
 * Coil request listener that sets one of two loading flags to false when an image load ends: the
 * error flag on failure, the success flag on success. Start and cancel leave both flags alone.
 * Passing the same state for both makes either outcome remove the placeholder.
 */
package com.dorvifen.bailong.ui.community

import androidx.compose.runtime.MutableState
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class TalkItemImageListener(
    private val loadingOnError: MutableState<Boolean>,
    private val loadingOnSuccess: MutableState<Boolean>,
) : ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) {
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        // 加载出错
        loadingOnError.value = false
    }

    override fun onStart(request: ImageRequest) {
        // 加载开始
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        // 加载成功
        loadingOnSuccess.value = false
    }
}
