/*
 * Renders one carousel page, showing the image at imageUrls[page] through a Coil request in an
 * AsyncImage that fills the page, is clipped to rounded corners and is cropped. A shimmer
 * placeholder covers it while the caller's isLoading flag is true. The request's listener sets
 * that flag to false when loading ends, which removes the placeholder.
 */
package com.dorvifen.bailong.ui.gameinfo

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

@Composable
fun PagerScope.CarouselPage(
    page: Int,
    imageUrls: List<String>,
    isLoading: MutableState<Boolean>,
) {
    val context = LocalContext.current
    // Success and error both reset the flag, so a failed load still drops the shimmer. page must
    // be a valid index into imageUrls, or the list lookup throws.
    val imageRequest = ImageRequest.Builder(context)
        .data(imageUrls[page])
        .crossfade(true)
        .listener(
            onStart = {},
            onCancel = {},
            onError = { _, _ ->
                isLoading.value = false
            },
            onSuccess = { _, _ ->
                isLoading.value = false
            }
        )
        .build()
    // The placeholder reads isLoading.value, so the listener's write recomposes this image without
    // the shimmer.
    AsyncImage(
        model = imageRequest,
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(5.dp))
            .placeholder(
                visible = isLoading.value,
                color = Color.LightGray,
                highlight = PlaceholderHighlight.shimmer(),
            ),
        contentScale = ContentScale.Crop,
    )
}
