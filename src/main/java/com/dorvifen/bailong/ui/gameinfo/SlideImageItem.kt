/*
 * Lazy-list item that reads the current loading flag and game data from their State holders and
 * passes them, with pagerState, to the fragment's SlideImageView.
 */
package com.dorvifen.bailong.ui.gameinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dorvifen.bailong.data.model.GameApp
import com.google.accompanist.pager.PagerState

@Composable
fun LazyItemScope.SlideImageItem(
    instance: GameInfoFragment,
    pagerState: PagerState,
    isLoading: State<Boolean>,
    gameAppData: State<GameApp>,
) {
    instance.SlideImageView(
        isLoading.value,
        gameAppData.value,
        pagerState,
    )
}
