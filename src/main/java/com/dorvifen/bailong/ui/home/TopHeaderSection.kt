/*
 * Draws the rounded gradient header at the top of the home list and places the fragment's TopView
 * inside it, aligned to the top-start corner.
 */
package com.dorvifen.bailong.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * 渐变头部和顶部视图。
 */
class TopHeaderSection(private val fragment: HomeFragment) {

    @Composable
    fun androidx.compose.foundation.lazy.LazyItemScope.Content() {
        // Modifier order matters here. clip comes before background, so the gradient takes the
        // rounded bottom corners. height(120dp) comes before statusBarsPadding, so the padding
        // eats into the 120dp instead of adding to it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(bottomStart = 20.dp, bottomEnd = 20.dp))
                .height(120.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color(0xFF01D98B),
                            Color(0xFF52B9DE),
                            Color.White
                        )
                    )
                )
                .statusBarsPadding()
                .padding(top = 10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // With a 24dp status bar, TopView gets at most 120 - 24 - 10 = 86dp of height, while
            // the gradient still fills the area behind the status bar.
            fragment.TopView()
        }
    }
}
