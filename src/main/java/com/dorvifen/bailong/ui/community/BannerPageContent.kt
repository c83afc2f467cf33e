/*
 * Draws one banner page as a rounded, cropped Coil image with a grey shimmer placeholder over it
 * while a loading flag is true. The request's listener sets that flag to false when the load
 * succeeds or fails, and the image then recomposes without the placeholder. The flag comes from
 * outside rather than being created here. So every page built with the same state loses its
 * shimmer as soon as any one of them finishes loading.
 */
package com.dorvifen.bailong.ui.community

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

/**
 * Holds no state of its own; the URL list and the loading flag persist in the caller, and this
 * wrapper is built anew for each pager page.
 */
internal class BannerPageContent(
    private val imageUrls: List<String>,
    private val isLoading: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        index: Int
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center,
        ) {

            // index must be a valid position in imageUrls; a new request and listener are built on
            // every recomposition of the page, since nothing here is remembered.
            val imageRequest = ImageRequest.Builder(LocalContext.current)
                .data(imageUrls[index])
                .crossfade(true)
                .listener(
                    object : ImageRequest.Listener {
                        // A cancelled load leaves the flag true, so the shimmer stays until
                        // another load sharing the same flag finishes.
                        override fun onCancel(request: ImageRequest) {
                        }
                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            // 加载出错
                            isLoading.value = false
                        }
                        override fun onStart(request: ImageRequest) {
                            // 加载开始
                        }
                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            // 加载成功
                            isLoading.value = false
                        }
                    }
                )
                .build()
            val shimmer = PlaceholderHighlight.shimmer()

            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .placeholder(
                        visible = isLoading.value,
                        color = Color.LightGray,
                        highlight = shimmer,
                    ),
                contentScale = ContentScale.Crop
            )
        }
    }
}
