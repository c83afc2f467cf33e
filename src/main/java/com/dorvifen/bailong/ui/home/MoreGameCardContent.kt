/*
 * Lays out a game card body inside a 220 dp column: an image fills the width of a 150 dp band at
 * the top, then comes an 8 dp gap, then the name as centred 14 sp text. The URL and name are fixed
 * at construction, and the name also serves as the image's content description. Content extends
 * ColumnScope, so a caller reaches it through with(...) from a column-scoped parent.
 */
package com.dorvifen.bailong.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

/**
 * 多列模式下的更多游戏卡片内容委托
 * 显示游戏图片和名称的卡片
 */
internal class MoreGameCardContent(
    private val imageUrl: String,
    private val text: String
) {
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(220.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Crop scales the image to cover the whole band and trims whatever overflows, so the
            // band never shows empty margins.
            AsyncImage(
                model = imageUrl,
                contentDescription = text,
                modifier = Modifier
                    .height(150.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = text,
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 0.dp)
                    .fillMaxWidth(),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
