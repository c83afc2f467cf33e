/*
 * Passes Coil image request callbacks into Compose state: a failed load sets the first flag to
 * false and a successful load sets the second to false, so a composable reading those flags can
 * hide its loading indicator, while start and cancel change nothing.
 */
package com.dorvifen.bailong.ui.home

import androidx.compose.runtime.MutableState
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

// Image listener to control custom loading indicator managed by Compose
class RankingGridImageListener(
    private val isLoadingImageErrorState: MutableState<Boolean>,
    private val isLoadingImageSuccessState: MutableState<Boolean>,
) : ImageRequest.Listener {
    override fun onError(request: ImageRequest, result: ErrorResult) {
        isLoadingImageErrorState.value = false
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        isLoadingImageSuccessState.value = false
    }

    override fun onStart(request: ImageRequest) {}

    override fun onCancel(request: ImageRequest) {
    }
}
